/*
 * Runs a search screen in which typing into a search bar fetches matching categories and shows
 * them in one list, and shows the stored search history in that same list when no results are
 * displayed. From the third character on, every text change sends a search request. Each response
 * is written into searchCategories through refreshCategoryList, and notifyAdapters then redraws
 * the list, whose adapter reads that field through its provider. Choosing a category, or pressing
 * the keyboard's search action, leaves the screen through a product-list deeplink. onCreateView
 * must run before the lifecycle callbacks, because they assert the views it looks up are non-null.
 */
package com.zenvalix.fragment.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.SearchedCategoriesAdapterProvider
import com.zenvalix.adapter.SearchedCategoriesBornAdapter
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.OnBackPressedHandler
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.RecentlySearchedCategoryItem
import com.zenvalix.model.azaApi.search.SearchCategory
import com.zenvalix.model.azaApi.search.SearchData
import com.zenvalix.model.azaApi.search.SearchProduct
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductListViewUri
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.helpers.KeyboardHelper
import com.zenvalix.util.helpers.SearchHelper
import com.zenvalix.util.ui.search.SearchBar
import com.zenvalix.util.ui.textview.TextViewB2b
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The click listener is used only for the clear-history view, and the back handler here never
 * reports the event as consumed.
 */
class SearchFragment() : ToolbarChildFragment(), View.OnClickListener, OnBackPressedHandler {

    /**
     * Passed as the second argument of every search request made from the text watcher.
     */
    val SEARCHED_ELEMENTS_LIMIT = 10
    private var categoriesAdapter: SearchedCategoriesBornAdapter? = null
    private var searchHelper: SearchHelper? = null
    private val SEARCH_ELEMENTS_LIST_LIMIT = 40
    /**
     * Read by the adapter on each access through the provider's collection. It is replaced whole,
     * never mutated, and a null value reads as an empty list.
     */
    private var searchCategories: List<SearchCategory>? = ArrayList()
    private var searchProducts: List<SearchProduct>? = ArrayList()
    private var etSearch: EditText? = null
    private var rvCategories: RecyclerView? = null
    private var searchResultCategoriesContent: View? = null
    var tvSearchHistory: View? = null
    private var tvCleanHistory: TextViewB2b? = null
    var loading: ProgressBar? = null
    /**
     * Counts the child views the recycler currently has attached, not the adapter's items. It
     * throws if read before setupResultLists has set rvCategories.
     */
    private val isResultEmpty: Boolean
        get() = rvCategories!!.childCount == 0

    /**
     * Only the clear-history view is handled. showHistory runs right after clearing, so the list
     * and both labels are redrawn from the now-cleared history.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == tvCleanHistory!!.id) {
            searchHelper!!.clearHistory()
            showHistory()
        }
    }

    /**
     * searchHelper is created after the views. Its users all run later (resume, clicks), and
     * showHistory also copes with it being null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_search, container, false)
        setSearchView(view)
        setupResultLists(view)
        searchHelper = SearchHelper()
        return view
    }

    override fun onResume() {
        super.onResume()
        // When no rows are on screen, such as on first entry or after results went empty, the
        // history is loaded into the same list.
        if (isResultEmpty) showHistory()
    }

    override fun onStart() {
        super.onStart()
        if (etSearch != null) {
            etSearch!!.requestFocus() //for keyboard to show up
        }
        // This asserts etSearch is non-null, even though the line above checks it.
        showKeyboard(etSearch!!)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
        if (etSearch != null) {
            etSearch!!.clearFocus()
        }
    }

    /**
     * Logs the current query on every back press. Both paths return false, so the back event
     * always continues to the host. When the field has focus, it also hides the keyboard and drops
     * focus.
     */
    override fun onBackPressed(): Boolean {
        val query = etSearch?.text?.toString() ?: ""
        AnalyticsManager.searchQuery(query)
        if (etSearch != null && etSearch!!.hasFocus()) {
            hideKeyboard()
            if (etSearch != null) {
                etSearch!!.clearFocus()
            }
            return false
        }
        return false
    }

