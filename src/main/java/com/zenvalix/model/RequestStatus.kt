/*
 * Marks whether a request succeeded, failed or is still loading.
 */
package com.zenvalix.model

enum class RequestStatus {
    SUCCESS,
    ERROR,
    LOADING
}
