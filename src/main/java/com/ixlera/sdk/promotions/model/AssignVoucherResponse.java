// Stands in for the missing AssignVoucherResponse: response of the voucher assign calls. No field is read by the SDK.
package com.ixlera.sdk.promotions.model;

public class AssignVoucherResponse {
}
