/*
 * Signs the user out of Google and Facebook, tells the analytics managers about the logout, then
 * posts session, cache and wishlist events so subscribers can refresh. Every step runs in order
 * inside one call, and the event posts come last.
 */
package com.zenvalix.repository.userRepository

import android.content.Context
import com.zenvalix.R
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.CacheEvents
import com.zenvalix.events.model.SessionEvents
import com.zenvalix.events.model.SimpleEvents
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.manager.analytics.TradeDoublerManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class UserLogoutHelper(private val context: Context) : IUserLogoutHelper {
  /**
   * screenName is used only by SunriseManager.logoutUser. The Task that Google's signOut returns
   * is not awaited, so the later steps run before Google sign-out has finished.
   */
  override fun invoke(screenName: String) {
    // Logout GG
    GoogleSignIn.getClient(
      context,
      GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(context.getString(R.string.server_client_id))
        .requestEmail()
        .build()
    ).signOut()

    // Logout FB
    LoginManager.getInstance().logOut()

    // Logout Manager
    SunriseManager.logoutUser(screenName)
    AnalyticsManager.loginOut()
    AnalyticsManager.updateUserProperties()
    TradeDoublerManager.logOut()

    // The events are posted only after every provider and manager has been told about the logout,
    // so subscribers react to a user who is already logged out.
    EventBus.post(SessionEvents.UserSession.State.UserLogout)
    EventBus.post(CacheEvents.MyPointsCache)
    EventBus.post(SimpleEvents.PossibleWishlistUpdate)
    EventBus.post(CacheEvents.User.State)
  }
}
