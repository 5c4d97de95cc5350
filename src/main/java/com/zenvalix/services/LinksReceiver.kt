package com.zenvalix.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.zenvalix.R
import com.zenvalix.activity.main.MainActivity

import timber.log.Timber

class LinksReceiver: BroadcastReceiver() {
    /**
     * Forwards a matching link to MainActivity, reusing the incoming intent so its data stays on
     * it.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val url = getUrl(intent)

        if (url != null && isRecognisedWith(url, context)) {
            intent!!.setClass(context, MainActivity::class.java)
            setUpFlags(intent)
            context.startActivity(intent)
        } else
            Timber.e("Wrong place")
    }

    private fun isRecognisedWith(url: String, context: Context): Boolean {
        val domain = context.getString(R.string.deeplink_format)
        // The link's scheme (the app's links are "ua.zenvalix://...") or its host (the domain
        // itself or one of its subdomains) must match the domain; the path and query are not
        // considered.
        val uri = Uri.parse(url)
        val expected = Uri.parse(domain).host ?: domain
        if (uri.scheme.equals(expected, ignoreCase = true)) return true
        val host = uri.host ?: return false
        return host.equals(expected, ignoreCase = true) ||
            host.endsWith(".$expected", ignoreCase = true)
    }

    private fun getUrl(intent: Intent): String? {
        return intent.data?.toString()
    }

    private fun setUpFlags(intent: Intent) {
        // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TOP with
        // SINGLE_TOP sends the link to an existing MainActivity instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

    }
}
