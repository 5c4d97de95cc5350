/*
 * Shows web content in a WebView from one of three sources, chosen by which argument key the
 * companion factory set: a URL, a product's size table markup, or a shop page fetched by id. Size
 * tables and shop pages arrive as HTML and go through loadDataWithBaseURL. A shop page's title
 * comes with its data, is written into the arguments and then applied by onActive. onActive sets
 * the title on the checkout activity's toolbar, or else through the shared
 * MainActivityToolbarViewModel, unless UPDATE_TOOLBAR_KEY is false.
 */
package com.zenvalix.fragment.staticPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.databinding.FragmentStaticPageBinding
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.StaticPages
import com.zenvalix.util.helpers.ActivityHelper
import com.zenvalix.util.web.WebViewClientWithAuthorization
import com.zenvalix.utils.view.mapToVisible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StaticPageFragment : ToolbarChildFragment() {

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()
    private val environmentHelper: EnvironmentHelper by inject()

    companion object {
        // Unlike the other keys this one is public, and the shop page fetch writes into it once
        // the page's title is known.
        const val TITLE_KEY = "TITLE_KEY"
        private const val URL_KEY = "URL_KEY"
        private const val PAGE_ID_KEY = "PAGE_ID_KEY"
        private const val PRODUCT_ID_KEY = "PRODUCT_ID_KEY"
        private const val UPDATE_TOOLBAR_KEY = "UPDATE_TOOLBAR_KEY"

        // The only factory that sets URL_KEY; its title is shown exactly as given.
        @JvmStatic
        fun custom(title: String, url: String) =
            StaticPageFragment().apply { arguments = bundleOf(TITLE_KEY to title, URL_KEY to url) }

        /**
         * updateToolbar is false where the host draws its own toolbar (TableSizesActivity).
         */
        @JvmStatic
        fun productSizeTable(productId: Long, updateToolbar: Boolean) = StaticPageFragment().apply {
            // No TITLE_KEY is set here, so onActive reads a null title for size tables.
            arguments = bundleOf(PRODUCT_ID_KEY to productId, UPDATE_TOOLBAR_KEY to updateToolbar)
        }

        // Shop pages come from pages/{id}.json, which also gives their title.
        private fun page(pageId: Int) = StaticPageFragment().apply { arguments = bundleOf(PAGE_ID_KEY to pageId.toLong()) }

        // Each of these factories wraps page() with a StaticPages id, stored as a Long to match
        // the getLong read in onCreateView.
        @JvmStatic
        fun paymentInfo() = page(StaticPages.STATIC_PAGE_TYPE_PAYMENT_TYPES)

        @JvmStatic
        fun deliveryInfo() = page(StaticPages.STATIC_PAGE_TYPE_SHIPMENT_INFO)

        @JvmStatic
        fun aboutZenvaLix() = page(StaticPages.STATIC_PAGE_TYPE_ABOUT_US)

        @JvmStatic
        fun faq() = page(StaticPages.STATIC_PAGE_TYPE_FAQ)

        @JvmStatic
        fun privacyPolicy() = page(StaticPages.STATIC_PAGE_TYPE_PRIVACY_POLICY_MOBILE_ALL)

        @JvmStatic
        fun personalDataProcessing() = page(StaticPages.STATIC_PAGE_TYPE_AGREEMENTS_PERSONAL_DATA_PROCESSING)

        @JvmStatic
        fun promotionRegulations() = page(StaticPages.STATIC_PAGE_TYPE_PROMOTIONS_REGULATIONS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentStaticPageBinding.inflate(inflater, container, false).apply {
            // Throws if the fragment was built without arguments, so it must be created through
            // one of the companion factories.
            val args = requireArguments()
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClientWithAuthorization(environmentHelper) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The spinner is hidden when loading ends; on a failed fetch hideProgress
                    // hides it instead.
                    webViewProgress.visibility = View.GONE
                }
            }
            val url = args.getString(URL_KEY)
            // PDFs show in the Google Docs viewer, as in WebViewActivity; the button opens the file itself.
            val isPdf = url?.endsWith(".pdf", true) == true
            downloadButton.visibility = isPdf.mapToVisible()
            downloadButton.setOnClickListener { ActivityHelper.openBrowser(url, requireContext()) }
            // A null markup loads an empty page rather than failing; no base URL is given, so
            // relative links in the markup have nothing to resolve against.
            val showMarkup = { html: String? -> webView.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null) }
            // On a failed fetch only the spinner is hidden; no error text is shown.
            val hideProgress = { _: Throwable -> webViewProgress.visibility = View.GONE }
            when {
                // The case-insensitive check means ".../terms.PDF" also goes through the viewer,
                // with the raw URL appended to the gview address.
                url != null -> webView.loadUrl(if (isPdf) "https://docs.google.com/gview?embedded=true&url=$url" else url)
                // Branches are tried in order: a URL wins over a product id, and the page id is
                // the fallback; Bundle.getLong returns 0 if PAGE_ID_KEY is absent.
                args.containsKey(PRODUCT_ID_KEY) -> apiDataSource.getProductSizeTable(args.getLong(PRODUCT_ID_KEY))
                    .handleNetworking().bindToLifeCycle().subscribe(showMarkup, hideProgress)
                else -> apiDataSource.getStaticPage(args.getLong(PAGE_ID_KEY))
                    .handleNetworking().bindToLifeCycle().subscribe({ page ->
                        args.putString(TITLE_KEY, page.title)
                        // The title arrives after the fragment may already be active, so onActive
                        // runs again, but only when this is the top fragment, so a page lying
                        // underneath does not overwrite the visible title.
                        if (getToolbaredActivity()?.getTopFragment() == this@StaticPageFragment) onActive()
                        showMarkup(page.webViewCode)
                    }, hideProgress)
            }
        }.root

    override fun onActive() {
        super.onActive()
        // Without arguments the toolbar is left as it is.
        val args = arguments ?: return
        // Defaults to true, so only productSizeTable(id, false) skips the toolbar update.
        if (!args.getBoolean(UPDATE_TOOLBAR_KEY, true)) return
        val title = args.getString(TITLE_KEY)
        // The checkout activity takes precedence; if neither host is present, nothing is changed.
        val checkout = checkoutActivity
        if (checkout != null) {
            checkout.setBackEnabled()
            checkout.toolbar?.setTitle(title)
        } else if (masterActivity != null) {
            toolbarViewModel.update { it.showBack().setTitle(title).hideExtraButtons() }
        }
    }
}
