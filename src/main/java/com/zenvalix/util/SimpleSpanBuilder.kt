/*
 * Builds styled text by appending pieces that each remember where they start. plus records each
 * piece at the current text length and then appends its text. build creates a
 * SpannableStringBuilder and applies each recorded style over its piece's range.
 */
package com.zenvalix.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle

class SimpleSpanBuilder {
    private val spanSections: MutableList<Span> = mutableListOf()
    private val stringBuilder = StringBuilder()

    constructor()

    constructor(text: String, vararg styles: CharacterStyle) : this() {
        plus(Span(text, *styles))
    }

    operator fun plus(span: Span): SimpleSpanBuilder {
        // The index must be taken before appending: adding "ab" then "cd" gives starts 0 and 2, so
        // the second span covers 2 to 4.
        spanSections.add(span.setIndex(stringBuilder.length))
        stringBuilder.append(span.text)
        return this
    }

    fun build(): SpannableStringBuilder {
        return SpannableStringBuilder(stringBuilder.toString()).apply {
            for (span in spanSections) {
                span.apply(this)
            }
        }
    }

    override fun toString() = stringBuilder.toString()

    class Span {
        private var startIndex: Int = 0
        internal var text: String
        private var styles: Array<out CharacterStyle>

        constructor(index: Int, text: String, vararg styles: CharacterStyle) {
            this.startIndex = index
            this.text = text
            this.styles = styles
        }

        constructor(text: String, vararg styles: CharacterStyle) : this(0, text, *styles)

        // Returns a new Span and leaves the caller's instance at its old index.
        internal fun setIndex(index: Int) = Span(index, text, *styles)

        internal fun apply(spanStringBuilder: SpannableStringBuilder?) {
            if (spanStringBuilder == null) return
            for (style in styles) {
                // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range takes the
                // style, but text inserted at the end does not.
                spanStringBuilder.setSpan(style, startIndex, startIndex + text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
