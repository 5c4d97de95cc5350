/*
 * Checks form input (email, password, bank account, tax number, postal code, phone, names,
 * checkboxes, order numbers) and reports each result both as a Boolean and as an error on the
 * field itself. Most field validators first write a trimmed or stripped copy of the text back into
 * the view, so the field's content changes even when validation fails. Checks run in a fixed
 * order, and the first failure sets its message and returns false. Success clears the error.
 * Composite checks reuse the length, digit-only and IBAN helpers, and some then replace the
 * helper's message with their own.
 */
package com.zenvalix.util

import android.content.Context
import android.util.Patterns
import android.widget.CheckBox
import android.widget.EditText
import com.zenvalix.R
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import java.util.Locale
import java.util.regex.Pattern

object Validations {

    const val MIN_LENGTH = 2
    const val MIN_EMAIL_LENGTH = 5
    const val MIN_PASSWORD_LENGTH = 5

    const val MAX_LENGTH = 64
    const val MAX_NAME_LENGTH = 32
    const val MAX_STREET_LENGTH = 64
    const val MAX_COMPANY_NAME_LENGTH = 64
    const val MAX_HOUSE_NR_LENGTH = 12
    const val MAX_FLAT_NR_LENGTH = 12
    const val POSTAL_CODE_LENGTH = 5

    /**
     * Minimum and maximum are equal, so a phone value must be exactly 19 characters long.
     */
    const val MIN_PHONE_LENGTH = 19
    const val MAX_PHONE_LENGTH = 19
    const val MAX_REVIEW_LENGTH = 1024

    /**
     * The email field must not be null, because the `!!` on it throws otherwise. All spaces are
     * removed before the pattern match. The length check is reached only when the pattern already
     * matched.
     */
    fun isEmailCorrect(context: Context, etEmail: EditTextFloatingHintB2b?): Boolean {
        trimAndReplace(etEmail)

        if (!Patterns.EMAIL_ADDRESS.matcher(etEmail!!.text).matches()) {
            etEmail.setErrorText(R.string.error_email)
            return false
        } else if (etEmail.text.length < MIN_EMAIL_LENGTH) {
            etEmail.setErrorText(context.resources.getQuantityString(
                R.plurals.error_field_too_short,
                MIN_EMAIL_LENGTH,
                MIN_EMAIL_LENGTH
            ))
            return false
        }
        etEmail.setErrorText(null)
        return true
    }

    fun isPasswordValid(etPassword: EditTextFloatingHintB2b): Boolean {
        // The password is not trimmed. Any space fails first, before the length check, so " abc"
        // reports the whitespace error rather than the length error.
        if ((etPassword.text).contains(" ")) {
            etPassword.setErrorText(R.string.error_cant_contain_white_spaces)
            return false
        } else if (etPassword.text.length < MIN_PASSWORD_LENGTH) {
            etPassword.setErrorText(etPassword.context.resources.getQuantityString(
                R.plurals.error_field_too_short,
                MIN_PASSWORD_LENGTH,
                MIN_PASSWORD_LENGTH
            ))
            return false
        }
        etPassword.setErrorText(null)
        return true
    }

    fun isBankAccountCorrect(context: Context, editText: EditTextFloatingHintB2b): Boolean {
        // The country prefix "PL" is added here, so the user types the rest without it. Because
        // the IBAN length must be 15..34, the entered text must be 13..32 characters.
        trim(editText)
        return if (!isValidIban("PL" + editText.text)) {
            editText.setErrorText(context.getString(R.string.enter_valid_bank_account))
            false
        } else {
            editText.setErrorText(null)
            true
        }
    }

    fun isValidIban(iban: String): Boolean {
        // Only uppercase letters and digits are accepted, so lowercase letters or embedded spaces
        // fail at this point.
        if (!iban.matches("^[0-9A-Z]*$".toRegex())) {
            return false
        }

        val trimmedIban = iban.trim { it <= ' ' }
        if (trimmedIban.length !in 15..34) {
            return false
        }

        // Move the four initial characters to the end of the string.
        val scrambledString = trimmedIban.run { this.substring(4) + this.substring(0, 4) }

        // Each character counts as its base-36 value (A = 10, B = 11, ..., Z = 35), so letters take two digits.
        // The resulting decimal number is reduced modulo 97 step by step; a valid IBAN leaves a remainder of 1.
        return scrambledString.toCharArray().map { it.code }.fold(0) { acc, code ->
            val value = code.toChar().toString().toInt(36)
            (acc * (if (value >= 10) 100 else 10) + value) % 97
        } == 1
    }

