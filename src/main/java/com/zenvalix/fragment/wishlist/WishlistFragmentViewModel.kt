/*
 * Backs the wishlist screen by exposing wishlist items, recommendations and errors as LiveData
 * derived from the repositories, and by starting requests on demand. Fetch, remove and
 * recommendation calls are subscribed here and kept in one CompositeDisposable, which onCleared
 * clears. Each request chain runs mapNetworkErrors, then handleError with rxErrorHandler, then
 * mapErrors, in that order.
 */
package com.zenvalix.fragment.wishlist

import androidx.lifecycle.map

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.cart.CartResponse
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.WishlistRepository
import com.zenvalix.screens.base.BaseViewModel
import com.zenvalix.tasks.recommendation.GetRecommendationTask
import com.zenvalix.utils.RxErrorHandler
import com.zenvalix.utils.handleError
import com.zenvalix.utils.mapNotNull
import com.zenvalix.utils.plusAssign

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

import timber.log.Timber

class WishlistFragmentViewModel(
    private val rxErrorHandler: RxErrorHandler,
    private val wishlistRepository: WishlistRepository,
    private val cartRepository: CartRepository,
    private val getRecommendationTask: GetRecommendationTask,
) : BaseViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val error = wishlistRepository.getErrorStream().mapNotNull { it.error }

    /**
     * Every product in one list is built with the same wishlist-level analyticsItem.
     */
    val wishlist = wishlistRepository.wishlist.map { w -> w.wishlistItems.map { it.toRichProduct(w.analyticsItem) } }
    val recommendations = getRecommendationTask.liveData.map { it.map { Product(it) } }


    val cartAnalyticsItem = cartRepository.analyticsItem


    /**
     * silently defaults to true and goes to mapLoadingState. Results reach observers only through
     * wishlist and error, because this subscription is kept only so it can be disposed.
     */
    fun refresh(silently: Boolean = true) =
        compositeDisposable.plusAssign(
            wishlistRepository.featchWishlist()
                .mapLoadingState(silently)
                .mapNetworkErrors()
                .handleError(rxErrorHandler)
                .mapErrors()
                .subscribe()
        )

    fun tryRefreshRecommendation() {
        compositeDisposable.plusAssign(
            getRecommendationTask.invoke().subscribe()
        )
    }

    fun removeFromWishlist(id: Long, message: String) {
        compositeDisposable.plusAssign(
            wishlistRepository.removeFromWishlist(id)
                .mapNetworkErrors()
                .handleError(rxErrorHandler)
                .mapErrors()
                .subscribe()
        )
    }

    /**
     * This call is neither subscribed nor tracked, so the caller must subscribe. It passes false
     * and message to mapLoadingState.
     */
    fun addToCart(sizeId: Long, message: String): Single<AzaResponse<CartResponse>> =
        cartRepository.addToCart(sizeId)
            .mapLoadingState(false, message)
            .mapNetworkErrors()
            .handleError(rxErrorHandler)
            .mapErrors()


    override fun onCleared() {
        Timber.e("WishlistFragmentViewModel onCleared()")
        super.onCleared()
        // Clearing disposes every tracked subscription, so pending requests stop along with the
        // ViewModel.
        compositeDisposable.clear()
    }
}
