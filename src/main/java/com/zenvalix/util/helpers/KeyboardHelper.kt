/*
 * Asks the input method manager to hide the soft keyboard of an activity's window.
 */
package com.zenvalix.util.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {

    fun hideKeyboard(activity: Activity) {
        // With nothing focused a new View is created so the call still has a view, but it is
        // unattached and so has no window token.
        val view = activity.currentFocus ?: View(activity)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