    /**
     * Each failure shows the phone error, overwriting the length message that isLengthCorrect has
     * just set. A valid value is 5 to 12 digits.
     */
    fun isOrderNumberCorrect(context: Context, etPhone: EditTextFloatingHintB2b): Boolean {
        trim(etPhone)
        if (!isLengthCorrect(context, etPhone, 5, 12)) {
            etPhone.setErrorText(R.string.error_phone)
            return false
        } else if (!isOnlyNumbers(etPhone.text)) {
            etPhone.setErrorText(R.string.error_phone)
            return false
        }
        etPhone.setErrorText(null)
        return true
    }


    /**
     * Returns true when the field is filled and no longer than MAX_LENGTH; an empty field returns
     * false.
     */
    fun isEmpty(editText: EditTextFloatingHintB2b): Boolean {
        trim(editText)
        val etString = editText.text
        if (etString.isEmpty()) {
            editText.setErrorText(R.string.error_field_required)
            return false
        } else if (editText.text.length > MAX_LENGTH) {
            editText.setErrorText(editText.context.resources.getQuantityString(
                R.plurals.error_field_too_long,
                MAX_LENGTH,
                MAX_LENGTH
            ))
            return false
        }
        editText.setErrorText(null)
        return true
    }

    /**
     * Bounds are inclusive, and the too-short case is tested first. The limit is passed as both
     * the plural quantity and the format argument, so the message reads, for example, "at least 2"
     * in the correct plural form.
     */
    fun isLengthCorrect(context: Context, editTextFloatingHintB2B: EditTextFloatingHintB2b, minLength: Int, maxLength: Int): Boolean {
        trim(editTextFloatingHintB2B)
        val string: String
        return if (editTextFloatingHintB2B.text.length < minLength) {
            string = context.resources.getQuantityString(
                R.plurals.error_field_too_short,
                minLength,
                minLength
            )
            editTextFloatingHintB2B.setErrorText(string)
            false
        } else if (editTextFloatingHintB2B.text.length > maxLength) {
            string = context.resources.getQuantityString(
                R.plurals.error_field_too_long,
                maxLength,
                maxLength
            )
            editTextFloatingHintB2B.setErrorText(string)
            false
        } else {
            editTextFloatingHintB2B.setErrorText(null)
            true
        }
    }

    /**
     * Same inclusive range test as isLengthCorrect, but every failure shows one generic message
     * instead of a too-short or too-long text.
     */
    fun isLengthCorrect2(context: Context, editTextFloatingHintB2B: EditTextFloatingHintB2b, minLength: Int, maxLength: Int): Boolean {
        trim(editTextFloatingHintB2B)
        return if (editTextFloatingHintB2B.text.length in minLength..maxLength) {
            editTextFloatingHintB2B.setErrorText(null)
            true
        } else {
            editTextFloatingHintB2B.setErrorText(context.resources.getString(R.string.type_correct_value))
            false
        }
    }

    /**
     * Variant for a plain EditText that reports through its standard error property instead of
     * setErrorText.
     */
    fun isLengthCorrect(context: Context, editText: EditText, minLength: Int, maxLength: Int): Boolean {
        trim(editText)
        val string: String
        return if (editText.text.length < minLength) {
            string = context.resources.getQuantityString(
                R.plurals.error_field_too_short,
                minLength,
                minLength
            )
            editText.error = string
            false
        } else if (editText.text.length > maxLength) {
            string = context.resources.getQuantityString(
                R.plurals.error_field_too_long,
                maxLength,
                maxLength
            )
            editText.error = string
            false
        } else {
            editText.error = null
            true
        }
    }

    /**
     * Has no UI side effects; the string is trimmed only for measuring. For example, "  ab " has
     * length 2 and passes for a range of 2..64.
     */
    fun isLengthCorrect(string: String, minLength: Int, maxLength: Int): Boolean {
        return string.trim().length >= minLength && string.trim().length <= maxLength
    }


    fun isNIPCorrect(etNIP: EditTextFloatingHintB2b): Boolean {
        // Dashes are removed before the length check, so "123-456-32-18" becomes the 10 digits
        // "1234563218".
        removeDashes(etNIP)
        //NIP Validation
        trim(etNIP)
        if (etNIP.text.length != 10) {
            etNIP.setErrorText(R.string.error_nip_length)
            return false
        }

        val digits = etNIP.text.toCharArray()
        val digitsIn = IntArray(10)
        if (!isOnlyNumbers(etNIP.text)) {
            etNIP.setErrorText(R.string.error_nip_number)
            return false
        }
        for (i in 0..9) {
            digitsIn[i] = digits[i].toString().toInt()
        }
        // Weighted sum of the first nine digits. For 1234563218 the sum is 6+10+21+8+15+24+15+12+7
        // = 118, and 118 % 11 = 8, which matches the last digit, so the number is valid.
        val sum = digitsIn[0] * 6 + digitsIn[1] * 5 + digitsIn[2] * 7 + digitsIn[3] * 2 + digitsIn[4] * 3 + digitsIn[5] * 4 + digitsIn[6] * 5 + digitsIn[7] * 6 + digitsIn[8] * 7
        // A remainder of 10 can never equal a single digit, so such numbers always fail.
        val controlDigit = sum % 11

        //VALIDATION FAILED
        return if (digitsIn[9] != controlDigit) {
            etNIP.setErrorText(R.string.error_nip_number)
            false
        } else {
            etNIP.setErrorText(null)
            true
        }
    }

