/*
 * Small View helpers that turn flags or strings into visibility constants, show, hide or toggle
 * views, edit layout params in place, and inflate layouts into a group.
 */
package com.zenvalix.utils.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.zenvalix.utils.isNotEmptyOrNull

/**
 * Example: false.mapToVisible(soft = true) gives INVISIBLE, which keeps the space; with soft false
 * it gives GONE.
 */
fun Boolean.mapToVisible(soft: Boolean = false): Int =
    if (this) View.VISIBLE else if (soft) View.INVISIBLE else View.GONE

fun String?.visibleIfNotEmpty() = if (this.isNotEmptyOrNull()) View.VISIBLE else View.GONE

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.toggleVisibility(soft: Boolean = false) {
    visibility = if (visibility == View.VISIBLE) {
        if (soft) View.INVISIBLE else View.GONE
    } else View.VISIBLE
}

@Suppress("UNCHECKED_CAST")
fun <T : ViewGroup.LayoutParams> View.updateLayoutParams(
    function: T.() -> Unit
) {
    val params = layoutParams as T
    function.invoke(params)
    // Assigning the params back makes the view lay out again, so the edits take effect.
    layoutParams = params
}

fun ViewGroup.inflateLayout(
    @LayoutRes layoutId: Int,
    attachToRoot: Boolean = false
): View = LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
