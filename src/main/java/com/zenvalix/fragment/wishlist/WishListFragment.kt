package com.zenvalix.fragment.wishlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideGenderPicker
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.activity.main.showExtraButtons
import com.zenvalix.activity.main.showHome
import com.zenvalix.adapter.product.WishlistAdapter
import com.zenvalix.adapter.product.WishlistAdapterCallback
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.home.HomeTabFragment
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.azaApi.productList.RichProduct
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductSizeSubscriptionUri
import com.zenvalix.services.ErrorType
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.SizeTableBuilder
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.recyclerView.CurrentlyVisibleItemTracker
import com.zenvalix.utils.ErrorMessageBuilder
import net.steamcrafted.loadtoast.LoadToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Serves as the adapter's callback, so row actions in the grid (delete, open, pick a size) come
 * back here and are passed to the view model or to navigation.
 */
class WishListFragment : ToolbarChildFragment(), WishlistAdapterCallback {

    /* view models */
    internal val viewModel: WishlistFragmentViewModel by viewModel { parametersOf(defaultRxErrorHandler) }
    /**
     * Scoped to the activity through sharedViewModel, so toolbar changes made here act on the same
     * toolbar state that other fragments of the activity update.
     */
    private val toolbarViewModel : MainActivityToolbarViewModel by sharedViewModel()

    /* data */
    private val appDataCollection: AppDataCollection by inject()
    /**
     * Stays null until setUpWishlistRecycler runs, which is why the observers and the span lookup
     * reach it through safe calls.
     */
    private var wishlistAdapter: WishlistAdapter? = null

    /* views */
    private var rvWishlist: RecyclerView? = null

