/*
 * Callback that receives the ProductColor of a tapped pager image.
 */
package com.zenvalix.utils.view.image

import com.zenvalix.model.azaApi.productList.ProductColor

fun interface TopCropImageViewClickAction {
    fun onClicked(productColor: ProductColor)
}
