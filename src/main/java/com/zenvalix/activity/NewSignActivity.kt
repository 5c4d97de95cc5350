/*
 * Hosts login and registration as two tab containers that stay attached and are shown or hidden,
 * with overlays for the password reminder, static pages, dialogs and the social rules modal
 * stacked above them. Email login, registration and Google or Facebook sign-in each send their
 * request through userRepository and meet in loginSuccess, which hands on any club code and closes
 * with RESULT_OK. Social sign-in first collects a provider token, Google through onActivityResult
 * and Facebook through its callback manager, then passes it to loginSocial, which refreshes the
 * profile before finishing. Back presses unwind overlays before the tabs get a say.
 */
package com.zenvalix.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenvalix.R
import com.zenvalix.activity.base.BaseActivity
import com.zenvalix.databinding.ActivitySinginNewBinding
import com.zenvalix.fragment.RegisterFragment
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.dialog.SmallModal
import com.zenvalix.fragment.signIn.LogInFragment
import com.zenvalix.fragment.signIn.RemaindPasswordFragment
import com.zenvalix.fragment.signIn.SocialLoginModal
import com.zenvalix.fragment.staticPage.StaticPageFragment
import com.zenvalix.interfaces.SignInLoginInterface
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.FacebookAnalManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.model.azaApi.user.LoginResponse
import com.zenvalix.model.azaApi.user.LoginSocial
import com.zenvalix.model.azaApi.user.Register
import com.zenvalix.model.requestDataModel.ErrorContent
import com.zenvalix.navigation.NavigationHandler
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.generateUri
import com.zenvalix.navigation.getExtraData
import com.zenvalix.navigation.makeDeeplinkIntent
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.util.Constant
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.utils.ErrorMessageBuilder
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import net.steamcrafted.loadtoast.LoadToast
import org.koin.android.ext.android.inject
import timber.log.Timber
import com.facebook.login.LoginManager as FacebookLoginManager

/**
 * Opened by the login/register deeplinks and by checkout (request 2); finishes with RESULT_OK once
 * the user is logged in. A String extra (a club code from OnlyLoyalFragment) goes on to JOIN_LOYAL.
 */
class NewSignActivity : BaseActivity(), NavigationHandler, SignInLoginInterface, NewSignInInterface {

    private lateinit var binding: ActivitySinginNewBinding
    private val preferenceRepository: PreferenceRepository by inject()
    /**
     * One callback manager shared by every Facebook login attempt from this screen.
     */
    private val facebookCallbackManager = CallbackManager.Factory.create()
    /**
     * Both tab fragments are created once with the activity and reused for its whole life.
     */
    private val loginFragment = LogInFragment()
    private val registerFragment = RegisterFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySinginNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // commitNow attaches both tabs synchronously, so they exist before selectTab below toggles
        // their containers; tabs are then switched by visibility, which keeps each form's state.
        supportFragmentManager.beginTransaction()
            .add(R.id.login_container, loginFragment)
            .add(R.id.register_container, registerFragment)
            .commitNow()
        binding.loginTv.setOnClickListener { selectLoginFragment() }
        binding.registerTv.setOnClickListener { selectRegisterFragment() }
        binding.closeButton.setOnClickListener { finish() }
        // Overlays (reminder, static pages, social rules) show only while they hold a fragment.
        supportFragmentManager.addOnBackStackChangedListener {
            binding.parentContainter.isVisible = supportFragmentManager.findFragmentById(R.id.parent_containter) != null
            binding.socialContainter.isVisible = supportFragmentManager.findFragmentById(R.id.social_containter) != null
            // Clearing the title only when nothing is stacked leaves a static page's title in
            // place while that page is open.
            if (supportFragmentManager.backStackEntryCount == 0) binding.title.text = null
        }

