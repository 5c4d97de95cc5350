/*
 * Gson model of one returned order item, carrying the return reason, defect text, timestamps,
 * images and the nested OrderItem.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by name rather than through this constructor, so a missing JSON key can
 * leave a field typed non-null holding null.
 */
class ItemToSend(@SerializedName("id") var id:Int,
                 @SerializedName("order_item_id") var itemId:Int,
                 @SerializedName("order_return_reason_id") var returnReasonId:Int,
                 @SerializedName("kind") var kind: Int,
                 @SerializedName("order_return_id") var returnId: String,
                 @SerializedName("reason") var reason:String,
                 @SerializedName("locale") var locale: String,
                 @SerializedName("defect_description") var defectDesc: String,
                 @SerializedName("created") var created: String,
                 @SerializedName("modified") var modified: String,
                 @SerializedName("images") var images: List<String>,
                 @SerializedName("order_item") var item: OrderItem){

}
