package com.zenvalix.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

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
        // A plain substring test, so the domain may appear anywhere in the URL, including its path
        // or query.
        return url.contains(domain)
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
