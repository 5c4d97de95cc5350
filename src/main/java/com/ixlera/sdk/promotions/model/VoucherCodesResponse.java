// Stands in for the missing VoucherCodesResponse: response listing the client's assigned vouchers. No field is read by the SDK.
package com.ixlera.sdk.promotions.model;

public class VoucherCodesResponse {
}
