/*
 * Shows the email and password login screen and hands valid credentials, social login taps and the
 * forgot-password tap to the host activity. onAttach requires the host to implement both
 * NewSignInInterface and SignInLoginInterface, and onDetach drops those references again.
 * onCreateView binds the fields and buttons, then starts a lifecycle-bound app config request that
 * may hide the Facebook option. A login tap passes through isValid before a Login object is built
 * and sent to the host.
 */
package com.zenvalix.fragment.signIn

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zenvalix.R
import com.zenvalix.activity.NewSignInInterface
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.OnBackPressedHandler
import com.zenvalix.interfaces.SignInLoginInterface
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.tasks.GetAppConfigTask
import com.zenvalix.util.InterfaceImplementationException
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.EditTextHelper
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.facebook.CallbackManager
import org.koin.android.ext.android.inject

class LogInFragment : ToolbarChildFragment(), View.OnClickListener, OnBackPressedHandler {

    private var etEmail: EditTextFloatingHintB2b? = null
    private var etPassword: EditTextFloatingHintB2b? = null
    private var signInLoginInterface: SignInLoginInterface? = null
    private var newSignCallback: NewSignInInterface? = null
    private var facebookCallbackManager: CallbackManager? = null

    private val getAppConfigTask : GetAppConfigTask by inject()

    var fbLoginButton: LinearLayout? = null
    private var googleLoginButton: LinearLayout? = null

    // Both checks always run so each field can show its own validation state
    private val isValid: Boolean
        get() {
            // requireContext() would throw once the fragment is detached, so a detached fragment
            // reports invalid input instead.
            if (context == null) {
                return false
            }
            val isValid = Validations.isEmailCorrect(requireContext(),etEmail)
            // Login goes ahead only when both results are true, and the password field must
            // already be bound by onCreateView.
            return Validations.isEmpty(etPassword!!) && isValid
        }

    private var fragmentContainer: FrameLayout? = null
    private var logginButton: View? = null

    /**
     * NewSignInInterface is checked first, so a host that implements neither interface gets the
     * exception naming NewSignInInterface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NewSignInInterface) {
            newSignCallback = context
        } else {
            throw InterfaceImplementationException(context, NewSignInInterface::class)
        }
        if (context is SignInLoginInterface) {
            signInLoginInterface = context
        } else
            throw InterfaceImplementationException(
                context,
                SignInLoginInterface::class
            )

    }

    /**
     * Host callbacks are called through safe calls elsewhere, so clicks or config results that
     * arrive after detach do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        newSignCallback = null
        signInLoginInterface = null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        // Fields are bound before the social buttons, and both must run before the view is
        // returned so every listener is set.
        initAndSetUpComponents(view)
        setUpSocialLogin(view)

        // Logged on every view creation, so a view rebuilt from the back stack logs the screen
        // again.
        AnalyticsManager.screenView(AnalyticsConst.Screen.login_screen)
        SunriseManager.screenView(AnalyticsConst.Screen.login_screen)

        return view
    }

    override fun onResume() {
        super.onResume()
        onActive()
    }

    override fun onActive() {

    }

    /**
     * Both registered ids are handled here; any other id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login -> login()
            R.id.tv_forgot_password -> signInLoginInterface?.selectRemindFragment()
            else -> {
            }
        }
    }

    override fun onBackPressed(): Boolean {
        AnalyticsManager.loginExit()
        return true
    }

    private fun initAndSetUpComponents(view: View) {
        etEmail = view.findViewById(R.id.sign_in_email)
        etPassword = view.findViewById(R.id.sign_in_password)
        EditTextHelper.setOnFocusChangeListenersToEmailEditText(context, etEmail!!)
        // The email variation of the text class asks for an email keyboard, and the password
        // variation masks the typed text.
        etEmail!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        etPassword!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        logginButton = view.findViewById(R.id.btn_login)
        logginButton!!.setOnClickListener(this)
        view.findViewById<View>(R.id.tv_forgot_password).setOnClickListener(this)
        fragmentContainer = view.findViewById(R.id.fragment_container)

    }



    fun setUpSocialLogin(fragmentView: View) {

        fbLoginButton = fragmentView.findViewById(R.id.btn_facebook_b2b)
        googleLoginButton = fragmentView.findViewById(R.id.btn_google)

        facebookCallbackManager = CallbackManager.Factory.create()


        // The Facebook button and its claim text are hidden only when the config call succeeds,
        // carries socialAuth, and facebookEnabled is false; on failure or missing data both stay
        // visible.
        getAppConfigTask.invoke().bindToLifeCycle().subscribeAzaResponse {
            onSuccess {
                response.configData?.config?.socialAuth?.let { socialAuth ->

                    if (!socialAuth.facebookEnabled) {
                        fbLoginButton?.visibility = View.GONE
                        fragmentView.findViewById<TextViewB2b>(R.id.btn_facebook_b2b_claim).visibility = View.GONE
                    }
                }
            }
        }



        // Click listeners are set straight away and do not wait for the config result.
        fbLoginButton?.setOnClickListener { newSignCallback?.onFacebookClicked() }

        googleLoginButton?.setOnClickListener { newSignCallback?.onGoogleClicked() }


    }

    /**
     * Invalid input returns silently, because the validation calls in isValid handle any feedback
     * to the user.
     */
    private fun login() {
        if (isValid) {
            val emailAddress = etEmail!!.trimmedText
            val password = etPassword!!.trimmedText
            // emailAddress is asserted non-null here on the grounds that it has just passed the
            // email check.
            val login = Login(emailAddress!!, password)
            newSignCallback?.loginUser(login)

        }
    }
}
