/*
 * View model for the cart screen. Cart, bar and analytics LiveData are passed through from
 * CartRepository, and recommendations are mapped from the recommendation task. Each cart call goes
 * through handle(), which adds loading state and error mapping, and is returned for the fragment
 * to subscribe. Only recommendation fetches are subscribed here; they are kept in a
 * CompositeDisposable that is cleared in onCleared.
 */
package com.zenvalix.fragment.cart

import androidx.lifecycle.map

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.cart.CartItem
import com.zenvalix.model.azaApi.cart.CartResponse
import com.zenvalix.model.azaApi.cart.Coupon
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.screens.base.BaseViewModel
import com.zenvalix.tasks.recommendation.GetRecommendationTask
import com.zenvalix.utils.RxErrorHandler
import com.zenvalix.utils.handleError
import com.zenvalix.utils.plusAssign

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CartFragmentViewModel(
    private val errorHandler: RxErrorHandler,
    private val cartRepository: CartRepository,
    private val userRepository: UserRepository,
    private val recommendationTask: GetRecommendationTask,
) : BaseViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val cart = cartRepository.cart
    val bar = cartRepository.bar
    val cartAnalyticsItem = cartRepository.analyticsItem
    /**
     * Every emission of the task is mapped again into a fresh list of Product.
     */
    val recommendations = recommendationTask.liveData.map { it.map { Product(it) } }

    /**
     * The profile is made sure of first, because the points row is shown only to rewards program
     * members. Like the calls below, it is returned unsubscribed; the caller owns the subscription.
     */
    fun refresh(silently: Boolean = true) =
        (if (userRepository.isUserLoggedIn) userRepository.fetchDataIfNeeded().ignoreElement().onErrorComplete() else Completable.complete())
            .andThen(cartRepository.fetchCart(true))
            .handle(silently)

    /**
     * Every call adds a new subscription and none is cancelled early; all of them are cleared
     * together in onCleared.
     */
    fun tryRefreshRecommendation() {
        compositeDisposable.plusAssign(
            recommendationTask.invoke().subscribe()
        )
    }

    /**
     * Quantity changes are silent, addToCart passes silently = false with a message, and the other
     * calls use handle's defaults (silently = false, no message).
     */
    fun changeQuantity(item: CartItem, newQuantity: Int) =
        cartRepository.changeQuantity(item.sizeId, newQuantity).handle(true)

    fun removeFromCart(item: CartItem) = cartRepository.removeFromCart(item.sizeId).handle()

    fun addToCart(sizeId: Long, message: String) = cartRepository.addToCart(sizeId).handle(false, message)

    fun addCoupon(code: String) = cartRepository.addCoupon(Coupon(code)).handle()

    fun removeCoupon() = cartRepository.removeCoupon().handle()

    fun addPoints(points: Int) = cartRepository.addPoints(points).handle()

    fun removePoints() = cartRepository.removePoints().handle()

    /**
     * Loading state is set first, then network errors are mapped, passed to errorHandler and
     * finally mapped by mapErrors; the silently and message flags go only to mapLoadingState.
     */
    private fun Single<AzaResponse<CartResponse>>.handle(silently: Boolean = false, message: String? = null) =
        mapLoadingState(silently, message)
            .mapNetworkErrors()
            .handleError(errorHandler)
            .mapErrors()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
