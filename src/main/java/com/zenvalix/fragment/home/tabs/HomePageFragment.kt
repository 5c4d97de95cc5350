/*
 * Builds the home tab's scrolling list from several view-model LiveData streams, each feeding one
 * HomePageSectionsAdapter, plus the loyalty data of the injected menu task. Around the list it
 * keeps a sticky search bar, an optional update bar, a loader and a retry panel, all driven by
 * observers set up in onCreateView. Data is fetched when the gender value is first delivered or
 * changes. It is fetched again each time the tab becomes active while it has a view.
 */
package com.zenvalix.fragment.home.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.adapter.home.HomePageSectionsAdapter
import com.zenvalix.databinding.FragmentHomePageBinding
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.home.HomeTabsItem
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.tasks.GetMenuTask
import com.zenvalix.util.helpers.ActivityHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HomePageFragment : ToolbarChildFragment(), HomeTabsItem {
    companion object {
        // View type of the search row in HomePageSectionsAdapter.
        private const val SEARCH_SECTION = 2

        fun newInstance() = HomePageFragment()
    }

    /**
     * Scoped to this fragment, with the error handler passed to the view model.
     */
    private val viewModel: HomePageFragmentViewModel by viewModel { parametersOf(defaultRxErrorHandler) }
    // The loyalty row shows the motivation details of the side menu's data.
    private val getMenuTask: GetMenuTask by inject()

    override val title: String
        get() = Application.instance.getString(R.string.homepage)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomePageBinding.inflate(inflater, container, false)
        val adapter = HomePageSectionsAdapter(requireContext())
        val layoutManager = LinearLayoutManager(context)
        binding.rvHomepageBannersSection.layoutManager = layoutManager
        binding.rvHomepageBannersSection.adapter = adapter
        // The sticky search bar stands in for the search row once that row has scrolled away.
        binding.rvHomepageBannersSection.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                // For example, with the search row at 1 and the first fully visible row at 3, rows
                // 0 to 2 include it and the bar shows. If the first fully visible row is 0, or -1
                // when no row is fully visible, the range is empty and the bar hides.
                binding.stickyView.isVisible = (0 until first).any { adapter.getItemViewType(it) == SEARCH_SECTION }
            }
        })
        binding.searchBar.setOnBoxClickListener { NavHelper.endpoint(DeeplinkEndpoints.SEARCH).sendEvent() }
        binding.btnUpdate.setOnClickListener { ActivityHelper.goToGooglePlayAppSite(requireContext()) }
        // Closing hides the bar only until the next config value is delivered.
        binding.close.setOnClickListener { binding.updateContainer.isVisible = false }
        // The retry button asks for a forced fetch rather than a plain one.
        binding.noContentLoadingLayout.btnTryAgain.setOnClickListener { viewModel.forceFetchData() }

        viewModel.homePage.observe(viewLifecycleOwner) { adapter.setData(it) }
        viewModel.hotDeal.observe(viewLifecycleOwner) { adapter.setHotDealData(it) }
        // An empty list is passed together with false, and so are bestsellers on the next line.
        viewModel.recommendations.observe(viewLifecycleOwner) { adapter.setRecomended(it.isNotEmpty(), it) }
        viewModel.bestsellers.observe(viewLifecycleOwner) { adapter.setBestseller(it.isNotEmpty(), it) }
        viewModel.userName.observe(viewLifecycleOwner) { adapter.setUserName(it) }
        // A missing response or missing data passes null as the loyalty data.
        getMenuTask.liveData.observe(viewLifecycleOwner) { adapter.setLoyalData(it.response?.data?.motivationDetails) }
        viewModel.loading.observe(viewLifecycleOwner) { binding.loader.isVisible = it }
        // The retry panel shows for as long as the error value is non-null.
        viewModel.error.observe(viewLifecycleOwner) { binding.noContentLoadingLayout.root.isVisible = it != null }
        // A newer version that is not forced is offered in the update bar, with the config's text.
        viewModel.config.observe(viewLifecycleOwner) { data ->
            val version = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionCode
            val info = data?.updateInfo
            // For example, config version 120 against installed 118, with update text present and
            // no forced update, shows the bar. A forced update, empty text or a version that is
            // not higher hides it. A missing config version counts as 0.
            binding.updateContainer.isVisible = !info.isNullOrEmpty() && data?.config?.applicationForceUpdate != true &&
                    (data?.config?.shopApplicationVersion ?: 0) > version
            // The text is applied even when the bar stays hidden.
            info?.applyToTextView(binding.title)
        }
        // The current gender is delivered at once, so this also makes the first fetch.
        viewModel.gender.observe(viewLifecycleOwner) { viewModel.fetchData() }
        return binding.root
    }

    override fun onActive() {
        super.onActive()
        // HomeTabFragment activates its pages before the pager may have attached them.
        if (view != null) {
            // Each activation that has a view logs one screen view and asks for data again.
            AnalyticsManager.screenView(AnalyticsConst.Screen.homepage_screen)
            viewModel.fetchData()
        }
    }
}
