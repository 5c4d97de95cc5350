/*
 * Classifies a float position as collapsed, expanded or in between.
 */
package com.zenvalix.util.ui

enum class ExpandState {
    COLLAPSED, EXPANDED, IDLE;

    companion object {
        /**
         * Uses exact equality; if both end values are equal, the result is COLLAPSED.
         */
        fun parse(currentVal: Float, collapsedState: Float, expandedState: Float): ExpandState {
            return if (currentVal == collapsedState) COLLAPSED
            else if (currentVal == expandedState) EXPANDED
            else IDLE
        }
    }
}
