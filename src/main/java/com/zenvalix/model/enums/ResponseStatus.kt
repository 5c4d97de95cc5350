/*
 * Pairs each response status text with a color resource and looks statuses up by their text.
 */
package com.zenvalix.model.enums

import com.zenvalix.R

enum class ResponseStatus(val text: String, val colorResourceId: Int) {
    SUCCESS("success", R.color.green),
    ERROR("error", R.color.colorError),
    WARNING("warning", R.color.colorWarning),
    INFO("info", R.color.colorAccent),
    CACHE("cache-hit", R.color.green);

    companion object {
        /**
         * Matching is exact and case-sensitive: "success" returns SUCCESS, while "SUCCESS" or any
         * unknown text returns null.
         */
        fun fromString(name: String): ResponseStatus? {
            values().forEach { status ->
                if (status.text == name) {
                    return status
                }
            }
            return null
        }
    }
}