    companion object {
        @JvmStatic
        fun newInstance(): WishListFragment {
            return WishListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val v = inflater.inflate(R.layout.fragment_wishlist, container, false)

        initAndSetupComponents(v)
        setUpWishlistRecycler()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment instance is kept on the back stack.
        viewModel.wishlist.observe(viewLifecycleOwner) { products -> wishlistAdapter?.items = products; }
        viewModel.recommendations.observe(viewLifecycleOwner) { recommendation-> wishlistAdapter?.recommendedProductList = recommendation }
        viewModel.loadingState.observe(viewLifecycleOwner) { state -> mapLoadingState(state) }
        // Counts as empty when the adapter is null or has no items, and that flag is passed to
        // refresh.
        val isEmpty = wishlistAdapter?.items?.isEmpty() ?: true
        viewModel.refresh(isEmpty)
        toolbarViewModel.update { it.showBack().hideGenderPicker().setTitle(getString(R.string.title_wishlist)).showExtraButtons() }
        SunriseManager.screenView(AnalyticsConst.Screen.wishlist)

        return v
    }

    /**
     * The string goes to the view model along with the id, as the text shown while the removal is
     * in progress.
     */
    override fun deleteProduct(item: RichProduct) {
        viewModel.removeFromWishlist(item.id, getString(R.string.remove_product_from_wishlist))
    }

    override fun showProductView(item: RichProduct) {
        NavHelper.deeplinkUri(item.toProductUri()).sendEvent()
    }

    /**
     * Moves the loading toast down to the bottom of the fragment's view less a fixed offset; for
     * example, a bottom of 1800 px with an offset of 120 px gives a translation of 1680 px;
     * requireView throws if this runs before the view exists.
     */
    override fun initLoadToast(): LoadToast {
        val loadToast = super.initLoadToast()
        val height: Int = this.requireView().bottom - resources.getDimensionPixelSize(R.dimen.loading_toast_y_offset)
        loadToast.setTranslationY(height.toFloat())
        return loadToast
    }

    override fun showProductSizeAdapter(item: RichProduct) {
        // The cast requires every RichProduct passed here to also be a Product.
        setUpAndShowSizesBottomSheetDialog(item as Product, item.analyticsItem)
    }

    private fun setUpAndShowSizesBottomSheetDialog(wishlistItem: Product, analyticsItem: AnalyticsItem?){
        // Does nothing when the fragment is not attached, since the dialog needs a context.
        if(context != null){
            // Requires sizes to be non-null; the unification table is passed only for products
            // whose sizes are marked unified.
            val sizeTableBuilder = SizeTableBuilder.create(this.requireContext(), wishlistItem.sizes!!,
                if (wishlistItem.areSizesUnified) appDataCollection.getUnificationIfEnabled() else null,
                isNotUnifiedChecked = false,
                null, itemPickedAction = { size, _ ->
                    SunriseManager.prepareAddToCartEvent(wishlistItem, wishlistItem.sizes?.firstOrNull { listSize -> listSize.id == size }?.decodedSize)
                    viewModel.addToCart(size, getString(R.string.adding_product_to_cart)).bindToLifeCycle().subscribeAzaResponse {
                        // Switches to the UI thread before showing anything: a network error goes
                        // to the connectivity check, and any other error shows the server's
                        // messages as a snackbar-style message.
                        onError {
                            activity?.runOnUiThread {
                                if (error.errorType == ErrorType.NETWORK) { // no internet
                                    NetworkHelper.isInternetConnected(context, view, true)
                                } else {
                                    ErrorMessageBuilder.withBaseResponseList(error.messages).show(requireView())
                                }
                            }
                        }
                        // On success, records the add-to-cart event for both analytics managers,
                        // the second only when the response carries an analytics item, and then
                        // confirms to the user and shows the cart info dialog.
                        onSuccess {
                            SunriseManager.addToCartEvent()
                            response.data?.analyticsItem?.let { AnalyticsManager.addToCart(it) }
                            ErrorMessageBuilder.withStringRes(R.string.added_product_to_cart).show(requireView())
                            response.showCartInfoDialog(view)
                        }
                    }
                }, itemSubscribeAction = { size, item, isGuest ->
            NavHelper.deeplinkUri(ProductSizeSubscriptionUri(size, item, wishlistItem, isGuest)).addExtra(analyticsItem).sendEvent()
        })
            // Picking a size adds it to the cart; the subscribe action instead opens the
            // size-subscription screen through a deeplink carrying the analytics item.
            sizeTableBuilder.show()
        }
    }

    private fun initAndSetupComponents(v: View) {
        rvWishlist = v.findViewById(R.id.wishlist_recycler)
    }

    private fun setUpWishlistRecycler() {
        wishlistAdapter = WishlistAdapter(requireContext(), this)

        // Uses a 6-span grid so that products (3 spans) fill two per row, recommendations (2
        // spans) fill three per row, and any other view type takes the whole row.
        val layoutManager = GridLayoutManager(requireContext(),6, RecyclerView.VERTICAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // If the adapter is not set yet, the row is treated as full width.
                val currentViewType = wishlistAdapter?.getItemViewType(position) ?: return 6
                return when(currentViewType) {
                    WishlistAdapter.PRODUCT_VIEW_TYPE -> 3
                    WishlistAdapter.RECOMMENDATION_VIEW_TYPE -> 2
                    else -> 6
                }
            }
        }


        // Prefetch and the enlarged product pool are meant to lower inflation work while scrolling
        // through many product cards.
        layoutManager.isItemPrefetchEnabled = true
        layoutManager.initialPrefetchItemCount = 16
        val viewPool = RecyclerView.RecycledViewPool()
        // The pool is created here so its product limit can be raised before it is attached and
        // pre-filled.
        viewPool.setMaxRecycledViews(WishlistAdapter.PRODUCT_VIEW_TYPE, 16)
        rvWishlist!!.setRecycledViewPool(viewPool)
        rvWishlist!!.layoutManager = layoutManager
        rvWishlist!!.adapter = wishlistAdapter
        rvWishlist!!.setHasFixedSize(true)
        // pre-fill the pool with product view holders
        for (i in 0..16) {
            // Creates product view holders ahead of time so that the first binds can reuse them
            // instead of inflating.
            viewPool.putRecycledView(rvWishlist!!.adapter?.createViewHolder(rvWishlist!!, WishlistAdapter.PRODUCT_VIEW_TYPE))
        }
        // The tracker reports positions as they become visible; only recommendation rows are
        // logged as seen, each with the current campaign id, and the section's payload is cast to
        // a nullable Product so that a null payload is skipped.
        CurrentlyVisibleItemTracker(rvWishlist!!, true).start(this) { position->
            if (wishlistAdapter?.getItemViewType(position) == WishlistAdapter.RECOMMENDATION_VIEW_TYPE)
                (wishlistAdapter!!.sections[position].second as Product?)?.let {
                    SunriseManager.logRecommendedProductSeen(it, SunriseManager.getRecommendationsCampaignId()) }
        }
    }

    /**
     * Runs each time the fragment becomes active again: it asks for fresh recommendations and
     * rebuilds the toolbar, showing Home when the previous fragment is the home tab and Back
     * otherwise.
     */
    override fun onActive() {
        super.onActive()
        Timber.e("onActive")
        viewModel.tryRefreshRecommendation()
        toolbarViewModel.update {
            (if (getToolbaredActivity()?.getPreviousFragment() is HomeTabFragment) it.showHome() else it.showBack())
                .hideGenderPicker()
                .setTitle(getString(R.string.title_wishlist))
                .showExtraButtons()
        }
    }

    /**
     * Only logs the change and keeps the base behaviour.
     */
    override fun onInactive() {
        super.onInactive()
        Timber.e("onInactive")
    }

}
