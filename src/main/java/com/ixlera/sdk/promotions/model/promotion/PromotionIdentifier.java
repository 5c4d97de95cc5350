/*
 * Declares the PromotionIdentifier type with no fields or behaviour.
 */
package com.ixlera.sdk.promotions.model.promotion;

public class PromotionIdentifier {
}
