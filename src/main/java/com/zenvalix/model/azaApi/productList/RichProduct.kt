/*
 * A Product subclass that can also carry an analytics item, and that fills its product fields from
 * another Product through insertData.
 */
package com.zenvalix.model.azaApi.productList

import com.zenvalix.model.analitics.AnalyticsItem

/**
 * Mixture of [Product] with additional fields, such as analytics.
 */
class RichProduct : Product() {

    var analyticsItem: AnalyticsItem? = null

    /**
     * Assigns each listed field by reference, so lists such as sizes and colors are shared with
     * the source. It leaves analyticsItem and any unlisted fields as they were.
     */
    fun insertData(product: Product) {
        id = product.id
        name = product.name
        photoZoom = product.photoZoom
        photoGallery = product.photoGallery
        sizes = product.sizes
        price = product.price
        sellPrice = product.sellPrice
        isProductOfTheDay = product.isProductOfTheDay
        hasSizeTable = product.hasSizeTable
        colors = product.colors
        labels = product.labels
        ean = product.ean
        areSizesUnified = product.areSizesUnified
        productCode = product.productCode
        promotedCoupons = product.promotedCoupons
        pointsLabel = product.pointsLabel
        willBeAvailable = product.willBeAvailable
    }
}