    private fun setSearchView(content: View) {
        val searchBar = content.findViewById<SearchBar>(R.id.search_bar)
        searchBar.setOnBoxClickListener { v -> }
        etSearch = searchBar.editText

        if (etSearch != null) {

            // Only IME_ACTION_SEARCH is handled, and returning true for it consumes the action.
            // Any other action returns false, so the default editor handling still applies.
            etSearch!!.setOnEditorActionListener { textView, i, keyEvent ->
                //hide keyboard when search button is clicked
                val handledAction = i == EditorInfo.IME_ACTION_SEARCH
                if (handledAction) {
                    showSearchListing()
                }
                handledAction
            }

            etSearch!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

                    // The branch depends on the length after the change, not its direction. Typing
                    // "abcd" shows cancel at 1, does nothing at 2, and searches at 3 and 4.
                    // Deleting from 4 back to 3 searches again. Going down to 2 or 1 sends no
                    // request and leaves the last results in place. Reaching 0 only hides the
                    // cancel button.
                    when (s.length) {
                        0 -> {
                            searchBar.hideCancelButton()
                        }
                        1 -> {
                            //show cancel button
                            searchBar.showCancelButton()
                        }
                        2 -> {
                            // do nothing
                        }
                        3 -> {
                            // hide search history
                            // show progress bar
                            // call search api

                            tvSearchHistory!!.visibility = View.GONE
                            loading!!.visibility = View.VISIBLE
                            val searchQuery = s.toString()
                            SunriseManager.searchEvent(searchQuery)
                            // Each keystroke from three characters on starts its own request, and
                            // nothing cancels the earlier one, so responses can arrive out of
                            // order; a response whose query no longer matches the field only stops
                            // the spinner.
                            // bindToLifeCycle ties each request to the fragment's lifecycle.
                            apiDataSource.search(searchQuery, SEARCHED_ELEMENTS_LIMIT).bindToLifeCycle()
                                    .subscribeWith(object : AzaApiCallback<SearchData>() {
                                        override fun onFailure(error: AzaApiError) {
                                            loading!!.visibility = View.GONE
                                        }

                                        override fun onResult(searchData: SearchData) {
                                            if (etSearch?.text?.toString() == searchQuery) {
                                                refreshCategoryList(searchData.searchCategories)
                                                notifyAdapters()
                                            }

                                            loading!!.visibility = View.GONE
                                        }
                                    })
                        }
                        else -> {
                            // show progress bar and call search api
                            loading!!.visibility = View.VISIBLE
                            // Only lengths of 4 or more get here. Unlike the length-3 branch, this
                            // one leaves tvSearchHistory alone, so pasting five characters into an
                            // empty field keeps the history label visible.
                            val searchQuery = s.toString()
                            SunriseManager.searchEvent(searchQuery)
                            apiDataSource.search(searchQuery, SEARCHED_ELEMENTS_LIMIT).bindToLifeCycle()
                                    .subscribeWith(object : AzaApiCallback<SearchData>() {
                                        override fun onFailure(error: AzaApiError) {
                                            loading!!.visibility = View.GONE
                                        }

                                        override fun onResult(searchData: SearchData) {
                                            if (etSearch?.text?.toString() == searchQuery) {
                                                refreshCategoryList(searchData.searchCategories)
                                                notifyAdapters()
                                            }

                                            loading!!.visibility = View.GONE
                                        }
                                    })
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable) {

                }
            })
        }
        // Stays hidden until refreshCategoryList receives a non-empty list.
        searchResultCategoriesContent = content.findViewById(R.id.search_results_categories_content)
        searchResultCategoriesContent!!.visibility = View.GONE
        tvSearchHistory = content.findViewById(R.id.search_history)
        // The spinner belongs to the search bar, and both API callbacks assert it is non-null.
        loading = searchBar.getLoading()

