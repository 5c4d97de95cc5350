package com.zenvalix.model.azaApi.config

import android.net.Uri
import com.zenvalix.navigation.deeplink.generateStaticPageUri
import com.zenvalix.utils._isNotEmpty
import com.google.gson.annotations.SerializedName

/**
 * When deepLink is null or empty, url must be non-null, or reading uri throws.
 */
data class MenuItem(
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("deepLink")
    val deepLink: String?,
    @SerializedName("subItems")
    val subItems: List<MenuItem>?
) {
    /**
     * Any non-null subItems list, even an empty one, marks a main item.
     */
    val isMainItem get() = subItems != null

    // Deep links open with a cleared back stack; otherwise the URL is shown as a static page
    val uri: Uri
        get() = if (deepLink._isNotEmpty()) Uri.parse(deepLink.setQuery("clearStack", true))
        else generateStaticPageUri(url!!, name)

}

fun String?.setQuery(s: String, b: Boolean): String = this + (if (this?.contains('?') == true) "&" else "?") + s + "=" + b
