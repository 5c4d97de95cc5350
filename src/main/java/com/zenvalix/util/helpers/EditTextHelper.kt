/*
 * Attaches input listeners to form fields. Five helpers set a focus listener that runs a
 * Validations check (length, email, NIP, postal code or name) only when focus leaves, then passes
 * the new focus state to focusChangeContent on every change. The two phone helpers instead add a
 * TextWatcher that rewrites the text into a "+38 (___) ___-__-__" mask after each edit. A focus
 * helper replaces any earlier focus listener on the field, while calling a phone helper twice
 * stacks two watchers. The context is unwrapped with !! only when focus is lost, so a null context
 * throws then rather than at setup.
 */
package com.zenvalix.util.helpers

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.zenvalix.util.Validations
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b

object EditTextHelper {

    fun setOnFocusChangeListenersToEditText(context: Context?, editTextFloatingHintB2B: EditTextFloatingHintB2b, minLength: Int, maxLength: Int) {
        editTextFloatingHintB2B.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) Validations.isLengthCorrect(context!!, editTextFloatingHintB2B, minLength, maxLength)
            editTextFloatingHintB2B.focusChangeContent(hasFocus)
        }
    }

    fun setOnFocusChangeListenersToEmailEditText(context: Context?, editTextFloatingHintB2B: EditTextFloatingHintB2b) {
        editTextFloatingHintB2B.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) Validations.isEmailCorrect(context!!, editTextFloatingHintB2B)
            editTextFloatingHintB2B.focusChangeContent(hasFocus)
        }
    }

    fun setOnFocusChangeListenersToNipEditText(editTextWithFloatingHint: EditTextFloatingHintB2b) {
        editTextWithFloatingHint.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) Validations.isNIPCorrect(editTextWithFloatingHint)
            editTextWithFloatingHint.focusChangeContent(hasFocus)
        }
    }

    fun setOnFocusChangeListenersToPostalCodeEditText(context: Context?, editTextWithFloatingHint: EditTextFloatingHintB2b) {
        editTextWithFloatingHint.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) Validations.isPostalCodeCorrect(context!!, editTextWithFloatingHint)
            editTextWithFloatingHint.focusChangeContent(hasFocus)
        }
    }

    /**
     * This function sets the listener which formats text according to phone number format.
     */
    fun setOnFocusChangeListenerToPhoneEditText(context: Context?, editTextWithFloatingHint: EditTextFloatingHintB2b) {
        editTextWithFloatingHint.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Detaching this watcher first stops the clear and append below from firing
                // afterTextChanged again in a loop; it is re-attached once the text is rewritten.
                editTextWithFloatingHint.editText.removeTextChangedListener(this)

                // Every "+38" is dropped, then all but digits and dots, so a retyped prefix is not
                // counted twice; e.g. "+38 (050" becomes "050". Dots survive and fill mask slots
                // like digits.
                val clean = s.toString().replace("+38", "").replace("[^\\d.]".toRegex(), "")

                // Builds the new string to show
                val stringBuilder = StringBuilder()
                var index = 0
                // Each '_' takes the next clean character and other mask characters are copied as
                // they are. The loop stops as soon as the clean characters run out, so clean
                // "0501" gives "+38 (050) 1", an empty clean gives empty text, and characters
                // beyond the ten slots are dropped.
                for (m in "+38 (___) ___-__-__".toCharArray()) {
                    if (index > clean.length - 1) break
                    if (m == '_' ) {
                        stringBuilder.append(clean.toCharArray()[index])
                        index++
                    } else
                        stringBuilder.append(m)
                }
                // The whole Editable is replaced, so the result never depends on where the user
                // edited.
                s.clear()
                s.append(stringBuilder.toString())

                editTextWithFloatingHint.editText.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
    }

    /**
     * This function sets the listener which formats text according to phone number format.
     */
    fun setOnFocusChangeListenerToPhoneEditText(editTextWithFloatingHint: EditText) {
        // Same masking as the overload above, but for a plain EditText.
        editTextWithFloatingHint.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                editTextWithFloatingHint.removeTextChangedListener(this)

                val clean = s.toString().replace("+38", "").replace("[^\\d.]".toRegex(), "")

                // Builds the new string to show
                val stringBuilder = StringBuilder()
                var index = 0
                for (m in "+38 (___) ___-__-__".toCharArray()) {
                    if (index > clean.length - 1) break
                    if (m == '_' ) {
                        stringBuilder.append(clean.toCharArray()[index])
                        index++
                    } else
                        stringBuilder.append(m)
                }
                s.clear()
                s.append(stringBuilder.toString())

                editTextWithFloatingHint.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
    }


    fun setOnFocusChangeListenerToOnlyLettersEditText(context: Context?, editTextWithFloatingHint: EditTextFloatingHintB2b) {
        editTextWithFloatingHint.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) Validations.isNameCorrect(context!!, editTextWithFloatingHint)
            editTextWithFloatingHint.focusChangeContent(hasFocus)
        }
    }

}
