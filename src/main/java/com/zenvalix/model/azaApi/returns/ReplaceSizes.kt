/*
 * Describes one product size that carries both a unified size label and a plain size label.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

/**
 * Here size is a String, while ProductUnit reads its size key as an Int, so the two classes are
 * not interchangeable.
 */
data class ReplaceSizes(@SerializedName("size_label_unified")
                        var unifiedSize: String,

                        @SerializedName("size_label")
                        var sizeLabel: String,

                        @SerializedName("id")
                        var id: Int,

                        @SerializedName("product_id")
                        var productId: Int,

                        @SerializedName("total")
                        var total: Int,

                        @SerializedName("size")
                        var size: String)
