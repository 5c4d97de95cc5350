/*
 * Shows server and connectivity messages as snackbars and returns UUIDs for the messages that
 * offer an action button. Tapping a button dismisses its snackbar and posts
 * NetworkingEvents.ErrorMessage with that UUID on EventBus, so callers can match the tap to the
 * message they showed.
 */
package com.zenvalix.utils

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zenvalix.R
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.NetworkingEvents
import com.zenvalix.model.azaApi.BaseResponseMessage
import com.zenvalix.model.azaApi.ButtonMessage
import com.zenvalix.model.enums.NewResponseStatus
import com.google.android.material.snackbar.Snackbar

import java.util.UUID

object MessageHandler {

    fun showNoInternetMessage(
        view: View,
        isFromCart: Boolean = false,
        isCancel: Boolean = false
    ): UUID? {
        // isCancel picks the Cancel label over Refresh; the result is the first UUID that show
        // returns, or null if it returns none.
        return ErrorMessageBuilder.withStringRes(R.string.no_internet_connection)
            .withButtonLabel(if (isCancel) R.string.cancel else R.string.refresh)
            .show(view)
            .firstOrNull()
    }

    fun showMessages(
        view: View,
        messages: List<BaseResponseMessage>?,
        duration: Int,
        isFromCart: Boolean = false
    ): MutableList<UUID> {
        // Holds UUIDs only for messages that have button text; a null or empty list gives an empty
        // result.
        val result = arrayListOf<UUID>()
        messages?.forEach {
            val snackbar: Snackbar = Snackbar.make(view, it.message, Snackbar.LENGTH_SHORT)
            // A UUID is made for every message, but it is only returned and posted when the
            // message has a button.
            val uuid: UUID = UUID.randomUUID()

            (snackbar.view.findViewById(R.id.snackbar_text) as TextView)?.apply {
                maxLines = 3
                setTextColor(
                    if (isFromCart) {
                        Color.BLACK
                    } else {
                        Color.WHITE
                    }
                )
            }
            // Values below 1, such as 0, keep LENGTH_SHORT; a positive value such as 4000 sets a
            // custom duration in milliseconds.
            if (duration >= 1) {
                snackbar.duration = duration
            }

            val button: ButtonMessage? = it.button
            val buttonText: String? = button?.text
            if (buttonText != null) {
                snackbar.setAction(buttonText) {
                    snackbar.dismiss()
                    EventBus.post(NetworkingEvents.ErrorMessage(uuid))
                }

                result.add(uuid)

                // This replaces the duration set above: a non-INFO type stays until dismissed
                // (LENGTH_INDEFINITE, -2), and INFO uses LENGTH_SHORT (-1).
                if (it.type != NewResponseStatus.INFO.text) {
                    snackbar.duration = -2
                } else {
                    snackbar.duration = -1
                }
            }
            // The background is white for isFromCart, behind the black text chosen there, and
            // black otherwise.
            snackbar.view.setBackgroundColor(if (isFromCart) Color.WHITE else Color.BLACK)
            snackbar.setActionTextColor(
                ContextCompat.getColor(
                    snackbar.context,
                    R.color.colorAccent
                )
            )
            snackbar.show()
        }
        return result
    }
}
