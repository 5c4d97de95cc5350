/*
 * Runs a callback only when a response's status is SUCCESS.
 */
@file:JvmName("ApiResponseKt")

package com.zenvalix.model

fun <T> ApiResponse<T>.onSuccess(action: () -> Unit) {
    if (this.status == RequestStatus.SUCCESS) {
        action()
    }
}
