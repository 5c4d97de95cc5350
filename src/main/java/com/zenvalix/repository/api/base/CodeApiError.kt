/*
 * Throwable carrying an API error code, marking failures known by code alone.
 */
package com.zenvalix.repository.api.base

class CodeApiError(val code: String? = null) : Throwable()
