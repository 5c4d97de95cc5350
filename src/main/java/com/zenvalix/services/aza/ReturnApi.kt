/*
 * Return and exchange operations, using the same request and response types as the order-returns
 * endpoints of AzaApiRetrofitInterface. Ids are Long except in getReturn, which takes an Int like
 * the Retrofit getReturn. getReturnShipmentType matches getShipmentType there. saveImage takes a
 * ready MultipartBody.Part, so the caller builds the part with its own form name and file content.
 */
package com.zenvalix.services.aza

import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.returns.ItemsToReturn
import com.zenvalix.model.azaApi.returns.PendingReturnResponse
import com.zenvalix.model.azaApi.returns.PhotoResponse
import com.zenvalix.model.azaApi.returns.PhotoReturns
import com.zenvalix.model.azaApi.returns.PlaceResponse
import com.zenvalix.model.azaApi.returns.PlaceReturn
import com.zenvalix.model.azaApi.returns.ReturnAuthorize
import com.zenvalix.model.azaApi.returns.ReturnDetailsResponse
import com.zenvalix.model.azaApi.returns.ReturnShipmentResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody

interface ReturnApi {

    fun getReturn(returnId: Int): Single<PendingReturnResponse>

    fun getOrder(orderID: Long): Single<ReturnDetailsResponse>

    fun getReturnShipmentType(orderId: Long): Single<ReturnShipmentResponse>

    fun cancelReturn(returnId: Long): Single<ResponseModelBase>

    fun returnAuthorize(authorize: ReturnAuthorize): Single<ResponseModelBase>

    fun saveImage(orderId: Long, file: MultipartBody.Part): Single<PhotoResponse>

    fun deleteImage(orderId: Long, photo: PhotoReturns): Single<ResponseModelBase>

    fun placeReturn(orderId: Long, items: PlaceReturn): Single<PlaceResponse>

    fun setReturnItems(items: ItemsToReturn): Single<ResponseModelBase>
}
