/*
 * Style values that Gson reads from JSON keys such as font_size and text-decoration; being
 * Serializable, a whole instance can be passed where Java serialization is used.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class RichTextStyle : Serializable {
    @SerializedName("font_size")
    var fontSize: Int? = null


    @SerializedName("color")
    var color: String? = null


    @SerializedName("background_color")
    var backgroundColor: String? = null

    @SerializedName("text-decoration")
    var decoration: String? = null

    /**
     * Adds the hashes of fontSize, color and backgroundColor, counting null as 0.
     */
    override fun hashCode(): Int {
        return (if (fontSize == null) 0 else fontSize.hashCode()) + (if (color == null) 0 else color.hashCode()) + (if (backgroundColor == null) 0 else backgroundColor.hashCode())
    }
}