        tvCleanHistory = content.findViewById(R.id.tv_clean_history)
        tvCleanHistory!!.setUnderline(2)
        tvCleanHistory!!.setOnClickListener(this)
    }

    /**
     * Hides the keyboard, then sends a product-list deeplink carrying only the typed text, in the
     * last argument, with the other four arguments left null.
     */
    private fun showSearchListing() {
        hideKeyboard()

        val searchQuery = etSearch?.text.toString();
        NavHelper.deeplinkUri(ProductListViewUri(null, null, null, null, searchQuery)).sendEvent()
    }

    private fun setupResultLists(content: View) {
        rvCategories = content.findViewById(R.id.search_categories_list)
        // The provider exposes fragment state lazily through getters. A reassigned
        // searchCategories is therefore picked up on the adapter's next read, which notifyAdapters
        // triggers.
        categoriesAdapter = SearchedCategoriesBornAdapter(object : SearchedCategoriesAdapterProvider() {
            override val context get() = this@SearchFragment.context

            override val activity get() = this@SearchFragment.activity

            override val collection get() = searchCategories ?: ArrayList<SearchCategory>()

            // Saves the category as a recently searched item, using the helper's path text. It
            // then hides the keyboard, opens the product list by category id and label, and logs
            // the raw typed text rather than the label.
            override fun onCategoryClicked(category: SearchCategory) {
                val searchCategoryId = category.id
                val searchCategoryLabel = category.label
                val item = RecentlySearchedCategoryItem(searchCategoryId, searchCategoryLabel, searchHelper!!.getCategoryPathText(category))
                searchHelper!!.insertInformationToRecentlySearchedCategoriesTable(item)
                KeyboardHelper.hideKeyboard(activity!!)
                NavHelper.deeplinkUri(ProductListViewUri(searchCategoryId, null, null, null, searchCategoryLabel)).sendEvent()
                val searchQuery = etSearch?.text?.toString() ?: ""
                AnalyticsManager.searchQuery(searchQuery)
            }
        })
        rvCategories!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvCategories!!.isNestedScrollingEnabled = false
        rvCategories!!.adapter = categoriesAdapter
    }

    /**
     * A null or empty list hides the results container, and anything else shows it. The field is
     * assigned but the adapter is not told, so every caller follows this with notifyAdapters. For
     * example, a response with zero categories hides the container and leaves the list empty.
     */
    fun refreshCategoryList(catList: List<SearchCategory>?) {
        if (catList == null || catList.isEmpty()) {
            searchResultCategoriesContent?.visibility = View.GONE
        } else {
            searchResultCategoriesContent?.visibility = View.VISIBLE
        }
        searchCategories = catList
    }

    fun notifyAdapters() {
        if (categoriesAdapter != null) categoriesAdapter!!.notifyDataSetChanged()
    }

    /**
     * Fills the results list with the helper's stored categories. Both the history label and the
     * clean-history link are shown only when that list is non-empty. With no helper yet, the list
     * is treated as empty and both are hidden.
     */
    private fun showHistory() {
        val searchCategories = if (searchHelper != null) searchHelper!!.getSearchCategoriesList() else null
        refreshCategoryList(searchCategories)
        val isSearchCategoriesEmpty = searchCategories == null || searchCategories.isEmpty()
        tvSearchHistory?.visibility = if (isSearchCategoriesEmpty) View.GONE else View.VISIBLE
        tvCleanHistory?.visibility = if (!isSearchCategoriesEmpty) View.VISIBLE else View.GONE
        notifyAdapters()
    }

    /**
     * Koin's sharedViewModel resolves the activity-scoped instance, so the toolbar changes made
     * here reach the hosting activity's toolbar.
     */
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    /**
     * Switches the shared toolbar to show a back button and the search title while this child
     * fragment is active.
     */
    override fun onActive() {
        toolbarViewModel.update {
            it
                    .showBack()
                    .setTitle(getString(R.string.search_title))
        }
    }
}
