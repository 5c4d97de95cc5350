package com.zenvalix.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

const val DEEP_LINK = "DEEP_LINK"

/**
 * Multi-line dump of the URI, its scheme, path and every query parameter, ending with a blank
 * line; for a repeated query name only the first value is shown.
 */
internal fun Uri.prettyPrint() : String {
    val builder = StringBuilder()
    builder.append("$this\n")
    builder.append("scheme: ${this.scheme}\n")
    builder.append("path: ${this.path}\n")
    queryParameterNames.forEach {
        builder.append("query[$it]: ${this.getQueryParameter(it)}\n")
    }
    return builder.append("\n").toString()
}

/**
 * Runs the callback only when the context is not of type T, then returns the same context so calls
 * can be chained.
 */
private inline fun <reified T> Context.isNot(functionNot: (context: Context) -> Unit): Context {
    if (this !is T)
        functionNot.invoke(this)
    return this
}

/**
 * Runs the callback with the context cast to T only when it is of type T, and returns the original
 * context for chaining.
 */
private inline fun <reified T> Context.isAndRun(function: (T) -> Unit): Context {
    if (this is T)
        function(this as T)
    return this
}

/**
 * Always uses request code 100, so results from every activity started this way share one code and
 * cannot be told apart by it.
 */
internal fun Intent.start(activity: Activity) {
    activity.startActivityForResult(this, 100)
}

/**
 * Builds an explicit ACTION_VIEW intent for this class carrying the deeplink as data; the callback
 * runs last, so it can override action or data.
 */
internal fun <T> Class<T>.makeIntent(activity: Activity, deeplink: Uri, function: (Intent)->Unit = {}) : Intent {
    return Intent(activity, this).also {
        it.action = Intent.ACTION_VIEW
        it.data = deeplink
        function.invoke(it)
    }
}
