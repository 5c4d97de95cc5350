/*
 * Shows the forced-update screen: the config's update message, plus buttons for the store page and
 * two legal PDFs. It relies only on the injected AppDataCollection and on ActivityHelper, with no
 * lifecycle hooks beyond onCreate.
 */
package com.zenvalix.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvalix.R
import com.zenvalix.databinding.ActualizaitonScreenBinding
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.helpers.ActivityHelper
import org.koin.android.ext.android.inject

/**
 * Opened by BaseActivity.loadConfig when the config forces a newer version. It is no BaseActivity,
 * so its own resume does not run that check again.
 */
class ActualizationActivity : AppCompatActivity() {
    private val appDataCollection: AppDataCollection by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActualizaitonScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no loaded config or no update info, the text view keeps its layout text.
        appDataCollection.getAppConfig()?.forceUpdateInfo?.applyToTextView(binding.text)
        // The OK button only opens the store page and does not close this screen.
        binding.ok.setOnClickListener { ActivityHelper.goToGooglePlayAppSite(this) }
        binding.privacy.setOnClickListener {
            ActivityHelper.startWebPage(this, getString(R.string.regulation_application_pdf_url))
        }
        binding.privacyPolicy.setOnClickListener {
            ActivityHelper.startWebPage(this, getString(R.string.privacy_policy_mobile_app_pdf_url))
        }
    }
}
