/*
 * Builds the app settings screen: a notifications switch that sends the user to the system
 * notification settings for this app, and a language row that is shown only when changing language
 * is available and that sends a deeplink event when tapped. Screen views are logged once per view
 * creation. On every resume the real system notification state is read back and pushed to the
 * switch, analytics, the user repository and, through the Firebase token, to the push client.
 * onActive then sets the toolbar title and back button.
 */
package com.zenvalix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.manager.LanguageManager
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.repository.userRepository.UserRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.ixlera.sdk.client.Client
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber
import java.util.Locale

class AppSettingsFragment : ToolbarChildFragment() {

    private val languageManager : LanguageManager by inject()
    private val userRepository: UserRepository by inject()
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()
    /**
     * Kept as a field so onResume can reset its checked state; it stays null until onCreateView
     * has run.
     */
    var notificationSwitch : SwitchCompat? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_app_settings, container, false)
        val notificationSwitch = view.findViewById<SwitchCompat>(R.id.notifications_switch)
        this.notificationSwitch = notificationSwitch
        // A tap does not store a preference; it opens the system settings, and whatever the switch
        // shows afterwards is replaced in onResume by the system value.
        notificationSwitch?.setOnClickListener {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // Both the older "app_package"/"app_uid" extras and the framework's EXTRA_APP_PACKAGE
            // key are set, so the settings screen can identify this app whichever key it reads.
            intent.putExtra("app_package", activity?.packageName)
            intent.putExtra("app_uid", activity?.applicationInfo?.uid)
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName)
            startActivity(intent)
        }
        /**
         * Language button
         */
        val languageButton = view.findViewById<LinearLayout>(R.id.languageButton)
        languageButton?.let {
            // GONE rather than INVISIBLE, so the hidden row leaves no empty space in the layout.
            val isVisible: Boolean = languageManager.isLanguageChangeAvailable
            it.visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            it.setOnClickListener {
                NavHelper.endpoint(DeeplinkEndpoints.LANGUAGE_PICKER).sendEvent()
            }
        }
        /**
         * Analytics
         */
        AnalyticsManager.screenView(AnalyticsConst.Screen.user_profile_settings_screen)
        AnalyticsManager.screenView(AnalyticsConst.Screen.user_profile_settings_push_screen)
        SunriseManager.screenView(AnalyticsConst.Screen.user_profile_settings_push_screen)
        return view
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Read again on every resume because the user may have changed the permission in
            // system settings while away from the app.
            val isEnabled = NotificationManagerCompat.from(it).areNotificationsEnabled()
            notificationSwitch?.isChecked = isEnabled
            AnalyticsManager.pushUpdated(!isEnabled)
            userRepository.notificationSwitch = isEnabled

            // The token is fetched asynchronously, and registration happens only if that task
            // succeeds; a failed token fetch or a failed registration is not retried and leaves
            // the screen unchanged.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful){
                    val token = task.result
                    Client.registerForPush(token, isEnabled).execute({
                        Timber.d("Ixlera registerForPush success")
                    }, { errorCode ->
                        Timber.e("Ixlera registerForPush error")
                    })
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // Runs when this fragment becomes the active toolbar child; the title is upper-cased with
        // the device locale.
        toolbarViewModel.update {
            it.setTitle(getString(R.string.app_settings).uppercase(Locale.getDefault())).showBack().hideExtraButtons()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AppSettingsFragment = AppSettingsFragment()
    }
}
