/*
 * Lets the user request a marketing edition link by email and shows the request's progress in a
 * load toast. The send button checks the email field, then sends the request, tied to the
 * fragment's lifecycle. On success the toast shows success and the screen goes back. On failure
 * the error is shown through NetworkHelper and the toast is marked as failed. Each time the
 * fragment becomes active, it sets the shared toolbar to show back, hide extra buttons and show
 * the agreements title.
 */
package com.zenvalix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.model.azaApi.EditionLinkRequest
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AgreementsAnonymousFragment : ToolbarChildFragment() {

    /**
     * Koin's sharedViewModel takes this from the host activity's scope, so the toolbar changes
     * made in onActive reach the activity's toolbar state.
     */
    private val toolbarViewModel by sharedViewModel<MainActivityToolbarViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(): AgreementsAnonymousFragment {
            return AgreementsAnonymousFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_agreements_anonymous, container, false)

        view.findViewById<ButtonB2b>(R.id.send_mail).setOnClickListener {
            val editionEmail = view.findViewById<EditTextFloatingHintB2b>(R.id.edition_email)
            // The request goes out only when validation returns true; otherwise the click does
            // nothing further here.
            if (Validations.isEmailCorrect(view.context, editionEmail)) {
                // The toast is attached to the clicked button and stored in loadToast so the
                // callbacks can later mark it as success or error.
                loadToast = initLoadToast().setAttachedViews(listOf(it)).setText(getString(R.string.loading)).show()
                apiDataSource.sendMarketingEditionLink(EditionLinkRequest().apply {
                    email = editionEmail.text
                })
                        .bindToLifeCycle()
                        .subscribeWith(object : AzaApiCallback<ResponseModelBase>() {
                            override fun onFailure(error: AzaApiError) {
                                // If the fragment's view is gone by the time the failure arrives,
                                // neither the error report nor the toast update runs.
                                this@AgreementsAnonymousFragment.view?.let {
                                    NetworkHelper.onResponseFailure(it, error)
                                    // Posting puts the toast error on the view's message queue, so
                                    // it runs after the NetworkHelper call returns.
                                    it.post {
                                        loadToast?.error()
                                    }
                                }
                            }

                            override fun onResult(data: ResponseModelBase) {
                                loadToast?.success()
                                // When masterActivity is null, the toast still shows success but
                                // no back navigation happens.
                                masterActivity?.onBackClicked()
                            }
                        })
            }
        }
        return view
    }

    override fun onActive() {
        super.onActive()

        // This runs on every activation, so the toolbar is set again each time this screen returns
        // to the front.
        toolbarViewModel.update {
            it.showBack().hideExtraButtons().setTitle(getString(R.string.marketing_agreements_and_subscription))
        }
    }

}
