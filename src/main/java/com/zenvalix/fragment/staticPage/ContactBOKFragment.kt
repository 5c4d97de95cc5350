/*
 * Shows the contact screen and fills its footer with contact details fetched from the API.
 * onCreateView inflates the layout, keeps a reference to the footer and logs the screen view to
 * both analytics managers. Each onResume requests the contact data again and writes the fields
 * into the footer's text views, or leaves the screen if the request fails. onActive configures the
 * shared activity toolbar.
 */
package com.zenvalix.fragment.staticPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.config.ContactData
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.view.FooterView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ContactBOKFragment : ToolbarChildFragment() {

    /**
     * Stays null until onCreateView runs. Every lookup in onResult uses safe calls, so a missing
     * footer or child view just skips that field.
     */
    var footerView: FooterView? = null
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    companion object {
        @JvmStatic
        fun newInstance(): ContactBOKFragment {
            return ContactBOKFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_contact_bok, container, false)

        footerView = view.findViewById(R.id.footerView)

        // Logged once per view creation, not on each resume, so returning from the back stack with
        // a new view logs it again.
        AnalyticsManager.screenView(AnalyticsConst.Screen.user_profile_contact_screen)
        SunriseManager.screenView(AnalyticsConst.Screen.user_profile_contact_screen)

        return view
    }

    override fun onResume() {
        super.onResume()
        // The request is sent on every resume, so the displayed data is refreshed whenever the
        // screen comes back to the foreground. The subscription goes through bindToLifeCycle.
        apiDataSource.getContactData().bindToLifeCycle().subscribe(object :
            AzaApiCallback<ContactData>() {

            override fun onResult(data: ContactData) {
                // The iod container is made visible only when iod is present. Otherwise it keeps
                // whatever visibility the layout gives it.
                data.iod?.let { iod ->
                    footerView?.findViewById<LinearLayout>(R.id.iod_container)?.apply {
                        visibility = View.VISIBLE
                    }
                    footerView?.findViewById<TextViewB2b>(R.id.iod_info)?.apply {
                        // The name is padded with a leading space and a trailing comma and space
                        // so the email can follow it. For example, a name "Anna" becomes " Anna,
                        // ".
                        text = " ${iod.name}, "
                    }
                    footerView?.findViewById<TextViewB2b>(R.id.iod_email)?.apply {
                        text = iod.email
                    }
                }
                footerView?.findViewById<TextViewB2b>(R.id.address)?.apply {
                    text = data.company.data
                }
                footerView?.findViewById<TextViewB2b>(R.id.colaboration)?.apply {
                    text = data.coopEmail
                }
                footerView?.findViewById<TextViewB2b>(R.id.contactMail)?.apply {
                    text = data.contactEmail
                }
                footerView?.findViewById<TextViewB2b>(R.id.phone)?.apply {
                    text = data.phone
                }
                footerView?.findViewById<TextViewB2b>(R.id.hours)?.apply {
                    text = data.workingHours
                }
            }

            override fun onFailure(error: AzaApiError) {
                // Any API error closes the screen through the host activity's back handling. If
                // masterActivity is null, nothing happens.
                masterActivity?.onBackClicked()
            }
        })
    }

    override fun onActive() {
        super.onActive()

        // The state lives in a view model shared with the activity. Each activation shows the back
        // button, hides the extra buttons and sets the contact title.
        toolbarViewModel.update { state ->
            state.showBack()
                .hideExtraButtons()
                .setTitle(getString(R.string.contact_with_us))
        }
    }
}
