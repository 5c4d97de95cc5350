package com.zenvalix.util.ui.textWatcher

import android.text.Editable
import android.text.TextWatcher
import com.zenvalix.util.Validations
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b

/*
 * A class which check the postal code format. If the char typed by the user
 * isn't a number (unless the length is 3) or if the length of the postal code
 * is more than 6, the last char will be automatically deleted.
 * Also will be added automatically the '-' after the second symbol
 */
class PostalCodeTextWatcher(
    private val editTextWithFloatingHint: EditTextFloatingHintB2b
) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val code = editTextWithFloatingHint.text
        val length = code.length
        // Reset error text
        if (editTextWithFloatingHint.getTvError().text.isNotEmpty()) {
            editTextWithFloatingHint.setErrorText(null)
        }

        // If the typed char by the user isn't number or the length is more than 6, delete the last char
        if ((s.isEmpty() || Validations.isNumber(s[s.length - 1]) || length == 3) && length <= 6) {
            // before == 0 means an insertion, so the dash is added only when typing the second
            // digit ("12" becomes "12-"), not when deleting back to two.
            if (length == 2 && before == 0) {
                addDash(code)
            } else if (before == 1) {
                // Any single-character deletion clears the whole field.
                editTextWithFloatingHint.setText("")
            }
        } else {
            deleteLastChar(code)
        }
    }

    // delete the last char which has been inserted from the user
    private fun deleteLastChar(code: String) {
        // Guards substring against an empty text.
        if (code.isNotEmpty()) {
            editTextWithFloatingHint.setText(code.substring(0, code.length - 1))
        }
        // set the focus in the last char
        editTextWithFloatingHint.editText.setSelection(editTextWithFloatingHint.text.length)
    }

    // add '-' in the edit text
    private fun addDash(code: String) {
        editTextWithFloatingHint.setText(
            "$code-"
        )
        // set the focus in the last char
        editTextWithFloatingHint.editText.setSelection(editTextWithFloatingHint.text.length)
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
