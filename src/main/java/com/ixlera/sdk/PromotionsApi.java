/*
 * Retrofit description of the promotion and voucher HTTP endpoints, each returning an RxJava
 * Observable of a parsed response or a raw ResponseBody. Paths are relative and resolve against
 * the base URL of the Retrofit instance that builds this interface. With Retrofit's RxJava adapter
 * the request is sent on subscription, not when the method is called.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.promotions.model.AssignVoucherPayload;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.ActivatePromotion;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PromotionsApi {

    /**
     * Values marked encoded=true are sent exactly as given, so callers must escape them; each
     * element of sort becomes its own parameter, e.g. ["a","b"] gives sort=a&sort=b.
     */
    @GET("v4/promotions/promotion/get-for-client")
    Observable<PromotionResponse> getPromotions(
            @Query(value = "status", encoded = true) String status,
            @Query(value = "type", encoded = true) String type,
            @Query("limit") int limit,
            @Query("page") int page,
            @Query("includeMeta") boolean includeMeta,
            @Query(value = "sort", encoded = true) List<String> sort);


    @POST("v4/promotions/promotion/activate")
    Observable<ResponseBody> activatePromotion(@Body ActivatePromotion activatePromotion);

    /**
     * The whole list is converted into a single request body, so one call covers all identifiers.
     */
    @POST("v4/promotions/promotion/batch-activate")
    Observable<ResponseBody> batchActivatePromotions(@Body List<PromotionIdentifier> promoIdentifiers);

    @POST("v4/promotions/promotion/deactivate")
    Observable<ResponseBody> deactivatePromotion(@Body ActivatePromotion activatePromotion);

    /**
     * The uuid is URL-encoded into the path by Retrofit, since encoded is not set;
     * getPromotionByCode treats the code the same way.
     */
    @GET("v4/promotions/promotion/get-item-for-client/uuid/{uuid}")
    Observable<SinglePromotionResponse> getPromotionByUuid(@Path("uuid") String uuid);

    @GET("v4/promotions/promotion/get-item-for-client/code/{code}")
    Observable<SinglePromotionResponse> getPromotionByCode(@Path("code") String code);

    @POST("v4/promotions/promotion/batch-deactivate")
    Observable<ResponseBody> batchDeactivatePromotions(@Body List<PromotionIdentifier> promoIdentifier);

    @GET("v4/vouchers/item/get-assigned")
    Observable<VoucherCodesResponse> getAssignedVouchers();

    @POST("v4/vouchers/item/assign")
    Observable<AssignVoucherResponse> assignVoucher(@Body AssignVoucherPayload assignVoucherPayload);

    @POST("v4/vouchers/item/get-or-assign")
    Observable<AssignVoucherResponse> getOrAssignVoucher(@Body AssignVoucherPayload assignVoucherPayload);
}
