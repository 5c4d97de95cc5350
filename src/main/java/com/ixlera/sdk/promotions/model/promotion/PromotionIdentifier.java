// Stands in for the missing PromotionIdentifier: one promotion in a batch activate/deactivate body. No field is read by the SDK.
package com.ixlera.sdk.promotions.model.promotion;

public class PromotionIdentifier {
}
