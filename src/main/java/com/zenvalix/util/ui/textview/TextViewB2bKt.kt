/*
 * Appends text colored with a color resource. A null or empty string appends nothing.
 */
@file:JvmName("TextViewB2bKt")

package com.zenvalix.util.ui.textview

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.append(string: String?, color: Int) {
    string?.let {
        if (it.isNotEmpty()) {
            val spannable = SpannableString(string)
            // The color argument is a resource id resolved through the view's context. The
            // exclusive span covers only this string, so text appended later is not colored.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context,color)),
                0,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(spannable)
        }
    }
}
