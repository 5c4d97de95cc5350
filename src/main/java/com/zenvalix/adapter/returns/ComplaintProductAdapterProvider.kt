/*
 * Adds to the item provider the callbacks complaint rows fire: pick or delete photos by product
 * code, and the unification link.
 */
package com.zenvalix.adapter.returns

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.returns.ReturnItem

abstract class ComplaintProductAdapterProvider : BaseAdapterProvider<ReturnItem>() {
    abstract fun startPhotoSelector(productCode: String)
    abstract fun deletePhoto(productCode: String, photoUrl: String)
    abstract fun unificationUriClicked()
}
