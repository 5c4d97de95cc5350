/*
 * Pairs an order item id with a size id for Gson serialization.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

/**
 * itemsToReturn holds the single Int from the order_item_id key.
 */
data class ReplaceItem(@field:SerializedName("order_item_id")
                       var itemsToReturn: Int,
                       @field:SerializedName("size_id")
                       var sizeId: Int)
