/*
 * A settings screen that lists the menu's settings items in a RecyclerView. Koin builds the
 * fragment's view model with the fragment's defaultRxErrorHandler. The toolbar view model is
 * shared with the host activity. onCreateView builds the list, observes the menu LiveData and
 * starts fetching. onResume registers a bus handler for the menu task that fetches again, then
 * fetches once more itself.
 */
package com.zenvalix.fragment.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.home.MainMenuAdapter
import com.zenvalix.events.registerForBusWithRxApiDataTask
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.model.azaApi.config.MenuItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SettingsFragment : ToolbarChildFragment() {

    private var recyclerView: RecyclerView? = null

    /**
     * defaultRxErrorHandler is handed to Koin as a parameter when the view model is created.
     */
    private val viewModel by viewModel<MainMenuFragmentViewModel> { parametersOf(defaultRxErrorHandler) }

    /**
     * sharedViewModel scopes this to the host activity, so toolbar changes act on the activity's
     * instance.
     */
    private val toolbarViewModel by sharedViewModel<MainActivityToolbarViewModel>()

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        // The adapter must be set before the observer below, which casts it to MainMenuAdapter.
        setRecycler(view)

        val menu = viewModel.menu
        // The observer is tied to the view's lifecycle. If the response, its data or the settings
        // list is null, the adapter gets an empty list.
        menu.observe(viewLifecycleOwner, {
            (recyclerView?.adapter as MainMenuAdapter)
                .items = it?.response?.data?.settings as MutableList<MenuItem>? ?: mutableListOf()
        })

        viewModel.fetchDataIfNeeded()

        return view
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume. Any event for the menu task fetches the profile and the menu
        // again.
        registerForBusWithRxApiDataTask(viewModel.getMenuTask) {
            Timber.e("Event received : " + it::class.simpleName)
            viewModel.fetchDataIfNeeded()
        }

        viewModel.fetchDataIfNeeded()
    }

    private fun setRecycler(v: View) {
        recyclerView = v.findViewById(R.id.rv_menu)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            // The RecyclerView's size is not recomputed when adapter contents change.
            it.setHasFixedSize(true)
            it.adapter = MainMenuAdapter()
        }
    }

    override fun onActive() {
        // Sets the toolbar to show the back button and the settings title, and hides the extra
        // buttons.
        toolbarViewModel.update {
            it
                .showBack()
                .setTitle(getString(R.string.settings))
                .hideExtraButtons()
        }
    }
}
