/*
 * Shows a categories screen made of gender tabs, a list of sections and a list holding the chosen
 * section's entries. onCreateView wires the views and then observes the view model: the category
 * list fills the sections, the loading flag drives a toast, errors show a message and schedule one
 * reload, and the gender selects a tab. Tab picks go back to the view model through
 * onGenderPicked. Tapping a section fills the content list with that node's submenu.
 */
package com.zenvalix.fragment.home.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.events.model.NetworkingEvents
import com.zenvalix.events.registerForSingleEvent
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.home.HomeTabsItem
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.azaApi.menu.MenuNode
import com.zenvalix.model.gender.Gender
import com.zenvalix.model.gender.tabToGender
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.recyclerView.categories.CategoriesAdapter
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NewCategoriesFragment : ToolbarChildFragment() , HomeTabsItem,TabLayout.OnTabSelectedListener {
    companion object {
        fun newInstance() = NewCategoriesFragment()
    }
    private val environmentHelper: EnvironmentHelper by inject()
    internal val viewModel: NewCategoriesFragmentViewModel by viewModel() {
        parametersOf(defaultRxErrorHandler)
    }

    private var genderTabs: TabLayout? = null
    private var recyclerSections: RecyclerView? = null
    private var recyclerContent: RecyclerView? = null

    private var sectionsAdapter: CategoriesSectionsAdapter? = null
    private var contentAdapter: CategoriesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        val rootView=inflater.inflate(R.layout.fragment_new_categories,container,false)
        initViews(rootView)
        // When gender selection is off, the tabs are only hidden; they still exist and keep their
        // listener.
        if(!environmentHelper.genederSelection) {
            genderTabs?.visibility=View.GONE
        }
        viewModel.currentCategory.observe(viewLifecycleOwner){
            // A null category list clears the sections instead of leaving stale rows.
            sectionsAdapter?.setData(it ?: emptyList())
        }
        viewModel.loadingState.observe(viewLifecycleOwner){
            // The loading value is forced non-null, so the view model must never post null here.
            if(it!!){
                initLoadToast().show()
            }else{
                loadToast?.success()
            }
        }
        viewModel.error.observe(viewLifecycleOwner){
            loadToast?.error()
            // A reload is scheduled only when onResponseError hands back a uuid for the shown
            // message.
            val errorUuid=NetworkHelper.onResponseError(rootView,it)
            if(errorUuid!=null){
                // Reload the data once the matching error message has been handled
                registerForSingleEvent(NetworkingEvents.ErrorMessage::class.java,{it.uuid==errorUuid}){
                    viewModel.forceFeatchData()
                }
            }
        }
        viewModel.gender.observe(viewLifecycleOwner){
            // Selecting a tab that was not already selected fires onTabSelected, which reports the
            // same gender back to the view model.
            genderTabs?.getTabAt(it.mapToTabPosition())?.select()
        }
        // The fetch starts after every observer is registered, so its loading, data and error
        // results reach the views.
        viewModel.forceFeatchData()
        return rootView
    }

    private fun initViews(view: View) {
        genderTabs=view.findViewById(R.id.tabs)
        recyclerContent=view.findViewById(R.id.recycler_content)
        recyclerSections=view.findViewById(R.id.recycler_sections)
        genderTabs?.addOnTabSelectedListener(this)
        recyclerSections?.layoutManager=LinearLayoutManager(context,OrientationHelper.VERTICAL,false)
        recyclerContent?.layoutManager=LinearLayoutManager(context,OrientationHelper.VERTICAL,false)
        sectionsAdapter= CategoriesSectionsAdapter {
            onSectionSelected(it)
        }
        contentAdapter=CategoriesAdapter(requireContext()) {
        }
        recyclerSections?.adapter=sectionsAdapter
        recyclerContent?.adapter=contentAdapter
    }


    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or a position with no mapped gender, falls back to Gender.NOT_SET.
        viewModel.onGenderPicked(tab?.position?.tabToGender()?:Gender.NOT_SET)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Lowercasing and then capitalizing turns, for example, "CATEGORIES" into "Categories".
     */
    override val title: String get()=Application.instance.getString(R.string.categories).toLowerCase().capitalize()

    override fun refreshView()=Unit

    fun onSectionSelected(menuNode: MenuNode) {
        // The submenu is copied into a new list; a node without a submenu empties the content
        // list.
        contentAdapter?.setData(ArrayList(menuNode.submenu?:ArrayList()))
        contentAdapter?.notifyDataSetChanged()
    }

}
