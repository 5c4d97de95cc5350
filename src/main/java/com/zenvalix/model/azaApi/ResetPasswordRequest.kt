/*
 * Password reset request holding a password and its repeated entry, with the property names used
 * as the JSON keys.
 */
package com.zenvalix.model.azaApi

data class ResetPasswordRequest (
    var password: String,
    var password_repeat: String
)
