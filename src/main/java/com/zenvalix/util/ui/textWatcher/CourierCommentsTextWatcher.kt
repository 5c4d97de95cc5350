package com.zenvalix.util.ui.textWatcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.zenvalix.R
import com.zenvalix.util.ui.textview.TextViewB2b

/*
 * Text watcher for the courier comments. If number of the symbols is greater than the limit
 * counter would be red - otherwise it uses the unselected color
 */
class CourierCommentsTextWatcher(
    private val editText: EditText,
    private val tvCharCounter: TextViewB2b,
    private var limit: Int? = 0
) : TextWatcher
{
    // Updates the counter right away, so a new limit shows without waiting for the next edit.
    fun setLimit(limit: Int) {
        this.limit = limit
        setupCounterText()
    }

    override fun afterTextChanged(s: Editable) {
        setupCounterText()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    private fun setupCounterText() {
        val commentText = editText.text.toString()

        // Reads the text from the field itself. With 12 chars and a limit of 10 this shows "12/10"
        // in the error color; exactly 10 stays unselected. The limit must be non-null here, and
        // the default 0 turns any text red.
        tvCharCounter.text = "${commentText.length}/$limit"

        // if the count of symbols is greater than limit count counter would be red
        if (commentText.length > limit!!) {
            tvCharCounter.setTextColor(ContextCompat.getColor(tvCharCounter.context, R.color.error))
        } else {
            tvCharCounter.setTextColor(ContextCompat.getColor(tvCharCounter.context, R.color.colorUnselected))
        }
    }
}
