/*
 * Loads the URL extra in a WebView with JavaScript on and a WebViewClientWithAuthorization client,
 * under an action bar titled by the TITLE extra. Links ending in .pdf are opened through the
 * Google Docs embedded viewer. The base context is wrapped with a language locale before creation.
 */
package com.zenvalix.activity

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.zenvalix.R
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.util.LanguageHelper
import com.zenvalix.util.LocaleContextWrapper
import com.zenvalix.util.helpers.ActivityHelper
import com.zenvalix.util.web.WebViewClientWithAuthorization
import org.koin.android.ext.android.inject
import java.util.Locale

class WebViewActivity : AppCompatActivity() {

    private val environmentHelper: EnvironmentHelper by inject()
    private val languageHelper: LanguageHelper by inject()

    companion object {
        const val TITLE = "TITLE"
        const val URL = "URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        ActivityHelper.setActionBar(this, intent.getStringExtra(TITLE))

        val webView = findViewById<WebView>(R.id.webView)
        webView.setWebViewClient(WebViewClientWithAuthorization(environmentHelper))
        webView.settings.javaScriptEnabled = true
        // A missing URL extra becomes an empty string. The .pdf check ignores case, so
        // "a/Guide.PDF" is appended as-is after the viewer's url= parameter.
        webView.loadUrl((intent.getStringExtra(URL) ?: "").let {
            if (it.endsWith(".pdf", true)) {
                "https://docs.google.com/gview?embedded=true&url=$it"
            } else {
                it
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returning true for every item marks all menu selections as handled, not only the home
        // button.
        return true
    }

    /**
     * When the helper yields no locale, the fallback is a Locale named by the R.string.id_ua
     * resource.
     */
    override fun attachBaseContext(newBase: Context?) =
        super.attachBaseContext(
            LocaleContextWrapper.wrap(
                newBase,
                newBase?.let { languageHelper.getCurrentLanguageLocale(it) } ?: Locale(newBase?.getString(R.string.id_ua))
            )
        )
}
