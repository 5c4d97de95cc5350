/*
 * Failure categories that readErrors assigns and that callers branch on.
 */
package com.zenvalix.services

enum class ErrorType {
    UNAUTHORIZED, TIMEOUT, API, NOT_FOUND, UNKNOWN, NETWORK
}
