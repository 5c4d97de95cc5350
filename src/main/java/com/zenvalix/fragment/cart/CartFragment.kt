/*
 * Cart screen. CartFragmentAdapter draws the rows from the view model's cart, bar, recommendation
 * and analytics LiveData, and a footer shows the total and the checkout button. Row actions come
 * back through handle(), become view model calls and are subscribed by subscribeCart.
 * subscribeCart shows the server's messages, runs a success block and unlocks the adapter's rows.
 * The first refresh applies any coupon code from newInstance. Checkout goes to the limit screen
 * when the cart reports a product limit error, otherwise to the checkout endpoint.
 */
package com.zenvalix.fragment.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import atownsend.swipeopenhelper.BaseSwipeOpenViewHolder
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideGenderPicker
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.activity.main.showExtraButtons
import com.zenvalix.activity.main.showHome
import com.zenvalix.adapter.cart.CartFragmentAdapter
import com.zenvalix.adapter.cart.CartFragmentAdapterCallback
import com.zenvalix.adapter.cart.CartFragmentAdapterEvent
import com.zenvalix.databinding.FragmentCartBinding
import com.zenvalix.fragment.CartLimitFragment
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.home.HomeTabFragment
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.cart.CartItem
import com.zenvalix.model.azaApi.cart.CartResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.uri.ProductSizeSubscriptionUri
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.SizeTableBuilder
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.view.mapToVisible
import io.reactivex.rxjava3.core.Single
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The adapter calls back into handle for every row action.
 */
class CartFragment : ToolbarChildFragment(), CartFragmentAdapterCallback {
    private var _binding: FragmentCartBinding? = null
    internal val binding get() = _binding!!

    /**
     * Koin builds the view model with this fragment's defaultRxErrorHandler, so its network errors
     * are reported through this screen.
     */
    internal val viewModel: CartFragmentViewModel by viewModel { parametersOf(defaultRxErrorHandler) }
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()
    private val appDataCollection: AppDataCollection by inject()

    /**
     * A new adapter is made on every onCreateView; the nullable field makes calls from observers
     * null-safe.
     */
    private var cartAdapter: CartFragmentAdapter? = null

    /**
     * Coupon code applied when the cart opens (the cart deeplink's "extra"); set only through
     * newInstance.
     */
    var code: String? = null

