/*
 * Builds BaseResponseMessage values from plain text: INFO with no button, or WARNING with a button
 * when a button label is given.
 */
@file:JvmName("BaseResponseMessageKt")

package com.zenvalix.model.azaApi

import com.zenvalix.model.enums.NewResponseStatus

fun String.toBaseResponseMessage() = BaseResponseMessage(NewResponseStatus.INFO.text, this, null)

fun String.toBaseResponseMessage(button: String?) =
    if(button != null) BaseResponseMessage(NewResponseStatus.WARNING.text, this, ButtonMessage(button, null))
    else this.toBaseResponseMessage()