    fun isPostalCodeCorrect(context: Context, etPostalCode: EditTextFloatingHintB2b): Boolean {
        trim(etPostalCode)
        // Requires exactly POSTAL_CODE_LENGTH characters. On a length failure, the message set by
        // isLengthCorrect is left in place.
        if (!isLengthCorrect(context, etPostalCode, POSTAL_CODE_LENGTH, POSTAL_CODE_LENGTH)) {
            return false
        } else if (!isOnlyNumbers(etPostalCode.text)) {
            etPostalCode.setErrorText(R.string.error_postcode)
            return false
        }
        etPostalCode.setErrorText(null)
        return true
    }

    fun isPhoneCorrect(context: Context, etPhone: EditTextFloatingHintB2b): Boolean {
        trim(etPhone)
        val countryCode = context.resources.configuration.locale.language.toString().lowercase(Locale.ROOT)

        // Length validation
        if (!isLengthCorrect2(context, etPhone, MIN_PHONE_LENGTH, MAX_PHONE_LENGTH)) {
            etPhone.setErrorText(R.string.error_phone)
            return false
        }

        etPhone.setErrorText(null)
        return true
    }

    fun isPhoneStringCorrect(etPhone: String?): Boolean {
        // Null becomes an empty string, which fails the 19-character minimum.
        val phone = etPhone?.trim { it <= ' ' } ?: ""
        return isLengthCorrect(phone, MIN_PHONE_LENGTH, MAX_PHONE_LENGTH)
    }

    fun isNameCorrect(context: Context, editText: EditTextFloatingHintB2b): Boolean {
        trim(editText)
        // On failure, the too-short or too-long message set by isLengthCorrect stays on the field.
        // A valid name has 2 to 32 characters.
        if (!isLengthCorrect(context, editText, MIN_LENGTH, MAX_NAME_LENGTH)) {
            return false
        }
        editText.setErrorText(null)
        return true
    }


    //CheckBoxes' confirmation
    fun isSelected(context: Context, box: CheckBox): Boolean {
        // The error is attached to the checkbox view, and unchecked counts as a missing required
        // field.
        if (!box.isChecked) {
            box.error = context.getString(R.string.error_field_required)
            return false
        }
        box.error = null
        return true
    }

    /**
     * all characters of edit text A should be identical to characters of edit text B for validation success purpose
     *
     * @param password
     * @param confirmPassword
     */
    fun isIdenticalPassword(
        password: EditTextFloatingHintB2b,
        confirmPassword: EditTextFloatingHintB2b,
    ): Boolean {
        // The mismatch error is always shown on the confirmation field, never on the first field.
        if (password.text != confirmPassword.text) {
            confirmPassword.setErrorText(R.string.error_password_equals)
            return false
        }
        confirmPassword.setErrorText(null)
        return true
    }

    fun isOnlyNumbers(s: String?): Boolean {
        // The match must cover the whole string, and "+" requires at least one digit, so an empty
        // string returns false.
        return Pattern.matches("[0-9]+", s)
    }

    private fun trimAndReplace(editText: EditTextFloatingHintB2b?) {
        val field = editText!!
        // Trimming removes every character up to and including space, which covers control
        // characters. The replace step then removes spaces inside the text as well.
        field.setText(field.text.trim { it <= ' ' })
        field.setText(field.text.replace(" ", ""))
    }

    private fun trim(editText: EditTextFloatingHintB2b) {
        // Writes the trimmed text back into the view, so callers see the normalised value after
        // validation.
        editText.setText(editText.text.trim { it <= ' ' })
    }

    private fun trim(editText: EditText) {
        editText.setText(editText.text.toString().trim { it <= ' ' })
    }

    private fun removeDashes(editText: EditTextFloatingHintB2b) {
        // Only hyphens are removed; other separators remain and make the digit check fail.
        editText.setText(editText.text.replace("-", ""))
    }

    fun isNumber(c: Char): Boolean {
        // Accepts only the ASCII digits 0 to 9, not other Unicode digits.
        return when (c) {
            '0' -> true
            '1' -> true
            '2' -> true
            '3' -> true
            '4' -> true
            '5' -> true
            '6' -> true
            '7' -> true
            '8' -> true
            '9' -> true
            else -> false
        }
    }
}
