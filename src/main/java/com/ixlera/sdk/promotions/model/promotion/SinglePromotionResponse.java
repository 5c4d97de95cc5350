// Stands in for the missing SinglePromotionResponse: response holding one promotion. No field is read by the SDK.
package com.ixlera.sdk.promotions.model.promotion;

public class SinglePromotionResponse {
}
