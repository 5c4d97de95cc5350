/*
 * Offers two ways to give feedback: rating the app in the store or sending an opinion through
 * deeplink navigation. Both click listeners are wired and the screen view is logged when the view
 * is inflated. onActive then sets up the shared toolbar with the back button and a title taken
 * from resources.
 */
package com.zenvalix.fragment

import android.content.Context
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
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.util.helpers.ActivityHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RateAppFragment : ToolbarChildFragment() {

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_rate_app, container, false)
        view.findViewById<TextViewB2b>(R.id.rate_app).setOnClickListener {
            // Opens the store listing and then leaves this screen through the master activity; if
            // masterActivity is null, the fragment stays on screen.
            ActivityHelper.goToGooglePlayAppSite(activity as Context)
            masterActivity?.onBackClicked()
        }
        view.findViewById<TextViewB2b>(R.id.send_mail).setOnClickListener {
            // Hands navigation to the SEND_OPINION endpoint instead of starting a screen here.
            NavHelper.endpoint(DeeplinkEndpoints.SEND_OPINION).sendEvent()
        }
        SunriseManager.screenView(screenName = AnalyticsConst.Screen.settings_rate_our_app)
        return view
    }

    override fun onActive() {
        toolbarViewModel.update {
            it.showBack()
                .setTitle(getString(R.string.rate_app))
                .hideExtraButtons()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            RateAppFragment()
    }
}
