/*
 * Null-safe scroll-to-top extensions; a null receiver makes each one do nothing.
 */
package com.zenvalix.utils

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

fun NestedScrollView?.scrollToTop() {
    this?.fling(0)
    this?.smoothScrollTo(0, 0)
}

fun RecyclerView?.scrollToTop() {
    this?.smoothScrollToPosition(0)
}
