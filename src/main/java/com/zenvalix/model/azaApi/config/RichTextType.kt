/*
 * Text styles, each paired with the string used for it in JSON.
 */
package com.zenvalix.model.azaApi.config

enum class RichTextType(
    var text: String
) {
    PLAIN("plain"), UNDERLINE("underline"), BOLD("bold");


    companion object {
        /**
         * Exact, case-sensitive match on text; anything else, such as "Bold", returns PLAIN.
         */
        fun fromString(t: String): RichTextType {
            if (t == PLAIN.text) return PLAIN
            if (t == UNDERLINE.text) return UNDERLINE
            return if (t == BOLD.text) BOLD else PLAIN
        }
    }
}
