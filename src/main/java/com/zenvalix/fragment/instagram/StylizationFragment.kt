/*
 * Shows a stylization set as a header image above a product list, with a button that adds the
 * set's products to the wishlist or removes them. The products come from one of two places. They
 * are either fetched by id through loadStylizationDetails or read from the arguments bundle,
 * depending on which newInstance built the fragment. Both paths set detailsLoaded, then call
 * setProductList and setUpWishlistButton, and onActive refreshes the button only after that.
 * Adding a product to the cart goes through a size table, or through a product deeplink when the
 * product has no sizes. The host activity must implement LoadingHandler.
 */
package com.zenvalix.fragment.instagram

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.instagram.StylizationProductAdapter
import com.zenvalix.adapter.instagram.StylizationProductAdapterProvider
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.LoadingHandler
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.azaApi.stylization.StylizationProduct
import com.zenvalix.model.azaApi.stylization.StylizationSetResponse
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.wishlist.ProductForWishlistRequest
import com.zenvalix.model.azaApi.wishlist.ProductsToChangeInWishlist
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductSizeSubscriptionUri
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.WishlistRepository
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.InterfaceImplementationException
import com.zenvalix.util.SizeTableBuilder
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.view.AddToWishListView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StylizationFragment : ToolbarChildFragment() {

    internal val wishlistRepository: WishlistRepository by inject()
    internal val carRepository: CartRepository by inject()
    private val appDataCollection: AppDataCollection by inject()
    /**
     * Scoped to the activity, so the toolbar state is shared with the activity and its other
     * fragments.
     */
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    private var imageUrl: String? = null
    private var username: String? = null
    /**
     * Zero means there is no id; onCreateView loads from the API only when this is positive.
     */
    private var productId: Long = 0
    private var loadingHandler: LoadingHandler? = null

    var productListAdapter: StylizationProductAdapter? = null
    var products: List<StylizationProduct> = listOf()
    /**
     * Stays false until products are known, so onActive does not compute the button state from an
     * empty list before the API answers.
     */
    private var detailsLoaded: Boolean = false

    private var addAllProductsToWishlist: AddToWishListView? = null
    /**
     * Kept so the asynchronous API callback can still find the recycler view after onCreateView
     * has returned.
     */
    private var contentView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_stylization, container, false)
        contentView = view
        addAllProductsToWishlist = view.findViewById(R.id.fab_add_all_products_to_wishlist)
        addAllProductsToWishlist?.setOnClickListener { addAllProdToWishList() }

        // Bundle.getLong returns 0 for a missing key, so list-based instances fall through to the
        // else branch.
        productId = arguments?.getLong(ID_KEY) ?: 0
        imageUrl = arguments?.getString(PHOTO_KEY)
        setImage(view)

        if (productId > 0) loadStylizationDetails()
        else {
            // A missing list key yields an empty list rather than null.
            products = arguments?.getParcelableArrayList<StylizationProduct>(LIST)
                    ?.toList()
                    ?: listOf()
            // Username is read only in this branch, so id-based instances always get the generic
            // title in onActive.
            username = arguments?.getString(USERNAME)

            detailsLoaded = true
            setProductList(view)
            setUpWishlistButton()
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any other context throws; setImage relies on the handler to show loading.
        if (context is LoadingHandler) loadingHandler = context
        else throw InterfaceImplementationException(context, LoadingHandler::class)
    }

    override fun onDetach() {
        loadingHandler = null
        super.onDetach()
    }

    override fun onActive() {
        toolbarViewModel.update {
            it
                    .hideExtraButtons()
                    .setTitle(username ?: requireContext().getString(R.string.stylization_products))
                    .showBack()
        }
        // Re-evaluated on every activation because the wishlist may have changed on another
        // screen; post defers the check until the button's view is processing messages.
        if (detailsLoaded) addAllProductsToWishlist?.post { setUpWishlistButton() }
    }

    /**
     * Selected means every product is already in the wishlist, and that includes an empty list,
     * since any on an empty list is false. Example: with three products and one missing, any is
     * true, so selected is false.
     */
    private fun setUpWishlistButton() {
        if (products?.any { !wishlistRepository.isProductInWishlist(it.productId) } == true) {
            addAllProductsToWishlist?.isSelected = false
        } else {
            addAllProductsToWishlist?.isSelected = true
        }
    }

    /**
     * The button toggles. It first collects only the products missing from the wishlist and adds
     * them. Only when none are missing does it collect the present ones and delete them. Example:
     * with 2 of 3 products present, only the 1 missing product is added; with 3 of 3 present, all
     * 3 are deleted.
     */
    private fun addAllProdToWishList() {
        // add products to wishlist
        val products: MutableList<ProductForWishlistRequest> = mutableListOf()
        this.products?.forEach { if (!wishlistRepository.isProductInWishlist(it.productId)) products.add(ProductForWishlistRequest(it.productId)) }
        if (products.size > 0) {
            // The request is tagged with the stylization list name, and the toast is attached to
            // the button.
            initLoadToast().setText(getString(R.string.loading)).setAttachedViews(listOf(addAllProductsToWishlist)).show()
            (wishlistRepository.addProductsToWishlist(ProductsToChangeInWishlist(products).apply { listName = AnalyticsConst.Params.Values.stylization })).bindToLifeCycle().subscribeAzaResponse({
                onError {
                    // UI changes on error are posted to the button so they run on its view thread.
                    addAllProductsToWishlist?.post {
                        loadToast?.error()
                        addAllProductsToWishlist?.isSelected = false
                    }
                }
                onSuccess {
                    loadToast?.success()
                    addAllProductsToWishlist?.isSelected = true
                    // An add event is sent for every product now in the wishlist, which includes
                    // products that were already there before this request.
                    this@StylizationFragment.products.forEach { product ->
                        if (wishlistRepository.isProductInWishlist(product.productId)) {
                            SunriseManager.prepareAddToWishlistEvent(product.toProduct()).addToWishlistEvent()
                        }
                    }
                    // Per-item analytics come from the repository's latest analyticsItem value; a
                    // null value means nothing is reported.
                    val items: List<AnalyticsItem> = wishlistRepository.analyticsItem.value?.items
                        ?: ArrayList()
                    for (item: AnalyticsItem in items) {
                        AnalyticsManager.addToWishlist(item)
                    }

                    // Rebinds every row so each product's wishlist state reflects the change.
                    productListAdapter?.notifyDataSetChanged()
                }
            })
        } else {
            // delete products from wishlist
            this.products?.forEach { if (wishlistRepository.isProductInWishlist(it.productId)) products.add(ProductForWishlistRequest(it.productId)) }
            // Reaching this point means the add list was empty, so it now holds only products
            // currently in the wishlist.
            if (products.size > 0) {
                initLoadToast().setText(getString(R.string.deleting)).setAttachedViews(listOf(addAllProductsToWishlist)).show()
                wishlistRepository.deleteProductsFromWishlist(ProductsToChangeInWishlist(products)).bindToLifeCycle().subscribeAzaResponse({
                    onError {
                        addAllProductsToWishlist?.post {
                            loadToast?.error()
                            addAllProductsToWishlist?.isSelected = false
                        }
                    }
                    onSuccess {
                        loadToast?.success()
                        // After removal, not every product is in the wishlist, so the button is
                        // unselected.
                        addAllProductsToWishlist?.isSelected = false
                        this@StylizationFragment.products.forEach { product ->
                            if (!wishlistRepository.isProductInWishlist(product.productId)) {
                                SunriseManager.prepareRemoveFromWishlistEvent(product.toProduct()).removeFromWishlistEvent()
                            }
                        }

                        productListAdapter?.notifyDataSetChanged()
                    }
                })
            }
        }
    }

    /**
     * When the response has no product list, nothing changes: detailsLoaded stays false and no
     * adapter is created. On failure, the error is reported only if the view still exists.
     */
    fun loadStylizationDetails() {
        apiDataSource.getStylization(productId).bindToLifeCycle().subscribeWith(
                object : AzaApiCallback<StylizationSetResponse>() {
                    override fun onResult(result: StylizationSetResponse) {
                        if (result.data?.products != null) {
                            detailsLoaded = true
                            products = result.data?.products ?: listOf()
                            // Passes contentView because this callback is not tied to the
                            // onCreateView call that inflated it.
                            setProductList(contentView)
                            setUpWishlistButton()
                        }
                    }

                    override fun onFailure(error: AzaApiError) {
                        view?.let { NetworkHelper.onResponseFailure(it, error) }
                    }
                }
        )
    }

    /**
     * Creates a new adapter on each call. The provider exposes the fragment's products through a
     * getter, so the adapter always reads the current list.
     */
    private fun setProductList(view: View?) {
        val recyclerView: RecyclerView? = view?.findViewById(R.id.rv_products_instagram_details)
        productListAdapter = StylizationProductAdapter(provider = object : StylizationProductAdapterProvider() {
            override fun showProduct(product: StylizationProduct) {
                val productIds: MutableList<Product> = mutableListOf()
                for (p: StylizationProduct in this@StylizationFragment.products) {
                    productIds.add(p.toProduct())
                }
                // Opens the tapped product through its product deeplink.
                NavHelper.deeplinkUri(product.toProduct().toProductUri()).sendEvent()
            }

            override val context get() = this@StylizationFragment.context
            override val activity get() = this@StylizationFragment.activity
            override val collection get() = this@StylizationFragment.products
            override fun onAddToCart(product: StylizationProduct) {
                setUpAndShowSizesBottomSheetDialog(product.toProduct(), null)
            }
            // This cast requires the activity to be a LifecycleOwner.
            override val lifeCycle get() = this@StylizationFragment.activity as LifecycleOwner
            // Reading this requires masterActivity and its baseActivity to be non-null.
            override val baseActivity get() = this@StylizationFragment.masterActivity?.baseActivity!!
        })
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.isFocusable = false
        recyclerView?.adapter = productListAdapter
        // The adapter was assigned just above, so this refreshes the newly attached list.
        productListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Asks the handler to show loading, then passes the argument URL, which may be null, to the
     * image loader.
     */
    private fun setImage(view: View) {
        val image: ImageView? = view.findViewById(R.id.mainImg)
        val imageUrl = imageUrl
        loadingHandler?.showLoading()
        ImageLoader.loadImage(context, imageUrl, image)
    }

    /**
     * Does nothing once the fragment is detached. A product without sizes opens its product page
     * instead. Otherwise the size table applies unification only for unified sizes. Its first
     * callback adds the chosen size to the cart, and its second opens the size-subscription screen
     * with the given analytics item.
     */
    private fun setUpAndShowSizesBottomSheetDialog(product: Product, analyticsItem: AnalyticsItem?) {
        if (context == null) return

        if (product.sizes == null) {
            NavHelper.deeplinkUri(product.toProductUri()).sendEvent()
        } else
            SizeTableBuilder.create(requireContext(),
                    product.sizes!!,
                    if (product.areSizesUnified) appDataCollection.getUnificationIfEnabled() else null,
                    false,
                    null,
                    { sizeId, _ ->
                        val lt = initLoadToast().setText(getString(R.string.adding_product_to_cart)).setTranslationY(view?.bottom?.minus(
                                resources.getDimensionPixelSize(R.dimen.loading_toast_y_offset)
                        ) ?: resources.getDimensionPixelSize(R.dimen.loading_toast_default_y_offset)).show()

                        // Prepares the event with the decoded size of the chosen size id, or null
                        // when no size matches; the event itself is sent only after the cart
                        // request succeeds.
                        SunriseManager.prepareAddToCartEvent(product, product.sizes?.find { ps -> ps.id == sizeId }?.decodedSize)
                        carRepository.addToCart(sizeId).bindToLifeCycle().subscribeAzaResponse({
                            onError {
                                // The error is shown on the view if it still exists, and the toast
                                // update is forced onto the UI thread.
                                view?.let { it1 -> NetworkHelper.onResponseError(it1, error) }
                                activity?.runOnUiThread { lt.error() }
                            }
                            onSuccess {
                                lt.success()
                                SunriseManager.addToCartEvent()
                                carRepository.analyticsItem.value?.let { it1 -> AnalyticsManager.addToCart(it1) }
                                // On success, the cart response shows its cart info dialog on this
                                // fragment's view.
                                response.showCartInfoDialog(view)
                            }
                        })
                    },
                    { id, name, isSubscribed ->
                        NavHelper.deeplinkUri(ProductSizeSubscriptionUri(id, name, product, isSubscribed))
                                .addExtra(analyticsItem)
                                .sendEvent()
                    }).show()
    }

    /**
     * Bundle keys shared by both factories and onCreateView.
     */
    companion object {
        private const val ID_KEY = "ID"
        private const val PHOTO_KEY = "PHOTO"
        private const val LIST = "LIST"
        private const val USERNAME = "USERNAME"

        /**
         * Builds an instance that loads its products from the API; the id must be positive to
         * trigger the load.
         */
        fun newInstance(id: Long, initPhoto: String): StylizationFragment {
            val fragment = StylizationFragment()
            val arguments = Bundle()
            arguments.putLong(ID_KEY, id)
            arguments.putString(PHOTO_KEY, initPhoto)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Builds an instance with a ready product list, which is copied into an ArrayList because
         * putParcelableArrayList takes that type.
         */
        fun newInstance(products: List<StylizationProduct>, initPhoto: String, username: String?): StylizationFragment {
            val fragment = StylizationFragment()
            val arguments = Bundle()
            arguments.putString(PHOTO_KEY, initPhoto)
            arguments.putString(USERNAME, username)
            arguments.putParcelableArrayList(LIST, ArrayList(products))
            fragment.arguments = arguments
            return fragment
        }
    }
}
