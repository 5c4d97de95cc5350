package com.zenvalix.utils

import android.app.Activity
import android.view.View
import com.zenvalix.R
import com.zenvalix.model.azaApi.BaseResponseMessage
import com.zenvalix.model.azaApi.toBaseResponseMessage
import com.zenvalix.util.helpers.KeyboardHelper
import java.util.UUID

open class ErrorMessageBuilder {

    //Properties
    protected var messageResId: Int? = null
    protected var buttonLabel: Int? = null
    protected var messageString: String? = null
    protected var baseResponseMessage: List<BaseResponseMessage>? = null

    /**
     * -1 is passed through unchanged when withDuration is never called.
     */
    protected var duration: Int = -1

    /**
     * Error message builder state that is ready to be shown
     */
    interface Ready {

        /**
         * Specify a label of default button
         * @param buttonLabel String resource identifier for button message
         */
        fun withButtonLabel(buttonLabel: Int): Ready

        /**
         * Add default button ok to error message
         */
        fun withOkButton(): Ready

        /**
         * Specify duration of message appearance
         * @param duration Int duration of message appearance
         */
        fun withDuration(duration: Int): Ready

        /**
         * Show error message
         * @param view View anchor for message appearance
         * @param activityForKeyboardHelper Activity, if not null - close the keyboard
         */
        fun show(view: View, activityForKeyboardHelper: Activity? = null): MutableList<UUID>
    }

    class Builder : ErrorMessageBuilder(), Ready {
        override fun withButtonLabel(buttonLabel: Int): Ready {
            this.buttonLabel = buttonLabel
            return this
        }

        override fun withOkButton(): Ready {
            // Overwrites any label set earlier by withButtonLabel; the last call wins.
            this.buttonLabel = R.string.ok
            return this
        }

        override fun withDuration(duration: Int): Ready {
            this.duration = duration
            return this
        }

        override fun show(view: View, activityForKeyboardHelper: Activity?): MutableList<UUID> {
            //close keyboard if needed
            activityForKeyboardHelper?.let { KeyboardHelper.hideKeyboard(it) }

            // Order matters: baseResponseMessage wins over messageString, which wins over
            // messageResId, whichever factory set it.
            return when {
                // The list-based path ignores buttonLabel; only the string and resource paths turn
                // it into button text.
                baseResponseMessage != null -> MessageHandler.showMessages(
                    view,
                    baseResponseMessage!!,
                    duration
                )
                messageString != null -> MessageHandler.showMessages(
                    view,
                    listOf(
                        messageString!!.toBaseResponseMessage(
                            buttonLabel?.let { view.context.getString(it) }
                        )
                    ),
                    duration
                )
                messageResId != null -> {
                    val message = view.context.getString(messageResId!!)
                    val button = buttonLabel?.let { view.context.getString(it) }
                    return MessageHandler.showMessages(
                        view,
                        listOf(message.toBaseResponseMessage(button)),
                        duration
                    )
                }
                else -> throw IllegalStateException("Cannot show unready state of error message builder, check Ready subclass")
            }
        }
    }

    companion object {

        /**
         * Create builder for error message with [BaseResponseMessage] list
         * @param baseResponseMessage List<BaseResponseMessage> list of message to show
         */
        fun withBaseResponseList(baseResponseMessage: List<BaseResponseMessage>?): Ready {
            // A null list becomes empty rather than null, so show still takes this branch instead
            // of throwing.
            return Builder().apply { this.baseResponseMessage = baseResponseMessage ?: mutableListOf() }
        }


        /**
         * Create builder for error message with a single [BaseResponseMessage]
         *
         * @param baseResponseMessage a [BaseResponseMessage] model of message to show
         */
        fun withBaseResponse(baseResponseMessage: BaseResponseMessage?): Ready {
            return Builder().apply {
                // A null message yields an empty list, keeping the builder in a showable state.
                this.baseResponseMessage = baseResponseMessage?.let { listOf(it) }.orEmpty()
            }
        }

        /**
         * Create builder for error message with ready string message
         *
         * @param messageString a ready-to-show text as [String]
         */
        fun withString(messageString: String): Ready {
            return Builder().apply { this.messageString = messageString }
        }

        /**
         * Create builder for error message with String resource identifier
         *
         * @param messageResId a String identifier of message text to show
         */
        fun withStringRes(messageResId: Int): Ready {
            return Builder().apply { this.messageResId = messageResId }
        }

        /**
         * Show default no internet connection error message
         *
         * @param view View anchor for message appearance
         * @return UUID of the shown message, or null if [view] is null
         */
        fun showNoInternetMessage(view: View?,isFromCart : Boolean = false): UUID? =
            view?.let { MessageHandler.showNoInternetMessage(it,isFromCart) }
    }


}
