package com.zenvalix.util

import android.util.Patterns
import com.zenvalix.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Object that hold some methods that can validate TextInputLayout.editText
 * by there purposes like Email validation Password Validation Length Validation.
 * These methods validate input value and set Error on TextInputLayout for user.
 */
object Validate {

    /**
     * this method validates TextInputLayout input value,
     * checks whether it's a valid Email or Not.
     * And set error if it Isn't valid:
     * 1. or email isn't existed on the given TextInputLayout
     * 2. or it is empty
     * 3. or it length is less than five
     *
     * @param field [TextInputLayout] to validate its editText text
     * @return Boolean true if it is valid or false if not
     */
    fun email(field: TextInputLayout?): Boolean {
        if (field == null) return false
        // Rewrites the field's visible text before checking, so the user sees spaces stripped even
        // when validation fails.
        field.trimAndReplaceSpaces()
        return if (!Patterns.EMAIL_ADDRESS.matcher(field.editText?.text.toString()).matches()) {
            field.error = field.context.resources.getString(R.string.error_email)
            false
        } else if ((field.editText?.text?.length ?: 0) < 5) {
            field.error = field.context.resources.getQuantityString(
                R.plurals.error_field_too_short,
                5,
                5
            )
            false
        } else {
            field.error = null
            true
        }
    }

    /**
     * this method validates TextInputLayout input value,
     * checks whether it's a valid Password or Not.
     * And set error if it Isn't valid:
     * 1. or password isn't existed on the given TextInputLayout
     * 2. or it is empty
     * 3. or it length is less than five
     * 4. or it contain white spaces.
     *
     * @param field [TextInputLayout] to validate its editText text
     * @return Boolean true if it is valid or false if not
     */

    fun password(field: TextInputLayout?): Boolean {
        if (field == null) return false
        // Spaces are checked first, so a short password with a space reports the space error, not
        // the length error.
        return if (field.editText?.text?.contains(" ") == true) {
            field.error = field.context.resources.getString(R.string.error_cant_contain_white_spaces)
            false
        } else if ((field.editText?.text?.length ?: 0) < 5) {
            field.error = field.context.resources.getQuantityString(
                R.plurals.error_field_too_short,
                5,
                5
            )
            false
        } else {
            field.error = null
            true
        }
    }

    /**
     * this method validates two TextInputLayout input value,
     * checks whether they are the same o Not.
     * And set error if they are not valid:
     * 1. or values of password and password verification are not the same.
     *
     * @param field [TextInputLayout]  required input field to validate its editText text
     * @param other [TextInputLayout] optional secondary input field to be set with error
     * @return Boolean true if it is valid or false if not
     */
    fun areTheSame(field: TextInputLayout?, other: TextInputLayout?): Boolean {
        val text = field?.editText?.text?.toString()
        // toString on a missing second editText yields "null", so the match fails unless both
        // texts are present.
        return if (text != null && text == other?.editText?.text.toString()) {
            // Only the second field gets or loses the error; the first is never marked.
            other?.error = null
            true
        } else {
            other?.error =
                other?.context?.resources?.getString(R.string.error_password_equals)
            false
        }
    }

    /**
     * this method validates TextInputLayout input value,
     * checks whether its value is more than given length or less.
     * And set error if it Isn't valid:
     * 1. or input length is less than min length
     * 2. or input length is more than max length
     *
     * @param field [TextInputLayout] to validate its editText text.
     * @param minLength Int min expected characters length.
     * @param maxLength Int max allowed characters length.
     * @return Boolean true if is between given lengths or false if not.
     */
    fun length(field: TextInputLayout?, minLength: Int, maxLength: Int): Boolean {
        if (field == null) return false
        // Leading and trailing spaces are cut before counting, so "  ab " has length 2.
        field.trim()
        // Both bounds are inclusive: a length equal to minLength or maxLength passes.
        return if ((field.editText?.text?.length ?: 0) < minLength) {
            field.error = field.context.resources.getQuantityString(
                R.plurals.error_field_too_short,
                minLength,
                minLength
            )
            false
        } else if ((field.editText?.text?.length ?: 0) > maxLength) {
            field.error = field.context.resources.getQuantityString(
                R.plurals.error_field_too_long,
                maxLength,
                maxLength
            )
            false
        } else {
            field.error = null
            true
        }
    }

    /**
     * Trims TextInputLayout editText text.
     * remove empty space before and after the written characters.
     * and remove all empty spaces inside.
     */
    fun TextInputLayout?.trimAndReplaceSpaces() {
        // Only the space character is removed inside the text; tabs and line breaks stay.
        val text = this?.editText?.text?.trim()?.toString()?.replace(" ", "")
        // setText replaces the whole text, which can move the cursor and fire text watchers.
        this?.editText?.setText(text)
    }

    /**
     * Trims TextInputLayout editText text.
     * remove empty space before and after only the written characters.
     */
    fun TextInputLayout?.trim() {
        // String.trim drops all leading and trailing whitespace, not only spaces.
        val text = this?.editText?.text?.trim()?.toString()
        this?.editText?.setText(text)
    }

}
