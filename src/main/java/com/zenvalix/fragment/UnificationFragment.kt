/*
 * Bottom sheet that explains size unification. It shows a loader until the app config LiveData
 * emits. The sheet then shows the unification tooltip as HTML, or closes itself when unification
 * is off. Its link button opens the url passed to newInstance and closes the sheet.
 */
package com.zenvalix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import com.zenvalix.R
import com.zenvalix.databinding.FragmentUnificationBinding
import com.zenvalix.navigation.NavHelper
import com.zenvalix.tasks.AppDataCollection
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

class UnificationFragment : BottomSheetDialogFragment() {

    private val appDataCollection: AppDataCollection by inject()

    companion object {
        private const val URL = "url"

        @JvmStatic
        fun newInstance(url: String) = UnificationFragment().apply { arguments = bundleOf(URL to url) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUnificationBinding.inflate(inflater, container, false).apply {
            closeButton.setOnClickListener { dismiss() }
            titleNewsletter.text = getString(R.string.size_unification)
            findOutMore.setOnClickListener {
                // A missing url argument becomes an empty string, and the sheet's title goes along
                // as the second argument.
                NavHelper.handleUnknownUrl(requireArguments().getString(URL) ?: "", titleNewsletter.text.toString())
                dismiss()
            }
            // The loader shows until the config is there; with unification switched off there is nothing to explain.
            loader.visibility = View.VISIBLE
            joinNewsletterContainer.visibility = View.GONE
            // The observer is tied to the view's lifecycle and runs on every config emission. The
            // first run hides the loader. A later run can still close the sheet if unification has
            // been turned off by then.
            appDataCollection.configLiveData.observe(viewLifecycleOwner) {
                loader.visibility = View.GONE
                val unification = appDataCollection.getUnificationIfEnabled() ?: return@observe dismiss()
                // COMPACT mode puts one line break between block elements rather than two.
                description.text = HtmlCompat.fromHtml(unification.toolTipText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                joinNewsletterContainer.visibility = View.VISIBLE
            }
        }.root
}
