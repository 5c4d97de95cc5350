/*
 * Holds a user's identity fields for analytics; only email is required.
 */
package com.zenvalix.manager.analytics

data class AnalyticsUser(
    val uuid: String?,
    val email: String,
    val userId: Long?,
    val isLogged: Boolean?
)
