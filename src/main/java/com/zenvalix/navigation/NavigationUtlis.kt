/*
 * Reads and writes deep-link extra data on intents and bundles, always under the single key
 * "extra", and builds ACTION_VIEW intents for a Uri with an optional extra.
 */
package com.zenvalix.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.zenvalix.model.analitics.AnalyticsItem

const val DEEPLINK_EXTRA_DATA_KEY = "extra"

fun Intent.getAnalyticsItem(): AnalyticsItem? = getParcelableExtra(DEEPLINK_EXTRA_DATA_KEY)

/**
 * Because every getter and setter shares one key, an intent carries at most one extra: writing a
 * string after a Parcelable replaces it.
 */
fun <T : Parcelable> Intent.getExtraData(): T? = getParcelableExtra(DEEPLINK_EXTRA_DATA_KEY)

fun Intent.getExtraData(): String? = getStringExtra(DEEPLINK_EXTRA_DATA_KEY)

fun Intent.putExtraData(string: String?): Intent = putExtra(DEEPLINK_EXTRA_DATA_KEY, string)

/**
 * Returns -1 when no int is stored under the key.
 */
fun Intent.getExtraInt(): Int = getIntExtra(DEEPLINK_EXTRA_DATA_KEY, -1)

fun Intent.putExtraInt(integer: Int?): Intent = putExtra(DEEPLINK_EXTRA_DATA_KEY, integer)

/**
 * Each typed overload adds the extra only when it is non-null. A literal null argument would match
 * all three typed overloads, which is why the argument-less form below exists.
 */
fun Uri.makeDeeplinkIntent(data: Parcelable? = null): Intent {
    return Intent(Intent.ACTION_VIEW, this).also { intent ->
        data?.let {
            intent.putExtra(DEEPLINK_EXTRA_DATA_KEY, data)
        }
    }
}

fun Uri.makeDeeplinkIntent(data: String? = null): Intent {
    return Intent(Intent.ACTION_VIEW, this).also { intent ->
        data?.let {
            intent.putExtra(DEEPLINK_EXTRA_DATA_KEY, data)
        }
    }
}

fun Uri.makeDeeplinkIntent(data: Int? = null): Intent {
    return Intent(Intent.ACTION_VIEW, this).also { intent ->
        data?.let {
            intent.putExtra(DEEPLINK_EXTRA_DATA_KEY, data)
        }
    }
}

fun Uri.makeDeeplinkIntent(): Intent = Intent(Intent.ACTION_VIEW, this)

fun <T : Parcelable> T.toArgs(): Bundle = Bundle().apply {
    putParcelable(DEEPLINK_EXTRA_DATA_KEY, this@toArgs)
}

fun <T : Parcelable> Bundle.fromArgs(): T? = getParcelable(DEEPLINK_EXTRA_DATA_KEY)
