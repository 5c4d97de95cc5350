/*
 * Keeps two fixed lists of email and password pairs for test logins and lets a long click on a
 * view fill the email and password fields with them. The shop string picks the list, and each
 * listener steps through it in turn, wrapping back to the start.
 */
package com.zenvalix.util.helpers

import android.view.View
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b

object FieldsHelper {

    internal val loginsBorn: MutableList<Pair<String, String>> =
        arrayListOf(
            Pair("tester1@mail.example", "PASSWORD_PLACEHOLDER"),
            Pair("tester2@mail.example", "PASSWORD_PLACEHOLDER"),
            Pair("tester3@mail.example", "PASSWORD_PLACEHOLDER"),
            Pair("tester4@mail.example", "PASSWORD_PLACEHOLDER"),
            Pair("tester5@mail.example", "PASSWORD_PLACEHOLDER_2"))

    internal val loginsRenee: MutableList<Pair<String, String>> =
        arrayListOf(
            Pair("tester6@mail.example", "PASSWORD_PLACEHOLDER"),
            Pair("tester7@mail.example", "PASSWORD_PLACEHOLDER"),
            Pair("tester8@mail.example", "PASSWORD_PLACEHOLDER"))

    /**
     * Each long click on [view] fills [email] and [password] with the next test login of the [shop].
     * */
    fun createLogInEgg(view: View, email: EditTextFloatingHintB2b, password: EditTextFloatingHintB2b, shop: String) {
        view.setOnLongClickListener(object : View.OnLongClickListener {

            // Starts at -1 so the first long click shows entry 0; each listener keeps its own
            // index.
            var index: Int = -1

            override fun onLongClick(v: View?): Boolean {
                // Any shop other than "renee" uses loginsBorn.
                val list = if (shop == "renee") loginsRenee else loginsBorn
                // With three entries, clicks show entries 0, 1, 2, 0, and so on.
                index++
                if (index >= list.size) { index = 0 }
                email.setText(list[index].first)
                password.setText(list[index].second)
                // Returning true consumes the long click.
                return true
            }
        })
    }
}
