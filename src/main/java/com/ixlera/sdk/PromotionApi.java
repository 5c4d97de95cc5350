/*
 * Reactive contract for promotion and voucher calls: listing promotions with sorting, ordering,
 * paging and UUID filters, fetching one by UUID or by code, assigning vouchers, listing voucher
 * codes, and exporting or downloading files as raw response bodies.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface PromotionApi {
    Observable<PromotionResponse> getPromotions(String sortBy,
                                                String order,
                                                int limit,
                                                int offset,
                                                boolean includeTitle,
                                                List<String> uuids);

    Observable<SinglePromotionResponse> getPromotionById(String uuid);

    Observable<SinglePromotionResponse> getPromotionByCode(String code);

    /**
     * The two assign calls take their arguments in different orders: customerUuid comes first here
     * and last in assignVoucherCode.
     */
    Observable<AssignVoucherResponse> assignVoucher(String customerUuid, String promotionUuid);

    Observable<AssignVoucherResponse> assignVoucherCode(String code, String customerUuid);

    Observable<VoucherCodesResponse> getVoucherCodes();

    /**
     * The export and download calls return the raw ResponseBody, leaving any parsing or saving of
     * the content to the caller.
     */
    Observable<ResponseBody> exportVoucherCodes(String uuid, String compressionType);

    Observable<ResponseBody> exportVoucherFile(String uuid, String localeLanguage);

    Observable<ResponseBody> exportPromotions(List<PromotionIdentifier> promotions);

    Observable<ResponseBody> downloadPromotions(List<PromotionIdentifier> promotions);
}