    companion object {
        @JvmStatic
        fun newInstance(code: String?): CartFragment {
            val fragment = CartFragment()
            fragment.code = code
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        cartAdapter = CartFragmentAdapter(this)
        binding.cartRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.cartRecycler.adapter = cartAdapter
        // A recycled row starts closed.
        binding.cartRecycler.addRecyclerListener { (it as? BaseSwipeOpenViewHolder)?.swipeView?.translationX = 0f }
        binding.cartFooter.btnGoToCheckout.setOnClickListener { goToCheckout() }

        viewModel.cart.observe(viewLifecycleOwner) { cart ->
            cartAdapter?.setCartData(cart)
            // The footer shows when either list has an item. For example, an empty main list with
            // one hot deal item still shows the footer.
            binding.cartFooter.cartTotalPrice.text = PriceHelper.getPriceText(cart.getTotalPrice())
            // The footer is for a cart with something in it.
            binding.cartFooter.root.visibility =
                (cart.cartItemList.isNotEmpty() || cart.hotDeal?.cartItemList?.isNotEmpty() == true).mapToVisible()
        }
        viewModel.bar.observe(viewLifecycleOwner) { cartAdapter?.setBar(it) }
        viewModel.recommendations.observe(viewLifecycleOwner) { cartAdapter?.setRecommendations(it) }
        // The flag is local to this onCreateView, so viewCart is logged once per created view even
        // though the analytics item is emitted again after every cart change. A recreated view
        // logs again.
        var cartViewLogged = false
        viewModel.cartAnalyticsItem.observe(viewLifecycleOwner) { item ->
            cartAdapter?.setAnalyticsItem(item)
            if (!cartViewLogged) {
                cartViewLogged = true
                AnalyticsManager.viewCart(item)
            }
        }
        // Loading states from the view model drive the load toast through
        // ToolbarChildFragment.mapLoadingState.
        viewModel.loadingState.observe(viewLifecycleOwner) { state -> mapLoadingState(state) }

        // refresh runs silently by default. The coupon is applied only after the refresh succeeds,
        // and an empty code is skipped.
        viewModel.refresh().subscribeCart {
            // A code from the cart deeplink is applied once the cart is there.
            code?.takeIf { it.isNotEmpty() }?.let { addCoupon(it) }
        }
        SunriseManager.screenView(AnalyticsConst.Screen.cart)

        return binding.root
    }

    /**
     * Every adapter event maps to one view model call. Add-to-cart opens the size picker first,
     * and the delete option is a local swipe with no request.
     */
    override fun handle(event: CartFragmentAdapterEvent) {
        when (event) {
            is CartFragmentAdapterEvent.AddToCart -> showSizes(event.product)
            is CartFragmentAdapterEvent.RemoveItem -> {
                // Looked up before the request, while the item is still in the cart the lookup
                // reads from.
                val analyticsItem = event.item.analyticsItem()
                viewModel.removeFromCart(event.item).subscribeCart {
                    SunriseManager.removeFromCartEvent()
                    analyticsItem?.let { AnalyticsManager.removeFromCart(it, false) }
                }
            }
            is CartFragmentAdapterEvent.ChangeQuantity -> {
                val analyticsItem = event.item.analyticsItem()
                viewModel.changeQuantity(event.item, event.newQuantity).subscribeCart {
                    // event.increase picks between the two analytics events; removeFromCart gets
                    // true here and false for a full removal.
                    analyticsItem?.let { if (event.increase) AnalyticsManager.addToCart(it) else AnalyticsManager.removeFromCart(it, true) }
                }
            }
            is CartFragmentAdapterEvent.ShowHideDeleteOption -> toggleDeleteOption(event.position)
            is CartFragmentAdapterEvent.AddCoupon -> addCoupon(event.coupon)
            // Coupon and points changes need no success work beyond subscribeCart's own messages
            // and unlocking.
            CartFragmentAdapterEvent.RemoveCoupon -> viewModel.removeCoupon().subscribeCart()
            is CartFragmentAdapterEvent.AddPoints -> viewModel.addPoints(event.points).subscribeCart()
            CartFragmentAdapterEvent.RemovePoints -> viewModel.removePoints().subscribeCart()
        }
    }

    private fun addCoupon(code: String) {
        viewModel.addCoupon(code).subscribeCart {
            // The coupon event is logged only when the returned cart has no coupon error.
            if (response.data?.cart?.coupon?.error == null) SunriseManager.couponAdd(code)
        }
    }

    /**
     * Shows the server's messages, or the no-connection one; either way the rows waiting for a
     * quantity change are unlocked.
     */
    private fun Single<AzaResponse<CartResponse>>.subscribeCart(success: AzaResponse.Success<CartResponse>.() -> Unit = {}) {
        bindToLifeCycle().subscribeAzaResponse {
            onError { NetworkHelper.onResponseError(view, error, true) }
            onSuccess {
                // Messages are shown only while the view exists, since the response can arrive
                // after the view is gone.
                response.messages?.let { messages -> view?.let { ErrorMessageBuilder.withBaseResponseList(messages).show(it) } }
                success()
            }
            cartAdapter?.releaseAllLockers()
        }
    }

    /**
     * Analytics rows follow the cart rows, hot deal rows counted within their own list, as the
     * adapter binds them.
     */
    private fun CartItem.analyticsItem(): AnalyticsItem? {
        val cart = viewModel.cart.value ?: return null
        // An item missing from the main list is looked up in the hot deal list. When it is in
        // neither list the index is -1 and getOrNull returns null, so no analytics event is sent.
        // With no cart yet the result is also null.
        val index = cart.cartItemList.indexOf(this).takeIf { it >= 0 } ?: cart.hotDeal?.cartItemList?.indexOf(this) ?: -1
        return viewModel.cartAnalyticsItem.value?.items?.getOrNull(index)
    }

    /**
     * Slides the row's content to uncover its delete button, or back.
     */
    private fun toggleDeleteOption(position: Int) {
        // A row that is off screen has no holder, and the toggle does nothing.
        val holder = binding.cartRecycler.findViewHolderForAdapterPosition(position) as? BaseSwipeOpenViewHolder ?: return
        val open = holder.swipeView.translationX == 0f
        // At 0 the row slides left by the width of its hidden end view; any other offset sets it
        // back to 0.
        holder.swipeView.translationX = if (open) -holder.endHiddenViewSize else 0f
        if (open) holder.notifyEndOpen() else holder.notifyStartOpen()
    }

    private fun showSizes(product: Product) {
        // Products without sizes open no picker.
        val sizes = product.sizes ?: return
        // The unification table is passed only for products whose sizes are unified, and only when
        // unification is enabled. Picking a size adds it with a visible loading message. On
        // success an analytics event is logged, a confirmation is shown and showCartInfoDialog
        // runs. Subscribing to a size sends a deeplink event instead.
        SizeTableBuilder.create(requireContext(), sizes,
            if (product.areSizesUnified) appDataCollection.getUnificationIfEnabled() else null,
            isNotUnifiedChecked = false,
            null, itemPickedAction = { size, _ ->
                SunriseManager.prepareAddToCartEvent(product, sizes.firstOrNull { it.id == size }?.decodedSize)
                viewModel.addToCart(size, getString(R.string.adding_product_to_cart)).subscribeCart {
                    SunriseManager.addToCartEvent()
                    response.data?.analyticsItem?.let { AnalyticsManager.addToCart(it) }
                    ErrorMessageBuilder.withStringRes(R.string.added_product_to_cart).show(requireView())
                    response.showCartInfoDialog(view)
                }
            }, itemSubscribeAction = { size, item, isGuest ->
                NavHelper.deeplinkUri(ProductSizeSubscriptionUri(size, item, product, isGuest)).sendEvent()
            }).show()
    }

    /**
     * A cart over the product limit gets the limit screen instead of the checkout.
     */
    private fun goToCheckout() {
        // The check uses the last cart held by the LiveData; with no cart loaded the user goes
        // straight to checkout.
        viewModel.cart.value?.productLimitError?.errorMessage?.let {
            masterActivity?.nextFragment(CartLimitFragment.newInstance(it))
            return
        }
        SunriseManager.beginCheckoutEvent()
        viewModel.cartAnalyticsItem.value?.let { AnalyticsManager.beginCheckout(it) }
        NavHelper.endpoint(DeeplinkEndpoints.CHECKOUT).sendEvent()
    }

    override fun onActive() {
        super.onActive()
        // Recommendations are asked for again every time the screen becomes active.
        viewModel.tryRefreshRecommendation()
        toolbarViewModel.update {
            (if (getToolbaredActivity()?.getPreviousFragment() is HomeTabFragment) it.showHome() else it.showBack())
                .hideGenderPicker()
                .setTitle(getString(R.string.title_cart))
                .showExtraButtons()
        }
    }
}
