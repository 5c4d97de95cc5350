package com.zenvalix.fragment.checkout

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.util.ui.textview.TextViewB2b

fun List<SuperRichText>.applyToTextView(
    textViewB2b: TextViewB2b?,
    listener: ((SuperRichText) -> Unit)? = null
) {
    textViewB2b?.also { textView ->
        textView.text = SpannableStringBuilder().also { ssb ->
            forEach { it.appendSpans(ssb, listener) }
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
