package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The names are crossed: id holds the string "order_return_id", and returnId holds the integer
 * "id".
 */
data class ReturnData(@SerializedName("created")
                      val created: String,
                      @SerializedName("order_return_id")
                      val id: String,
                      @SerializedName("id")
                      val returnId: Int,
                      @SerializedName("orderId")
                      val orderId: Int,
                      @SerializedName("url")
                      val url: String) {
    /**
     * Returns null only when created is null. Text not in the shop's "yyyy-MM-dd HH:mm:ss" form
     * throws ParseException instead.
     */
    fun createdDate(): Date? {
        return if (created != null) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(created)
        } else null
    }
}
