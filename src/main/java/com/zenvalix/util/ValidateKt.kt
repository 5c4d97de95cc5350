@file:JvmName("ValidateKt")

package com.zenvalix.util

import android.text.InputType
import android.view.View
import com.google.android.material.textfield.TextInputLayout

/**
 * this method validates TextInputLayout input value,
 * checks whether it's a valid Email or Not.
 * And set error if it Isn't valid:
 * 1. or email isn't existed on the given TextInputLayout
 * 2. or it is empty
 * 3. or it length is less than five
 *
 * @return Boolean true if it is valid or false if not
 */
fun TextInputLayout?.validateEmail(): Boolean {
    return Validate.email(this)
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
 * @return Boolean true if it is valid or false if not
 */
fun TextInputLayout?.validatePassword(): Boolean {
    return Validate.password(this)
}

/**
 * this method validates TextInputLayout input value,
 * checks whether its value is more than given length or less.
 * And set error if it Isn't valid:
 * 1. or input length is less than min length
 * 2. or input length is more than max length
 *
 * @param min Int min expected characters length.
 * @param max Int max allowed characters length.
 * @return Boolean true if is between given lengths or false if not.
 */
fun TextInputLayout?.validateLength(min: Int, max: Int): Boolean {
    return Validate.length(this, min, max)
}

/**
 * this method validates two TextInputLayout input value,
 * checks whether they are the same o Not.
 * And set error if they are not valid:
 * 1. or values of password and password verification are not the same.
 *
 * @param field [TextInputLayout] optional secondary input field to be set with error
 * @return Boolean true if it is valid or false if not
 */
fun TextInputLayout?.isSameWith(field: TextInputLayout?): Boolean {
    return Validate.areTheSame(this, field)
}

/**
 * this method binds validation action for TextInputLayout editText when lose focus.
 */
fun TextInputLayout?.bindValidations(valitaionAction: (field: TextInputLayout) -> Unit) {
    this?.editText?.apply {
        setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The listener is attached only when the layout and its editText exist, so the
                // receiver is non-null here.
                valitaionAction(this@bindValidations!!)
            } else {
                // Putting the cursor at the end on focus lets the user keep typing after existing
                // text.
                this.setSelection(text?.length ?: 0)
            }
        }
    }
}

/**
 * this method binds [View] to show password action on [field] editText. default is InputType.TYPE_TEXT_VARIATION_PASSWORD
 */
fun View?.setShowPasswordButton(field: TextInputLayout?) {
    field?.editText?.apply {
        // Starts the field hidden, so the first click shows the password.
        inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
    }
    this?.setOnClickListener {
        // The check compares the whole inputType, so any other flags set on the field make the
        // click switch to hidden.
        if (field?.editText?.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
            field.editText?.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        else
            field?.editText?.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
    }
}
