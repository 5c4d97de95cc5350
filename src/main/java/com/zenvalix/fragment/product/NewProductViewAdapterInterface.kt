/*
 * Declares the callbacks a product view raises for user actions: choosing another colour, the size
 * table and size changes, item subscriptions, expanding details, review votes, reviews, styling,
 * links, sharing and the gallery.
 */
package com.zenvalix.fragment.product

import com.zenvalix.model.azaApi.product.ProductColor

interface NewProductViewAdapterInterface {

    fun onOtherProductColorAction(productColor: ProductColor)

    fun onSizeTableOpenAction()

    fun onShowItemSubscription(productId: Long, sizeId: String, isOneSize: Boolean)

    fun onProductDetailsExpand()

    fun onThumbUpAction(id: Long, review: Int)

    fun onShowMoreReviewsAction()

    fun onShowStylization()

    fun onUrlOpenAction(url: String, titleResId: Int)

    fun onSizesChanged(selectedSizePosition: Int?, isOneSizeChecked: Boolean)

    fun onShareAction()

    fun onShowGallery(startIndex: Int)
}
