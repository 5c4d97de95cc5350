/*
 * Maps status text from responses to enum constants, matching case-insensitively and returning
 * null for null or unrecognized text.
 */
package com.zenvalix.model.enums

enum class NewResponseStatus(val text: String) {
    SUCCESS("success"),
    ERROR("error"),
    WARNING("warning"),
    INFO("info"),
    CACHE("chage-hit"),
    ERR_NOT_ALLOWED("ERR_NOT_ALLOWED"),
    ERROR_SAVING("ERR_SAVING"),
    ERR_PRODUCT_NOT_FOUND("ERR_PRODUCT_NOT_FOUND"),

    ERROR_CART("ERR_CART"),
    ERR_EMPTY_CART("ERR_EMPTY_CART"),
    ERR_CART("ERR_CART"),
    INFO_CART("INFO_CART"),
    ERR_PLACE_ORDER("ERR_PLACE_ORDER");

    companion object {
        fun fromString(name: String?): NewResponseStatus? {
            name?.let {
                // Scans in declaration order and returns the first match, so "err_cart" resolves
                // to ERROR_CART and never to ERR_CART, because both constants carry the same text.
                for (status in values()) {
                    if (status.text.equals(it, ignoreCase = true)) {
                        return status
                    }
                }
            }
            return null
        }
    }
}
