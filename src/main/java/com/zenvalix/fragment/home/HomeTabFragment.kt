/*
 * Hosts two tabs, the home page and categories, in a non-swipeable pager linked to a tab layout.
 * The child fragments are created once, together with this fragment, and the pager adapter hands
 * out those same instances by position. Building the view and each activation set the shared
 * activity toolbar to the home state with no title, the gender picker and the extra buttons.
 * Activation and deactivation are passed on to both children, whichever tab is showing.
 */
package com.zenvalix.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showExtraButtons
import com.zenvalix.activity.main.showGenderPicker
import com.zenvalix.activity.main.showHome
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.home.tabs.HomePageFragment
import com.zenvalix.fragment.home.tabs.NewCategoriesFragment
import com.zenvalix.util.ui.viewPager.NonSwipeableViewPager
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HomeTabFragment : ToolbarChildFragment() {

    var viewPager: NonSwipeableViewPager? = null

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    /**
     * The order fixes the tab positions: 0 is the home page and 1 is categories, which
     * getPageTitle relies on.
     */
    val fragments: List<ToolbarChildFragment> = arrayListOf(
        HomePageFragment.newInstance(),
        NewCategoriesFragment.newInstance()
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_tabs, container, false)

        viewPager = view.findViewById(R.id.viewPager)
        val tablayout: TabLayout = view.findViewById(R.id.tabs)

        viewPager?.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): String {
                return if (position == 0) {
                    getString(R.string.homepage)
                } else {
                    // Normalises the case, e.g. "CATEGORIES" becomes "categories" and then
                    // "Categories".
                    getString(R.string.categories).toLowerCase().capitalize()
                }
            }
        }

        // Must come after the adapter is set, so the tabs take their titles from getPageTitle.
        tablayout.setupWithViewPager(viewPager)


        toolbarViewModel.update {
            it.showHome().setTitle(null).showGenderPicker().showExtraButtons()
        }

        return view
    }

    override fun onActive() {
        super.onActive()
        fragments.forEach { it.onActive() }

        // Reapplied on each activation because the toolbar state lives in a view model shared with
        // the activity, not in this fragment.
        toolbarViewModel.update {
            it.showHome().setTitle(null).showGenderPicker().showExtraButtons()
        }
    }

    override fun onInactive() {
        super.onInactive()
        fragments.forEach { it.onInactive() }
    }
}
