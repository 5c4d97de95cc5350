/*
 * Holds the state of a product screen: the current product id, its GetProductTask and a gate over
 * the loaded product data. fetchIfNeeded drives loading through an Rx chain and posts view events.
 * The LiveData getters build a new chain on each access and record it in handedOut, so
 * clearObservers can detach every chain from a lifecycle owner. changeColor posts ClearObservers,
 * swaps the id, gate and task, then posts SetUpObservers so the view re-reads the getters against
 * the new task. Rx subscriptions are collected in compositeDisposable and released in onCleared.
 */
package com.zenvalix.fragment.product

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.cart.CartResponse
import com.zenvalix.model.azaApi.product.ProductData
import com.zenvalix.model.azaApi.product.ProductViewResponse
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.azaApi.wishlist.WishlistResponse
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.WishlistRepository
import com.zenvalix.screens.base.ViewEventViewModel
import com.zenvalix.tasks.GetProductTask
import com.zenvalix.tasks.ProductTaskCollection
import com.zenvalix.tasks.gate.GateDataTask
import com.zenvalix.tasks.gate.NotNullCondition
import com.zenvalix.tasks.recommendation.GetSimilarProductsTask
import com.zenvalix.utils.RxErrorHandler
import com.zenvalix.utils.handleError
import com.zenvalix.utils.filterError
import com.zenvalix.utils.filterNotNull
import com.zenvalix.utils.plusAssign

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

class NewProductViewModel(
    var productId: Long,
    private val rxErrorHandler: RxErrorHandler,
    private val cartRepository: CartRepository,
    private val wishlistRepository: WishlistRepository,
    private val productTaskCollection: ProductTaskCollection
) : ViewEventViewModel<NewProductViewEvents>() {

    /**
     * Replaced each time similarProducts sees a new product code; earlier subscriptions stay in
     * compositeDisposable until onCleared.
     */
    private var similarProductsTask: GetSimilarProductsTask? = null
    /**
     * Holds the fetch and similar-products subscriptions; it is cleared only in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()
    /** What productData, error, isInWishlistLive and similarProducts built since the last clearObservers, for it to detach. */
    private val handedOut = mutableListOf<LiveData<*>>()

    /**
     * Reassigned by changeColor, and the getters read it when they are accessed, so chains built
     * earlier stay on the old task.
     */
    private var getProductTask: GetProductTask = productTaskCollection.provideTaskForId(productId)
    private var fullProductGate = initProductGate()

    private fun setSimilarProductsTask(task: GetSimilarProductsTask?) {
        similarProductsTask = task
        // A null task is stored without starting any load.
        similarProductsTask?.invoke()?.subscribe()?.let {
            compositeDisposable += it
        }
    }

    fun isInWishlist(): Boolean = wishlistRepository.isProductInWishlist(productId)

    /**
     * Each call adds a new LiveData to handedOut.
     */
    fun isInWishlistLive(): LiveData<Boolean> = wishlistRepository.isProductInWishlistLive(productId).also { handedOut += it }

    fun invalidateCache() = getProductTask.invalidateCache()

    val productData: LiveData<ProductData>
        get() {
            // The mediator forwards only Success values, so loading and error states never reach
            // productData observers.
            val liveData = getProductTask.liveData
            val mediatorLiveData = MediatorLiveData<AzaResponse.Success<ProductViewResponse>>()
            mediatorLiveData.addSource(liveData) {
                if (it is AzaResponse.Success<*>) {
                    @Suppress("UNCHECKED_CAST")
                    mediatorLiveData.value = it as AzaResponse.Success<ProductViewResponse>
                }
            }
            // Seeds the mediator with an already loaded Success, so it holds a value right away.
            if (liveData.value is AzaResponse.Success<*>) {
                mediatorLiveData.value = liveData.value as AzaResponse.Success<ProductViewResponse>
            }
            // data!! throws if a Success response carries null data.
            return Transformations.map(mediatorLiveData) { it.response.data!! }.also { handedOut += it }
        }

    fun getFullProductGate(): GateDataTask<ProductData> = fullProductGate

    /**
     * Built on each access from the current productData chain, so after changeColor it follows the
     * new product.
     */
    val similarProducts: LiveData<List<Product>>
        get() = Transformations.switchMap(Transformations.map(productData) { it.productDetails.productCode }
            .filterNotNull()) { productCode ->
            setSimilarProductsTask(GetSimilarProductsTask(productCode))
            // The !! holds because setSimilarProductsTask has just stored a non-null task.
            Transformations.map(similarProductsTask!!.liveData) { response ->
                response.products.map { Product(it) }
            }
        }.also { handedOut += it }

    val cartItemsCount: LiveData<Int> = cartRepository.cartItemsCount

    val error: LiveData<ResponseModelBase>
        get() = getProductTask.liveData.filterError().also { handedOut += it }

    /**
     * Invalidates the cached product when the task needs a reload, then loads it and
     * posts [NewProductViewEvents.ProductNotFound] or [NewProductViewEvents.ScrollToTop].
     */
    fun fetchIfNeeded(silentMode: Boolean = true) {
        // Dropping the cache first makes the following invoke load the product again.
        if (getProductTask.needForReload) {
            getProductTask.invalidateCache()
        }
        getProductTask.invoke()
            .mapLoadingState(silentMode)
            .mapNetworkErrors()
            .handleError(rxErrorHandler)
            .mapErrors()
            .map {
                // An error whose response has data gives no event; an error with null data gives
                // ProductNotFound.
                if (it.isError && it.response?.data == null) {
                    postViewEvent(NewProductViewEvents.ProductNotFound)
                }
                it
            }
            .doOnSuccess {
                // Every item that passes the map reaches this step, error responses included, so
                // ScrollToTop also follows ProductNotFound.
                postViewEvent(NewProductViewEvents.ScrollToTop)
            }
            .subscribe()
            .let {
                compositeDisposable += it
            }
    }

    fun changeColor(productId: Long) {
        // ClearObservers is posted before the id, gate and task change and SetUpObservers after,
        // so the view's teardown and rebuild bracket the switch.
        postViewEvent(NewProductViewEvents.ClearObservers)

        this.productId = productId
        fullProductGate = initProductGate()
        getProductTask = productTaskCollection.provideTaskForId(this.productId)

        postViewEvent(NewProductViewEvents.SetUpObservers)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every load subscription still held.
        compositeDisposable.clear()
    }

    fun onAddToWishlistClicked(): Single<AzaResponse<WishlistResponse>> {
        // Uses productId as it stands now, which changeColor may have replaced.
        return wishlistRepository.addOrRemoveProductFromWishlist(productId)
    }

    fun addToCart(id: Long): Single<AzaResponse<CartResponse>> {
        return cartRepository.addToCart(id)
    }

    fun clearObservers(viewLifecycleOwner: LifecycleOwner) {
        // cartItemsCount is a single fixed LiveData, so it is detached directly.
        cartItemsCount.removeObservers(viewLifecycleOwner)
        // productData, error, isInWishlistLive and similarProducts build new LiveData objects on
        // each call, so the ones they handed out are detached.
        handedOut.forEach { it.removeObservers(viewLifecycleOwner) }
        // Emptied so the next round records only the chains built after it.
        handedOut.clear()
    }

    /**
     * check and provide read getProductTask when called, not when the gate is built; provide's !!
     * relies on check having returned true first.
     */
    private fun initProductGate() = GateDataTask(object : NotNullCondition<ProductData> {
        override fun check() =
            getProductTask.getDataOrNull()?.response?.data != null

        override fun provide(): ProductData =
            getProductTask.getDataOrNull()!!.response!!.data!!
    })
}
