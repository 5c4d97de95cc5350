/*
 * Shows a two-column grid of products held in the shared ListingRepo collection, loading the first
 * page when the view is created and further pages when the user scrolls near the end or taps the
 * refresh button. The isLoadingData flag guards both loaders, so a new request starts only after
 * the current one has reported back. On success, the whole accumulated list and header data are
 * copied from the collection into the adapter. On failure, an error message and a refresh button
 * appear. Bus handlers registered in onResume reload the list when filters change and refresh
 * wishlist icons, while adapter callbacks copy coupons, change the category filter, open product
 * pages and toggle wishlist membership.
 */
package com.zenvalix.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.activity.main.showExtraButtons
import com.zenvalix.adapter.product.NewProductListAdapter
import com.zenvalix.adapter.product.ProductListActions
import com.zenvalix.events.EventBus
import com.zenvalix.events.registerForBus
import com.zenvalix.events.model.SimpleEvents
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.productList.Filter
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.azaApi.productList.ProductColor
import com.zenvalix.model.azaApi.productList.ProductListData
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductViewUri
import com.zenvalix.repository.ListingRepo
import com.zenvalix.repository.WishlistRepository
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.helpers.PolishTextHelper
import com.zenvalix.util.helpers.StringHelper
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils._isEmpty
import com.zenvalix.utils.lists.GridLayoutManagerWrapper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class NewProductListFragment : ToolbarChildFragment() {

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    internal var recyclerView: RecyclerView? = null

    /**
     * Resolved lazily from the activity's Koin container on first use by casting the host to
     * MainActivity, so the fragment must be attached to a MainActivity before any load or click
     * touches it.
     */
    private val listingRepo: ListingRepo by lazy { (activity as MainActivity).getKoin().get<ListingRepo>() }
    private var loadingView: ProgressBar? = null
    private var viewNoProductsFound: View? = null
    private var fabRefresh: FloatingActionButton? = null
    /**
     * Adapter position of the last product opened, or -1 until one is clicked; the WishlistUpdate
     * handler refreshes only that item's icon.
     */
    private var lastClickedItem = -1

    private val wishlistRepository: WishlistRepository by inject()

    private var title: String? = null

    /**
     * True while a page request is in flight; setLoading writes it and both loaders check it, so a
     * scroll, refresh tap or filter event during a request is dropped rather than queued.
     */
    var isLoadingData = false

    private val adapter = NewProductListAdapter(

            object : ProductListActions {

                override fun onCouponClicked(coupon: String) {
                    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("coupon", coupon)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, getString(R.string.coupon_copy), Toast.LENGTH_SHORT).show()
                }

                // The reload is not called directly: posting FiltersUpdate reaches the handler
                // registered in onResume, which calls loadFirstPage with the filter already stored
                // in the collection.
                override fun onFiltersChanged(filter: Filter?) {
                    listingRepo.productCollection.setCategoriesFilter(filter)
                    EventBus.post(SimpleEvents.FiltersUpdate)
                }

                // Remembers the position first so a later WishlistUpdate event refreshes the icon
                // of the product that was opened.
                override fun goToProductView(productColor: ProductColor, position: Int) {
                    lastClickedItem = position
                    // Throws if the product has no id; with no images the page opens without a
                    // first photo.
                    val imageUrl = productColor.images.firstOrNull()
                    NavHelper.deeplinkUri(ProductViewUri(productColor.id!!, imageUrl, productColor.hotDealInfo != null)).sendEvent()
                }

                override fun onWishlistButtonClicked(product: ProductColor, position: Int) {
                    // Membership is read before the toggle request, so on success the
                    // add-to-wishlist analytics event is sent only when the product was absent,
                    // that is, when the toggle added it.
                    val isProductInWishlist = wishlistRepository.isProductInWishlist(product.toProduct().id)
                    wishlistRepository.addOrRemoveProductFromWishlist(product.toProduct().id).bindToLifeCycle().subscribeAzaResponse {
                        onSuccess {
                            if (!isProductInWishlist) {
                                response.data?.analyticsItem?.let { AnalyticsManager.addToWishlist(it) }
                            }
                        }

                        onError {
                            NetworkHelper.onResponseError(requireView(), error)
                            // Rebinding the item redraws its wishlist icon from the adapter's data
                            // after the failed toggle.
                            recyclerView?.adapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
    )

    companion object {
        const val titleTag = "title"
        // The title travels in the arguments and onCreate reads it back with requireArguments, so
        // a fragment built without this method's bundle throws there.
        fun newInstance(title: String): NewProductListFragment {
            val fragment = NewProductListFragment()
            val args = Bundle()
            args.putString(titleTag, title)
            fragment.arguments = args
            return fragment
        }

        // Number of items before the end of the adapter at which scrolling starts loading the next
        // page.
        const val listingPreloadMargin = 6
    }

    override fun onActive() {
        super.onActive()
        setupToolbar()
    }

    override fun refreshView() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = requireArguments().getString(titleTag)
    }

    /**
     * initViews runs before loadFirstPage because setLoading and the result handlers touch the
     * views it assigns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_product_list, container, false)
        initViews(view)
        loadFirstPage()
        return view
    }

    override fun onResume() {
        super.onResume()

        // Each handler works on shared state: a filter change reloads from page one, a wishlist
        // update redraws only the last opened item, and a possible update redraws every icon.
        registerForBus(SimpleEvents.FiltersUpdate::class.java) {
            loadFirstPage()
        }
        registerForBus(SimpleEvents.WishlistUpdate::class.java) {
            adapter.updateWishlistIcon(lastClickedItem)
        }
        registerForBus(SimpleEvents.PossibleWishlistUpdate::class.java) {
            adapter.updateWishlistIcons()
        }
    }

    private fun initViews(view: View) {
        val recycledViewPool = RecyclerView.RecycledViewPool()
        // Keeps up to 16 spare product holders for reuse; the pool is prefilled with 8 of them at
        // the end of this method.
        recycledViewPool.setMaxRecycledViews(NewProductListAdapter.ViewTypes.product.id, 16)

        val gridLayoutManager = GridLayoutManagerWrapper(context, 2, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With two columns, every position after index 2 takes one span, and positions 0
                // to 2 take both spans unless they are product cards; for example, a header at 0
                // spans the row while a product at 1 fills one column.
                override fun getSpanSize(position: Int) = if (position > 2 || (adapter.getItemViewType(position) == NewProductListAdapter.ViewTypes.product.id)) 1 else 2
            }
            isItemPrefetchEnabled = true
            initialPrefetchItemCount = 8
        }

        viewNoProductsFound = view.findViewById(R.id.search_results_no_products)
        loadingView = view.findViewById(R.id.loading_view)
        // With an empty collection, the button retries the first page; otherwise it asks for the
        // next page.
        fabRefresh = view.findViewById<FloatingActionButton>(R.id.fab_refresh).apply {
            setOnClickListener {
                if (listingRepo.productCollection.isEmpty()) {
                    loadFirstPage()
                } else {
                    loadNextPage()
                }
            }
        }

        recyclerView = view.findViewById<RecyclerView>(R.id.rv_simple_products).apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = this@NewProductListFragment.adapter
            layoutManager = gridLayoutManager
            setRecycledViewPool(recycledViewPool)
            // Turning off change animations avoids the cross-fade when notifyItemChanged rebinds a
            // single card, such as after a wishlist toggle.
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Example: with 40 items, the threshold is 40 - 6 = 34, so once position 35 is
                    // fully visible and the collection reports another page, loadNextPage runs;
                    // with no adapter, the threshold is 0.
                    if (listingRepo.productCollection.canLoadNextPage()) {
                        val lastCompletelyVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition()
                        if (lastCompletelyVisibleItem > (this@apply.adapter?.let { it.itemCount - NewProductListFragment.listingPreloadMargin } ?: 0)) {
                            loadNextPage()
                        }
                    }
                }
            })
        }

        val count = 8
        // recyclerView was assigned just above, so the non-null assertion holds; the 8 holders are
        // created through the adapter and parked in the pool before the first layout.
        repeat(count) {
            recycledViewPool.putRecycledView(recyclerView?.adapter?.createViewHolder(recyclerView!!, NewProductListAdapter.ViewTypes.product.id))
        }
    }

    // loading products

    private fun loadFirstPage() {
        // setLoading(true, true) both raises the busy flag and shows the spinner; each callback
        // clears the flag before doing anything else.
        if (!isLoadingData) {
            setLoading(true, true)
            listingRepo.productCollection.loadProductListFirstPage().bindToLifeCycle().subscribeWith(object : AzaApiCallback<ProductListData>() {
                override fun onFailure(error: AzaApiError) {
                    timber.log.Timber.e("Load first page error")
                    setLoading(false, true)
                    onProductListLoadFailure(error)

                }

                override fun onResult(data: ProductListData) {
                    setLoading(false, true)
                    // Both checks amount to a non-empty product list; only then are the adapter
                    // bound, the refresh button hidden and the screen and search events sent.
                    if (data.products != null && !data.products.isNullOrEmpty()) {
                        AnalyticsManager.screenViewCategory(data.analyticsItem)
                        onFirstPageLoaded()
                        hideRefreshButton()
                        sendSearchEvent(data.products)
                        SunriseManager.screenView(AnalyticsConst.Screen.listing, data.analyticsItem)
                    } else {
                        showViewForEmptyList()
                    }
                }
            })
        }
    }

    private fun loadNextPage() {
        if (!isLoadingData) {
            // With firstPageLoading false, setLoading only raises the busy flag and leaves the
            // spinner alone, so the grid stays visible while the page loads.
            setLoading(true, false)
            listingRepo.productCollection.loadProductListNextPage().bindToLifeCycle().subscribeWith(object : AzaApiCallback<ProductListData>() {
                override fun onFailure(error: AzaApiError) {
                    onProductListLoadFailure(error)
                    setLoading(false, false)
                }

                override fun onResult(data: ProductListData) {
                    // An empty page switches to the no-products view; if the collection is still
                    // empty after a non-empty page, the full first-page binding runs, including
                    // the scroll to the top; otherwise onNextPageLoaded rebinds the grid.
                    when (data.products._isEmpty()) {
                        true -> showViewForEmptyList()
                        else -> {
                            when (listingRepo.productCollection.isEmpty()) {
                                true -> onFirstPageLoaded()
                                else -> onNextPageLoaded(data, false)
                            }
                        }
                    }

                    // These run for every result, empty or not, so a search event is sent even for
                    // a page with no products.
                    setLoading(false, false)
                    hideRefreshButton()
                    sendSearchEvent(data.products)
                }
            })
        }
    }

    /**
     * Reports the collection's query, or an empty keyword when it has none, together with the ids
     * of only the products passed in and the collection's current page number.
     */
    private fun sendSearchEvent(products: List<Product>) {
        SunriseManager.searchQuery(
                keyword = listingRepo.productCollection.searchQuery.orEmpty(),
                skuList = products.map { it.id.toString() },
                page = listingRepo.productCollection.currentPageNumber)
    }

    private fun onFirstPageLoaded() {
        adapter.data = listingRepo.productCollection.simpleProductList
        adapter.headerString = StringHelper.addObjectsToString(requireContext().getString(R.string.found), " ", PolishTextHelper.getProductCountInfo(context, listingRepo.productCollection.allProductsCount))
        adapter.filter = listingRepo.productCollection.filters.categoriesFilter
        adapter.saleFlag = listingRepo.productCollection.saleFlag
        // Marks the end of the list only when the listing has exactly one page in total.
        adapter.endOfProductList = listingRepo.productCollection.allPagesCount == 1
        recyclerView?.scrollToPosition(0)
        viewNoProductsFound?.visibility = View.GONE
    }

    private fun onNextPageLoaded(productListData: ProductListData, specificItemId: Boolean) {
        val prevSize = listingRepo.productCollection.simpleProductList.size
        val newSize = productListData.products.size
        timber.log.Timber.e("onNextpageLoaded main action ${listingRepo.productCollection}")
        // The adapter receives the collection's whole accumulated list, not only the page in
        // productListData, plus the same header, filter, sale flag and end flag as on the first
        // page.
        adapter.data = listingRepo.productCollection.simpleProductList
        adapter.headerString = StringHelper.addObjectsToString(requireContext().getString(R.string.found), " ", PolishTextHelper.getProductCountInfo(context, listingRepo.productCollection.allProductsCount))
        adapter.filter = listingRepo.productCollection.filters.categoriesFilter
        adapter.saleFlag = listingRepo.productCollection.saleFlag
        adapter.endOfProductList = listingRepo.productCollection.allPagesCount == 1
        viewNoProductsFound?.visibility = View.GONE
        try {
            if (specificItemId) {
                Timber.d("Scroll to position")
            } else {
                Timber.d("Notify data insterted")
            }
        } catch (e: IndexOutOfBoundsException) {
            Timber.d("IndexOutOfBoundsException")
            Timber.e(e)
        }
    }

    private fun onProductListLoadFailure(error: AzaApiError) {
        // With first-page handling, this clears the busy flag and, for an empty collection, also
        // shows the empty view; the message and the refresh button appear only while the fragment
        // is attached, because requireView would throw otherwise.
        setLoading(false, true)
        if (activity != null && isAdded) {
            ErrorMessageBuilder.withStringRes(R.string.products_loading_problem).show(requireView(), null)
            showRefreshButton()
        }
    }

    // View visibility

    private fun setLoading(isLoading: Boolean, firstPageLoading: Boolean) {
        // The flag is always updated, but visibility changes only for first-page loads: with items
        // already shown, the spinner appears on start and the grid is revealed on finish; with
        // nothing to show, finishing hides the spinner and shows the empty view.
        isLoadingData = isLoading
        if (firstPageLoading) {
            when (listingRepo.productCollection.isEmpty() || adapter.itemCount == 0) {
                false -> {
                    if (!isLoading) {
                        recyclerView?.visibility = View.VISIBLE
                        loadingView?.visibility = View.GONE
                    } else {
                        loadingView?.visibility = View.VISIBLE
                    }
                }
                true -> if (isLoading) {
                    loadingView!!.visibility = View.VISIBLE
                } else {
                    loadingView?.visibility = View.GONE
                    showViewForEmptyList()
                }
            }
        }
    }

    private fun showRefreshButton() {
        fabRefresh?.show()
        // INVISIBLE keeps the grid's space in the layout while the refresh button replaces it.
        recyclerView?.visibility = View.INVISIBLE
    }

    private fun hideRefreshButton() {
        fabRefresh?.hide()
        recyclerView?.visibility = View.VISIBLE
    }

    /**
     * Hiding the spinner and the grid together leaves the no-products view as the only visible
     * content.
     */
    private fun showViewForEmptyList() {
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        viewNoProductsFound?.visibility = View.VISIBLE
    }

    // toolbar
    private fun setupToolbar() {
        toolbarViewModel.update {
            it.showBack()
                .showExtraButtons(true)
                .setTitle(title?.takeIf { it.isNotEmpty() } ?: requireContext().getString(R.string.products))
        }
    }

}
