// Stands in for the missing PromotionResponse: response listing the client's promotions. No field is read by the SDK.
package com.ixlera.sdk.promotions.model.promotion;

public class PromotionResponse {
}
