/*
 * Sends product tracking events to a warehouse endpoint without waiting for the result. The events
 * are listing impressions, product views and add-to-cart. Each call queues a blocking Retrofit
 * request on a three-thread pool with 1-second timeouts and discards any exception, so callers
 * never see failures. Two maps record which EANs were already reported as listed or seen, so
 * callers can check before reporting again and reset them with the clear methods.
 */
package com.zenvalix.manager.analytics

import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.warehouse.WarehouseRetrofitInterface
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AzaAnalytics : KoinComponent {
    val userRepository by inject<UserRepository>()
    val preferenceRepository by inject<PreferenceRepository>()

    /**
     * Only the keys matter; every value stored is false. Keys are added on the caller's thread,
     * before the request is queued.
     */
    var productsMap = HashMap<String, Boolean>(256)
    var productSeenMap = HashMap<String, Boolean>(128)
    /**
     * Gson is set to lenient, so loosely formed JSON responses still parse.
     */
    var warehouseApi: WarehouseRetrofitInterface = Retrofit.Builder()
        .baseUrl(WAREHOUSE_URL)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(
            OkHttpClient.Builder()
                // Logger discards all messages
                .addInterceptor(HttpLoggingInterceptor { }.apply { level = HttpLoggingInterceptor.Level.BODY })
                .connectTimeout(1, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.SECONDS)
                .build()
        )
        .build()
        .create(WarehouseRetrofitInterface::class.java)
    /**
     * At most three requests run at once; further calls wait in the pool's queue.
     */
    var executorService: ExecutorService = Executors.newFixedThreadPool(3)

    fun listingProductUpdate(
        link: String?,
        position: Int,
        page: Int = 0,
        ean: String?,
        price: Float?
    ) {
        // The EAN is recorded before the request runs, so a request that fails still counts as
        // reported.
        ean?.let { productsMap.put(it, false) }
        executorService.execute {
            try {
                warehouseApi.listingProductUpdate(
                    LINK + (link ?: ""),
                    position,
                    page,
                    userRepository.getUserUid(),
                    ean ?: null,
                    preferenceRepository.getUniqueId(),
                    price ?: 0f
                ).execute()
            } catch (e: Exception) {
            }
        }
    }

    fun productSeen(ean: String, price: Float?) {
        productSeenMap.put(ean, false)
        executorService.execute {
            try {
                warehouseApi.productSeen(
                    0,
                    0,
                    userRepository.getUserUid(),
                    ean,
                    preferenceRepository.getUniqueId(),
                    price ?: 0f
                ).execute()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Unlike the other two events, this one records nothing in either map.
     */
    fun addToCart(ean: String?, size: String?, price: Float?) {
        executorService.execute {
            try {
                warehouseApi.productAddToCart(
                    0,
                    0,
                    size,
                    userRepository.getUserUid(),
                    ean,
                    preferenceRepository.getUniqueId(),
                    price ?: 0f
                ).execute()
            } catch (e: Exception) {
            }
        }
    }

    fun hasProductEan(ean: String) = productsMap.containsKey(ean)

    fun hasProductSeenEan(ean: String) = productSeenMap.containsKey(ean)

    /**
     * Clears only the listing map; `productSeenMap` has its own clear.
     */
    fun clearMap() = productsMap.clear()

    fun clearProductSeenMap() = productSeenMap.clear()

}