        // A deeplink whose path contains the register path opens the register tab; any other
        // launch, including one without data, opens login.
        if (intent.data?.path?.contains(DeeplinkEndpoints.REGISTER.path) == true) selectRegisterFragment() else selectLoginFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google sign-in request is handled here.
        if (requestCode != Constant.RC_SIGN_IN) return
        try {
            val token = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)?.idToken
            // The token is saved even when null, but a social login is attempted only with a
            // token.
            preferenceRepository.saveGoogleTokenId(token)
            token?.let { loginSocial(LoginSocial(it, LoginSocial.GOOGLE_PROVIDER)) }
        } catch (e: ApiException) {
            // A failed or cancelled Google sign-in is only logged; the user stays on this screen.
            Timber.e(e)
        }
    }

    override fun onBackPressed() {
        // An open overlay on the back stack is closed first and the press ends there.
        if (supportFragmentManager.popBackStackImmediate()) return
        // Lets the tab log its exit (login) or close what it opened (register) first.
        (if (binding.registerContainer.isVisible) registerFragment else loginFragment).onBackPressed()
        // The tab's own handling may already have finished the activity, so finish is not called
        // twice.
        if (!isFinishing) finish()
    }

    override fun nextFragment(fragment: Fragment, clearStack: Boolean) {
        // Clearing happens before adding, so the new fragment becomes the only stacked overlay.
        if (clearStack) clearStack()
        // Dialogs are shown without a back stack entry, so the overlay container stays hidden;
        // other fragments go into parent_containter with an entry, which makes it visible and lets
        // back remove them.
        if (fragment is DialogFragment) fragment.show(supportFragmentManager, null)
        else supportFragmentManager.beginTransaction().add(R.id.parent_containter, fragment).addToBackStack(null).commit()
    }

    override fun clearStack() {
        // Pops every entry, including the first, immediately, which also hides the overlay
        // containers through the back stack listener.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showStaticPage(title: String, url: String) = showStaticFragment(StaticPageFragment.custom(title, url), title)

    override fun selectRegisterFragment() = selectTab(false)

    override fun selectLoginFragment() = selectTab(true)

    private fun selectTab(login: Boolean) {
        binding.loginContainer.isVisible = login
        binding.registerContainer.isVisible = !login
        // The active tab label is fully opaque and the other is dimmed to 0.4.
        binding.loginTv.alpha = if (login) 1f else 0.4f
        binding.registerTv.alpha = if (login) 0.4f else 1f
    }

    override fun selectRemindFragment() = nextFragment(RemaindPasswordFragment())

    override fun showStaticFragment(f: ToolbarChildFragment?, title: String?) {
        // The title is set even when no fragment is given.
        binding.title.text = title
        f?.let { nextFragment(it) }
    }

    override fun showSocialModal(messageData: ErrorContent?, description: String?) {
        // Without rules content there is nothing to show, so the call is ignored; a null
        // description becomes an empty string.
        messageData ?: return
        supportFragmentManager.beginTransaction()
            .add(R.id.social_containter, SocialLoginModal.newInstance(messageData, description ?: ""))
            .addToBackStack(null).commit()
    }

    override fun loginSuccess() {
        val code: String? = intent.getExtraData()
        // The deeplink is handed on before finish, so the loyalty flow starts while this activity
        // is closing.
        code?.let {
            navigationManager.handleDeeplink(this, DeeplinkEndpoints.JOIN_LOYAL.generateUri().makeDeeplinkIntent(it))
        }
        // The launching intent is returned as the result data, so callers get their own extras
        // back.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun runOnUIThread(runnable: Runnable?) {
        // A null runnable is ignored.
        runnable?.let { runOnUiThread(it) }
    }

    override fun runOnUIThread(action: () -> Unit) {
        runOnUiThread(action)
    }

    override fun onFacebookClicked() {
        val facebook = FacebookLoginManager.getInstance()
        // The callback is registered anew on every click, before login starts.
        facebook.registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The Facebook user id is stored, while the access token, not the id, is what is
                // sent for the server login.
                preferenceRepository.saveFacebookUserId(result.accessToken.userId)
                loginSocial(LoginSocial(result.accessToken.token, LoginSocial.FACEBOOK_PROVIDER))
            }

            // A cancelled Facebook login leaves the screen as it was, with no message.
            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                ErrorMessageBuilder.withStringRes(R.string.error).show(binding.root)
            }
        })
        facebook.logInWithReadPermissions(this, facebookCallbackManager, listOf("email", "public_profile"))
    }

    override fun onGoogleClicked() {
        // Requests an ID token for the server client id, which is what onActivityResult passes to
        // loginSocial, plus the email.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()
        // The result comes back in onActivityResult under RC_SIGN_IN.
        startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, Constant.RC_SIGN_IN)
    }

    override fun registerUser(register: Register, isNewsletter: Boolean) {
        // The loading toast is resolved to success or error in the matching branch below.
        val toast = LoadToast(this).setText(getString(R.string.loading)).show()
        // The connection logs in with the new credentials right after registering.
        userRepository.registerUser(register).bindToLifeCycle().subscribeAzaResponse {
            onSuccess {
                toast.success()
                AnalyticsManager.signUp(Constant.EMAIL)
                SunriseManager.registration()
                FacebookAnalManager.logRegistration()
                // The newsletter choice is recorded only after registration succeeds.
                if (isNewsletter) {
                    preferenceRepository.newsletterSignedUp()
                    AnalyticsManager.subscribeNewsletter(true)
                }
                // Registration success finishes straight through loginSuccess, with no separate
                // login call here.
                loginSuccess()
            }
            onError {
                toast.error()
                // Registration errors go to the register form, while login errors below go to a
                // general error message on the screen.
                registerFragment.setErrorMessage(error)
            }
        }
    }

    override fun loginUser(login: Login) {
        val toast = LoadToast(this).setText(getString(R.string.loading)).show()
        userRepository.loginUser(login).bindToLifeCycle().subscribeAzaResponse {
            onSuccess {
                toast.success()
                AnalyticsManager.login(Constant.EMAIL)
                SunriseManager.loginUser()
                loginSuccess()
            }
            onError {
                toast.error()
                NetworkHelper.onResponseError(binding.root, error)
            }
        }
    }

    /**
     * A provider token is sent to the shop; ERR_NOT_ALLOWED with rules content in its data asks for
     * the rules to be accepted first (SocialLoginModal).
     */
    private fun loginSocial(loginSocial: LoginSocial) {
        userRepository.loginUserViaSocialMedia(loginSocial).bindToLifeCycle().subscribeAzaResponse {
            // Unlike email login, there is no loading toast, and success goes through
            // fetchUserProfile rather than calling loginSuccess directly.
            onSuccess {
                // The provider name is used as the analytics login method.
                AnalyticsManager.login(loginSocial.provider)
                SunriseManager.loginUser()
                fetchUserProfile()
            }
            onError {
                val rules = (error as? LoginResponse)?.data?.messageData
                // The provider name is passed as the modal's description.
                if (rules != null) showSocialModal(rules, loginSocial.provider)
                else NetworkHelper.onResponseError(binding.root, error)
            }
        }
    }

    override fun showSmallModal(modalContent: List<SuperRichText>) {
        // Shown as a dialog with no back stack entry.
        SmallModal.newInstance(modalContent).show(supportFragmentManager, null)
    }

    override fun fetchUserProfile() {
        // Forces a profile refresh after a social login; the block given to subscribeAzaResponse
        // calls loginSuccess.
        userRepository.forceFetch().bindToLifeCycle().subscribeAzaResponse { loginSuccess() }
    }
}
