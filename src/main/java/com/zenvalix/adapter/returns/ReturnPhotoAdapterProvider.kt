/*
 * Supplies PhotoImage rows and takes the URL of a photo to delete.
 */
package com.zenvalix.adapter.returns

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.returns.PhotoImage

abstract class ReturnPhotoAdapterProvider : BaseAdapterProvider<PhotoImage>() {

    abstract fun deletePhoto(photoUrl:String)
}
