/*
 * Posts an update that shows the error's message in the TextView, hides it when the message is
 * null or empty, and scrolls it to the top.
 */
package com.zenvalix.utils

import android.view.View
import android.widget.TextView
import com.zenvalix.model.azaApi.BaseResponseMessage

fun TextView?.setUpError(error: BaseResponseMessage?) {
    this?.post {
        text = error?.message
        visibility = if (error?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        scrollTo(0, 0)
    }
}
