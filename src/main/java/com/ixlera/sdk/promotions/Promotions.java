/*
 * Static entry point to the promotions API: init installs a single PromotionApi, and every other
 * public method wraps one of its Observable calls in a BasicDataApiCall or BasicApiCall. onMain
 * makes each network call subscribe on the io scheduler and deliver on the Android main thread, so
 * callers may update UI from the results. init must run first, since the other methods call
 * straight into api, which is null before that.
 */
package com.ixlera.sdk.promotions;

import com.ixlera.sdk.PromotionApi;
import com.ixlera.sdk.PromotionServiceImpl;
import com.ixlera.sdk.core.net.BasicApiCall;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class Promotions {

    private static PromotionApi api = null;

    /**
     * Initializes the module. May be called only once.
     */
    public static void init() {
        // A second call throws ExceptionInInitializerError rather than replacing the installed
        // api.
        if (api != null) {
            throw new ExceptionInInitializerError("Init method can be called only once");
        }
        api = PromotionServiceImpl.getInstance();
    }

    /**
     * The client's promotions; status and type are comma-separated filters, null for all.
     */
    public static IDataApiCall<PromotionResponse> getPromotions(String status, String type, int limit, int page, boolean includeMeta, List<String> sort) {
        // All arguments go to the api unchanged; limit, page and sort are not checked here.
        return new BasicDataApiCall<>(onMain(api.getPromotions(status, type, limit, page, includeMeta, sort)));
    }

    public static IDataApiCall<SinglePromotionResponse> getPromotionByUuid(String uuid) {
        return new BasicDataApiCall<>(onMain(api.getPromotionById(uuid)));
    }

    public static IDataApiCall<SinglePromotionResponse> getPromotionByCode(String code) {
        return new BasicDataApiCall<>(onMain(api.getPromotionByCode(code)));
    }

    /**
     * Activates the promotion given by its uuid or, with a null uuid, by its code.
     */
    public static IApiCall activatePromotion(String uuid, String code) {
        return new BasicApiCall<>(onMain(api.exportVoucherCodes(uuid, code)));
    }

    public static IApiCall deactivatePromotion(String uuid, String code) {
        return new BasicApiCall<>(onMain(api.exportVoucherFile(uuid, code)));
    }

    /**
     * Passes both uuids to the api; the response data arrives as an untyped map.
     */
    public static IDataApiCall<AssignVoucherResponse> assignVoucher(String promotionUuid, String codeUuid) {
        return new BasicDataApiCall<>(onMain(api.assignVoucherCode(promotionUuid, codeUuid)));
    }

    /**
     * Like assignVoucher, but returns the voucher of that pool the client already holds.
     */
    public static IDataApiCall<AssignVoucherResponse> getOrAssignVoucher(String promotionUuid, String codeUuid) {
        return new BasicDataApiCall<>(onMain(api.assignVoucher(promotionUuid, codeUuid)));
    }

    /**
     * Returns a VoucherCodesResponse, whose data is a list of untyped maps.
     */
    public static IDataApiCall<VoucherCodesResponse> getAssignedVouchers() {
        return new BasicDataApiCall<>(onMain(api.getVoucherCodes()));
    }

    /**
     * subscribeOn moves the request onto the io scheduler, and observeOn delivers results and
     * errors on the main thread.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
