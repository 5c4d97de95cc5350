/*
 * Shows the no-connection message with a refresh button, and closes only when a tap on refresh
 * finds a working connection.
 */
package com.zenvalix.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvalix.R
import com.zenvalix.databinding.ActivityNoConnectionBinding
import com.zenvalix.util.helpers.NetworkHelper

/**
 * Started for Constant.NO_CONNECTION_REQUEST_CODE; the caller retries on RESULT_OK.
 */
class NoConnectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNoConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.noNetText.setText(R.string.no_internet_connection)
        binding.refresh.setOnClickListener {
            // On a failed check this listener does nothing, so the screen stays open and the user
            // can tap again.
            if (NetworkHelper.isInternetConnected(this, binding.root)) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
