/*
 * Gson body for one complaint: the ordered item id, image list and optional description.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ComplaintItem(
        @SerializedName("order_item_id") var itemsToReturn:Int,
        @SerializedName("images") var images:List<String>,
        @SerializedName("description") var description:String?)
