package com.ixlera.sdk.promotions.model;

public class VoucherCodesResponse {
}
