/*
 * Provides promotion and voucher calls as RxJava Observables. Each method first waits on
 * refresher.refreshIfNeeded(), then flat-maps the emitted AccountSession into one request on the
 * api proxy. The session value is never read; the refresh only makes the request run after the
 * session check. Callers get one shared, lazily created instance through getInstance. Only
 * getPromotions chooses a scheduler. In the other methods, both the refresh and the request run on
 * whatever scheduler the subscriber picks, or on the subscribing thread if it picks none.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.net.service.RefreshingApiService;
import com.ixlera.sdk.promotions.model.AssignVoucherPayload;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.ActivatePromotion;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class PromotionServiceImpl extends RefreshingApiService<PromotionsApi> implements PromotionApi {
    /**
     * The single shared instance, created on the first getInstance call and then kept in this
     * static field.
     */
    private static PromotionApi instance;

    private PromotionServiceImpl() {
        // The constructor is private, so getInstance is the only way to build this service, and
        // every caller shares the config taken from ApiConfig2.getInstance().
        super(ApiConfig2.getInstance(), null, PromotionsApi.class);
    }

    /**
     * Creates the service on the first call and returns that same object on every later call.
     */
    public static PromotionApi getInstance() {
        if (instance == null) {
            instance = new PromotionServiceImpl();
        }
        return instance;
    }

    @Override
    public Observable<PromotionResponse> getPromotions(String query, String sort, int page, int size, boolean activated, List<String> tags) {
        // subscribeOn(Schedulers.io()) moves the subscription to RxJava's io scheduler, so the
        // refresh and the request run there. Results also arrive there unless the caller adds
        // observeOn.
        return refresher.refreshIfNeeded().subscribeOn(Schedulers.io()).flatMap(new Function<AccountSession, ObservableSource<PromotionResponse>>() {
            @Override
            public ObservableSource<PromotionResponse> apply(AccountSession accountSession) throws Exception {
                // Every filter argument goes to the request unchanged. For example, page 2 with
                // size 20 asks the api for exactly that page and size, with no clamping here.
                return api.getPromotions(query, sort, page, size, activated, tags);
            }
        });
    }

    @Override
    public Observable<VoucherCodesResponse> getVoucherCodes() {
        // No scheduler is set here, so the refresh and the request start on the subscribing
        // thread.
        return refresher.refreshIfNeeded().flatMap(new Function<AccountSession, ObservableSource<VoucherCodesResponse>>() {
            @Override
            public ObservableSource<VoucherCodesResponse> apply(AccountSession accountSession) throws Exception {
                // Takes no arguments; the request carries no caller-supplied filter.
                return api.getAssignedVouchers();
            }
        });
    }

    @Override
    public Observable<SinglePromotionResponse> getPromotionById(final String uuid) {
        return refresher.refreshIfNeeded().flatMap(new Function<AccountSession, ObservableSource<SinglePromotionResponse>>() {
            @Override
            public ObservableSource<SinglePromotionResponse> apply(AccountSession accountSession) throws Exception {
                // The uuid is passed through as is; it is not checked for null or format.
                return api.getPromotionByUuid(uuid);
            }
        });
    }

    @Override
    public Observable<SinglePromotionResponse> getPromotionByCode(final String code) {
        return refresher.refreshIfNeeded().flatMap(new Function<AccountSession, ObservableSource<SinglePromotionResponse>>() {
            @Override
            public ObservableSource<SinglePromotionResponse> apply(AccountSession accountSession) throws Exception {
                // Looks up a single promotion by its code rather than its uuid, and returns the
                // same response type as getPromotionById.
                return api.getPromotionByCode(code);
            }
        });
    }

    @Override
    public Observable<ResponseBody> exportVoucherCodes(final String uuid, final String format) {
        return refresher.refreshIfNeeded().flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountSession accountSession) throws Exception {
                // Wraps uuid and format in an ActivatePromotion payload, sends it through
                // api.activatePromotion, and emits the raw ResponseBody without parsing it.
                return api.activatePromotion(new ActivatePromotion(uuid, format));
            }
        });
    }

    @Override
    public Observable<AssignVoucherResponse> assignVoucherCode(final String promotionUuid, final String codeUuid) {
        return refresher.refreshIfNeeded().flatMap(new Function<AccountSession, ObservableSource<AssignVoucherResponse>>() {
            @Override
            public ObservableSource<AssignVoucherResponse> apply(AccountSession accountSession) throws Exception {
                // Builds an AssignVoucherPayload from both uuids and sends it through
                // api.assignVoucher. Compare assignVoucher below, which sends the same payload to
                // getOrAssignVoucher.
                return api.assignVoucher(new AssignVoucherPayload(promotionUuid, codeUuid));
            }
        });
    }

    @Override
    public Observable<ResponseBody> exportVoucherFile(final String uuid, final String format) {
        return refresher.refreshIfNeeded().flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountSession accountSession) throws Exception {
                // Sends the same ActivatePromotion payload shape as exportVoucherCodes, but
                // through api.deactivatePromotion, and emits the raw ResponseBody.
                return api.deactivatePromotion(new ActivatePromotion(uuid, format));
            }
        });
    }

    @Override
    public Observable<AssignVoucherResponse> assignVoucher(final String promotionUuid, final String codeUuid) {
        return refresher.refreshIfNeeded().flatMap(new Function<AccountSession, ObservableSource<AssignVoucherResponse>>() {
            @Override
            public ObservableSource<AssignVoucherResponse> apply(AccountSession accountSession) throws Exception {
                // Sends the payload to getOrAssignVoucher, not to the assignVoucher endpoint used
                // by assignVoucherCode.
                return api.getOrAssignVoucher(new AssignVoucherPayload(promotionUuid, codeUuid));
            }
        });
    }

    @Override
    public Observable<ResponseBody> downloadPromotions(final List<PromotionIdentifier> body) {
        return refresher.refreshIfNeeded().flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountSession accountSession) throws Exception {
                // Passes the whole identifier list in one batch request; an empty list is sent as
                // it is.
                return api.batchActivatePromotions(body);
            }
        });
    }

    @Override
    public Observable<ResponseBody> exportPromotions(final List<PromotionIdentifier> body) {
        return refresher.refreshIfNeeded().flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountSession accountSession) throws Exception {
                // Sends the identifier list unchanged through the batch deactivate call and emits
                // the raw ResponseBody.
                return api.batchDeactivatePromotions(body);
            }
        });
    }


}
