/*
 * Keeps the latest wishlist API result in a replaying processor and derives error, data, analytics
 * and count streams from it. Each fetch or change call runs the API on the IO scheduler and maps
 * the raw reply with mapAzaResponse. Whatever mapped response the Single emits is pushed into the
 * processor, and from there it reaches every derived Flowable and LiveData. Membership checks read
 * the cached wishlist LiveData and start a background refresh when nothing has arrived yet.
 * onClear cancels only refreshes started through updateWishlistDataAsync; callers dispose the
 * Singles they are returned.
 */
package com.zenvalix.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.SimpleEvents
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.wishlist.ProductsToChangeInWishlist
import com.zenvalix.model.azaApi.wishlist.Wishlist
import com.zenvalix.model.azaApi.wishlist.WishlistResponse
import com.zenvalix.services.aza.WishlistApi
import com.zenvalix.utils.filterError
import com.zenvalix.utils.filterSuccess
import com.zenvalix.utils.mapNotNull
import com.zenvalix.utils.plusAssign
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

class WishlistRepository(private val apiDataSource: WishlistApi) {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Holds the most recent response, whether success or error, and replays it to each new
     * subscriber. It is fed only by onSuccessUpdate.
     */
    private val lastApiResponseStream: BehaviorProcessor<AzaResponse<WishlistResponse>> = BehaviorProcessor.create()
    fun getErrorStream(): Flowable<AzaResponse.Error<WishlistResponse>> {
        // Skip an error that the processor would replay from its cached value
        val sourceErrorStream: Flowable<AzaResponse<WishlistResponse>> = lastApiResponseStream.value?.let { aza ->
            if (aza.isError) {
                // When the cached item is an error, skip(1) drops that replayed item. A new
                // subscriber then sees only errors that happen after it subscribes.
                lastApiResponseStream.skip(1)
            } else {
                // Null falls through the elvis to the plain processor. An empty processor takes
                // the same path.
                null
            }
        } ?: lastApiResponseStream
        return sourceErrorStream.filterError()
    }

    /**
     * Emits only success responses whose data is non-null.
     */
    private val dataStream: Flowable<Wishlist> = lastApiResponseStream.filterSuccess()
            .mapNotNull { aza: AzaResponse.Success<WishlistResponse> ->
                aza.response.data
            }

    /**
     * Analytics come from the success payload's data or directly from the error object. mapNotNull
     * drops any null results.
     */
    private val analyticsStream: Flowable<AnalyticsItem> = lastApiResponseStream.mapNotNull {
        if (it.isSuccess) {
            it.forceMapSuccess().response.data?.analyticsItem
        } else {
            it.forceMapError().analyticsItem
        }
    }

    val wishlist: LiveData<Wishlist> = dataStream.toLiveData()
    val analyticsItem: LiveData<AnalyticsItem> = analyticsStream.toLiveData()

    /**
     * distinctUntilChanged keeps observers quiet unless the item count changes. For example, a
     * refresh that goes from 3 items to 3 items notifies nobody.
     */
    val wishlistCount: LiveData<Int> = wishlist.map {
        it.wishlistItems.size
    }.distinctUntilChanged()

    fun updateWishlistDataAsync() {
        // The event fires after the processor has been updated, because featchWishlist's own
        // doOnSuccess runs first.
        compositeDisposable += featchWishlist()
                .doOnSuccess {
                    EventBus.post(SimpleEvents.PossibleWishlistUpdate)
                }
                .ignoreElement()
                .subscribe()
    }

    //Actions
    fun featchWishlist(): Single<AzaResponse<WishlistResponse>> {
        return apiDataSource.loadWishlist()
                .subscribeOn(Schedulers.io())
                .mapAzaResponse()
                .doOnSuccess { onSuccessUpdate(it) }
    }

    fun addToWishlist(id: Long): Single<AzaResponse<WishlistResponse>> {
        return apiDataSource.addProductToWishlist(id)
                .subscribeOn(Schedulers.io())
                .mapAzaResponse()
                .doOnSuccess { onSuccessUpdate(it) }
    }

    fun removeFromWishlist(id: Long): Single<AzaResponse<WishlistResponse>> {
        return apiDataSource.deleteFromWishList(id)
                .subscribeOn(Schedulers.io())
                .mapAzaResponse()
                .doOnSuccess { onSuccessUpdate(it) }
    }

    fun addProductsToWishlist(productsToChangeInWishlist: ProductsToChangeInWishlist):
            Single<AzaResponse<WishlistResponse>> {
        return apiDataSource.addProductsToWishlist(productsToChangeInWishlist)
                .mapAzaResponse().subscribeOn(Schedulers.io()).doOnSuccess { onSuccessUpdate(it) }
    }

    fun deleteProductsFromWishlist(productsToChangeInWishlist: ProductsToChangeInWishlist
    ): Single<AzaResponse<WishlistResponse>> {
        return apiDataSource.deleteProductsFromWishlist(productsToChangeInWishlist)
                .mapAzaResponse().subscribeOn(Schedulers.io()).doOnSuccess { onSuccessUpdate(it) }
    }

    fun isProductInWishlist(id: Long): Boolean {
        // Null means no wishlist has been delivered yet. The method answers false and starts a
        // refresh so that later calls can answer.
        if (wishlist.value == null) {
            updateWishlistDataAsync()
            return false
        }
        // Each item is mapped to its id and the list is searched. An index of -1 means the product
        // is absent.
        return wishlist.value?.wishlistItems?.map { it.id }?.indexOf(id)?.let { it != -1 } ?: false
    }

    fun isProductInWishlistLive(id: Long): LiveData<Boolean> {
        return wishlist.map {
            it.wishlistItems.map { it.id }.indexOf(id) != -1
        }
    }

    fun addOrRemoveProductFromWishlist(productId: Long): Single<AzaResponse<WishlistResponse>> {
        // defer makes the add or remove choice at subscription time, using the cache as it is
        // then. With an empty cache the check returns false, so the product is added.
        return Single.defer {
            return@defer if (isProductInWishlist(productId)) {
                removeFromWishlist(productId)
            } else {
                addToWishlist(productId)
            }
        }
    }

    //onSuccess assistance
    private fun onSuccessUpdate(it: AzaResponse<WishlistResponse>?) {
        if (it != null) {
            // Error responses arrive here too, because mapAzaResponse turns them into success
            // values of the Single.
            lastApiResponseStream.offer(it)
        }
    }

    //clear
    fun onClear() {
        // clear disposes the tracked refreshes but leaves the composite usable for later ones.
        compositeDisposable.clear()
    }
}
