/*
 * Holds the latest cart API reply and derives the cart, bar, messages, analytics and error streams
 * and their LiveData from it. Each request method returns a Single that runs on the IO scheduler,
 * converts the reply with mapAzaResponse and pushes it into one BehaviorProcessor. Only
 * updateCartAsyncData subscribes by itself, keeping its subscription until onClear.
 */
package com.zenvalix.repository

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.cart.CartResponse
import com.zenvalix.model.azaApi.cart.Coupon
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.services.aza.CartApi
import com.zenvalix.utils.filterError
import com.zenvalix.utils.filterSuccess
import com.zenvalix.utils.mapNotNull
import com.zenvalix.utils.plusAssign

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

class CartRepository(private val apiDataSource: CartApi) {

    /**
     * Only onSuccessUpdate feeds this, and a new subscriber gets the held response at once.
     */
    private val lastApiResponseStream = BehaviorProcessor.create<AzaResponse<CartResponse>>()

    private val cartStream = lastApiResponseStream.filterSuccess()
        .mapNotNull { it.response.data?.cart }

    private val barStream = lastApiResponseStream.filterSuccess()
        .mapNotNull { it.response.data?.bar }

    // An error already held by the processor is skipped so subscribers only see new errors
    val errorStream : Flowable<AzaResponse.Error<CartResponse>> get() = lastApiResponseStream.takeIf {
        // Re-evaluated on every read of errorStream, so whether the first item is skipped depends
        // on what the processor holds at that moment.
        lastApiResponseStream.value?.let { response -> response.isError == true }?: false
    }.let {
        it?.skip(1)
    }?.filterError() ?: lastApiResponseStream.filterError()

    private val cartMessageStream = lastApiResponseStream.filterSuccess()
            .mapNotNull { it.response.messages }

    val analyticsStream = lastApiResponseStream.mapNotNull {
        // On success the cart's analytics item wins and the data-level one is the fallback; an
        // error supplies its own; responses with neither are dropped.
        when (it.isSuccess) {
            true -> it.forceMapSuccess().response.data?.cart?.analyticsItem
                ?: it.forceMapSuccess().response.data?.analyticsItem
            false -> it.forceMapError().analyticsItem
        }
    }

    val cart = cartStream.toLiveData()

    val bar = barStream.toLiveData()

    val messages = cartMessageStream.toLiveData()

    val analyticsItem = analyticsStream.toLiveData()

    /**
     * Emits only on change, so a response that leaves the total at 3 does not notify observers
     * again.
     */
    val cartItemsCount = cart.map { it.totalCount }.distinctUntilChanged()

    /**
     * False both when the cart has no shipment address and when no cart value is held yet.
     */
    val checkAddressFilled
        get() = cart.value?.shipmentAddress != null

    private val compositeDisposable = CompositeDisposable()

    fun updateCartAsyncData() {
        // Errors are only printed; the disposable is kept so onClear can cancel an unfinished
        // request.
        compositeDisposable += fetchCart().ignoreElement().subscribe({}, { it.printStackTrace() })
    }

    /**
     * A held success is returned without a request, ignoring fromCart; a held error or no response
     * at all leads to fetchCart.
     */
    fun fetchDataIfNeeded(fromCart: Boolean = false) =
        when (lastApiResponseStream.value) {
            is AzaResponse.Success<CartResponse> -> Single.just(lastApiResponseStream.value!!)
            else -> fetchCart(fromCart)
        }

    /**
     * The processor is updated only when a subscriber receives the reply.
     */
    fun fetchCart(fromCart: Boolean = false) =
        apiDataSource.loadCart(fromCart)
                .subscribeOn(Schedulers.io())
                .mapAzaResponse()
                .doOnSuccess { onSuccessUpdate(it) }
                .doOnError { it.printStackTrace() }

    fun addToCart(sizeId: Long) =
        apiDataSource.addProductToCart(sizeId)
                .subscribeOn(Schedulers.io())
                .mapAzaResponse()
                .doOnSuccess { onSuccessUpdate(it) }
                .doOnError { it.printStackTrace() }

    fun removeFromCart(sizeId: Long) =
        apiDataSource.deleteFromCart(sizeId)
                .subscribeOn(Schedulers.io())
                .mapAzaResponse()
                .doOnSuccess { onSuccessUpdate(it) }
                .doOnError { it.printStackTrace() }

    /**
     * Deferred so the branch is chosen at subscription: a quantity of 0 goes through
     * removeFromCart, any other value is sent as the new quantity.
     */
    fun changeQuantity(sizeId: Long, newQuantity: Int): Single<AzaResponse<CartResponse>> = Single.defer {
        if (newQuantity == 0) removeFromCart(sizeId)
        else
            apiDataSource.changeQuantityOfProductInCart(sizeId, newQuantity)
                    .subscribeOn(Schedulers.io())
                    .mapAzaResponse()
                    .doOnSuccess { onSuccessUpdate(it) }
                    .doOnError { it.printStackTrace() }
    }

    /**
     * Unlike the item methods, the coupon and points calls log no errors; failures reach only the
     * subscriber.
     */
    fun addCoupon(coupon: Coupon) =
        apiDataSource.addCoupon(coupon)
            .subscribeOn(Schedulers.io())
            .mapAzaResponse()
            .doOnSuccess { onSuccessUpdate(it) }

    fun removeCoupon() =
            apiDataSource.removeCoupon()
                    .subscribeOn(Schedulers.io())
                    .mapAzaResponse()
                    .doOnSuccess { onSuccessUpdate(it) }

    fun addPoints(points: Int) =
        apiDataSource.addPoints(points)
            .subscribeOn(Schedulers.io())
            .mapAzaResponse()
            .doOnSuccess { onSuccessUpdate(it) }

    fun removePoints() =
        apiDataSource.removePoints()
            .subscribeOn(Schedulers.io())
            .mapAzaResponse()
            .doOnSuccess { onSuccessUpdate(it) }

    fun onClear() {
        // Disposes pending subscriptions but leaves the container usable for later
        // updateCartAsyncData calls.
        compositeDisposable.clear()
    }

    /**
     * The invoice address is read when this method is called, not at subscription, and is null if
     * no cart value is held.
     */
    fun setAddressToCheckout(addressToCheckout: ShipmentAddress): Single<AzaResponse<CartResponse>> =
            apiDataSource.setAddressToCheckout(addressToCheckout.getAddressToCheck(cart.value?.invoiceAddress))
        .subscribeOn(Schedulers.io())
        .mapAzaResponse()
        .doOnSuccess { onSuccessUpdate(it) }

    /**
     * Every reply a request Single emits, whether success or error, lands here and reaches all
     * derived streams.
     */
    private fun onSuccessUpdate(it: AzaResponse<CartResponse>) {
        lastApiResponseStream.offer(it)
    }


}
