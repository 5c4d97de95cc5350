/*
 * Shows the sign-up form, checks its input and passes a Register request with the user's agreement
 * choices to the host activity. onAttach requires the host to implement both callback interfaces.
 * onCreateView finds the views, sets focus validation and starts two separate app-config requests:
 * one fills the agreement list and the loyalty banner, the other fills social buttons and the
 * benefits list. agreementList is the state shared by loading, validation and submission. The
 * addFragments flag lets the back key close a static page opened from here before leaving the
 * form.
 */
package com.zenvalix.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.NewSignInInterface
import com.zenvalix.adapter.AgreementAdapterProvider
import com.zenvalix.adapter.AgreementBornAdapter
import com.zenvalix.adapter.BenefitsAndAgreementsAdapter
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.staticPage.StaticPageFragment
import com.zenvalix.interfaces.OnBackPressedHandler
import com.zenvalix.interfaces.SignInLoginInterface
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.LoyalData
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.RewardsProgramMode
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.model.azaApi.config.AgreementsSections
import com.zenvalix.model.azaApi.config.Config
import com.zenvalix.model.azaApi.user.Register
import com.zenvalix.navigation.NavHelper
import com.zenvalix.tasks.GetAppConfigTask
import com.zenvalix.util.InterfaceImplementationException
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.EditTextHelper
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.AgreementValidation
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.isNotEmptyOrNull
import com.zenvalix.utils.setUpError
import com.facebook.CallbackManager
import org.koin.android.ext.android.inject
import java.util.ArrayList

/**
 * Handles clicks on the sign-up and login views and takes back presses from its host.
 */
class RegisterFragment : ToolbarChildFragment(), View.OnClickListener, OnBackPressedHandler {

    /**
     * General error line for server errors that are not tied to one field.
     */
    private var tvError: TextView? = null
    private var signInLoginInterface: SignInLoginInterface? = null
    private var newSignCallback: NewSignInInterface? = null

    private var etFirstName: EditTextFloatingHintB2b? = null
    private var etEmail: EditTextFloatingHintB2b? = null
    private var etPassword: EditTextFloatingHintB2b? = null
    private var etConfirmPassword: EditTextFloatingHintB2b? = null

    private var fragmentContainer: FrameLayout? = null
    private var rvAgreement: RecyclerView? = null

    /**
     * Injected lazily, so the task is resolved on the first invoke in setUpSocialLogin or
     * loadAgreements.
     */
    private val getAppConfigTask by inject<GetAppConfigTask>()
    private var agreementAdapter: AgreementBornAdapter? = null
    /**
     * Null until the config response arrives; every agreement check and the submitted assent list
     * read it.
     */
    private var agreementList: List<AgreementItem>? = null

    private var joinLoyalContainer: FrameLayout? = null

    /**
     * True while a static page opened through nextFragment is showing, so the next back press
     * closes that page first.
     */
    var addFragments = false
    private var facebookCallbackManager: CallbackManager? = null
    private var googleLoginButton: LinearLayout? = null
    private var fbLoginButton: LinearLayout? = null

    /**
     * Every check runs before the results are combined, so && short-circuiting never skips a
     * check.
     */
    private fun isFieldsCorrect(): Boolean {
        context?.let {
            val isIdenticalPassword = Validations.isIdenticalPassword(etPassword!!, etConfirmPassword!!)
            val isValidatePassword = Validations.isPasswordValid(etPassword!!)

            val validEmail = Validations.isEmailCorrect(requireContext(), etEmail)

            val isFirstNameCorrect = Validations.isLengthCorrect(requireContext(), etFirstName!!, 2, 32)

            val areAllValid = AgreementValidation.areAllAgreementsValid(agreementList)

            // Redraws the agreement rows after validation; tryRegisterNewUser sets isAfterValidate
            // before calling this.
            rvAgreement?.let {
                if (it.adapter != null) {
                    it.adapter?.notifyDataSetChanged()
                }
            }
            return isAgreementsCorrect() && isIdenticalPassword && isValidatePassword && validEmail && isFirstNameCorrect && areAllValid
        }

        // Reached only when the fragment has no context; the result is then true without any
        // check.
        return true
    }


    /**
     * The host must implement NewSignInInterface and then SignInLoginInterface, or attaching
     * throws; the first missing one is the one reported.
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
        } else {
            throw InterfaceImplementationException(context, SignInLoginInterface::class)
        }
    }

    /**
     * Drops the host references so callbacks after detach become no-ops through the safe calls.
     */
    override fun onDetach() {
        super.onDetach()
        newSignCallback = null
        signInLoginInterface = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_register, container, false)

        // Must run first, because setUpEditTexts, loadAgreements and the validators dereference
        // the views it assigns with !!.
        initAndSetUpComponents(fragmentView)
        setupGenderFragment()
        setUpEditTexts()
        loadAgreements()
        setUpSocialLogin(fragmentView)
        AnalyticsManager.screenView(AnalyticsConst.Screen.registration_screen)
        SunriseManager.screenView(AnalyticsConst.Screen.registration_screen)

        return fragmentView
    }

    fun setUpSocialLogin(fragmentView: View) {
        fbLoginButton = fragmentView.findViewById(R.id.btn_facebook_b2b)
        googleLoginButton = fragmentView.findViewById(R.id.btn_google)
        // A new callback manager is created on each view creation.
        facebookCallbackManager = CallbackManager.Factory.create()

        getAppConfigTask.invoke().bindToLifeCycle().subscribeAzaResponse {
            onSuccess {
                val configData = response.configData
                val socialAuth = configData?.config?.socialAuth

                // Hidden only on an explicit false; a missing socialAuth section leaves the button
                // visible.
                if (socialAuth?.facebookEnabled == false) {
                    fbLoginButton?.visibility = View.GONE
                    fragmentView.findViewById<TextViewB2b>(R.id.btn_facebook_b2b_claim).visibility = View.GONE
                }

                val benefitsRv = fragmentView.findViewById<RecyclerView>(R.id.benefits_rv)
                val registerBenefits = configData?.registerBenefits

                // The benefits list is built only when the config has registerBenefits; otherwise
                // the RecyclerView keeps no adapter.
                registerBenefits?.let {
                    benefitsRv?.layoutManager = LinearLayoutManager(
                            context, LinearLayoutManager.VERTICAL, false)
                    val benefitsAndAgreementsAdapter = BenefitsAndAgreementsAdapter(listener = { richItem ->
                        richItem.url?.let { message -> NavHelper.handleUnknownUrl(message, "") }
                    })
                    benefitsAndAgreementsAdapter.data = LoyalData(null, registerBenefits)
                    benefitsRv?.adapter = benefitsAndAgreementsAdapter
                }
            }
        }
        // Listeners are set right away, without waiting for the config response, and forward to
        // the host.
        fbLoginButton?.setOnClickListener { newSignCallback?.onFacebookClicked() }
        googleLoginButton?.setOnClickListener { newSignCallback?.onGoogleClicked() }
    }


    /**
     * Calls onActive on every resume; here that does nothing.
     */
    override fun onResume() {
        super.onResume()
        onActive()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_fragment_register -> tryRegisterNewUser()

            R.id.tv_login -> signInLoginInterface?.selectLoginFragment()
        }
    }

    private fun showAdditionalFragment() {
        addFragments = true
    }

    private fun hideAdditionalFragment() {
        addFragments = false
    }

    /**
     * Returns true only when it consumed the press: the flag is cleared and the host handles the
     * back navigation. Otherwise false, so the caller does its default handling.
     */
    override fun onBackPressed(): Boolean {
        if (addFragments) {
            hideAdditionalFragment()
            signInLoginInterface?.onBackPressed()
            return true
        }

        return false
    }

    /**
     * The flag is set before the page is shown, so a back press during the transition already
     * closes that page.
     */
    private fun nextFragment(fragment: StaticPageFragment, fragmentTitle: String) {
        showAdditionalFragment()
        signInLoginInterface?.showStaticFragment(fragment, fragmentTitle)
    }

    private fun initAndSetUpComponents(fragmentView: View) {

        fragmentContainer = fragmentView.findViewById(R.id.fragment_container_register)

        etFirstName = fragmentView.findViewById(R.id.register_first_name_edit_text)
        etEmail = fragmentView.findViewById(R.id.register_email_edit_text)
        etPassword = fragmentView.findViewById(R.id.register_password_edit_text)
        etConfirmPassword = fragmentView.findViewById(R.id.register_confirm_password_edit_text)
        rvAgreement = fragmentView.findViewById(R.id.rv_agreement)
        tvError = fragmentView.findViewById<TextView>(R.id.register_error_txt)
        joinLoyalContainer = fragmentView.findViewById(R.id.join_loyal_c)

        val btnSignUp = fragmentView.findViewById<View>(R.id.btn_fragment_register)
        // This fragment is the click listener; onClick tells the two views apart by id.
        btnSignUp.setOnClickListener(this)

        fragmentView.findViewById<View>(R.id.tv_login).setOnClickListener(this)

        // Each setter replaces the whole input type value, so the text class is combined with
        // each variation or flag here.
        etEmail!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        etFirstName!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        etPassword!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        etConfirmPassword!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }


    /**
     * Each call reloads config and replaces agreementList and the adapter, so earlier choices are
     * discarded.
     */
    private fun loadAgreements() {

        getAppConfigTask.invoke().bindToLifeCycle().subscribeAzaResponse {

            onSuccess {
                // Agreements start unaccepted and with empty inputs on every load
                agreementList = response.configData?.agreements?.register
                        ?.onEach { agreementItem ->
                            agreementItem.isUserAccepted = false
                            agreementItem.input?.value = null
                        }

                setupAgreementsRecycler()
                setLoyalVisibility(response.configData?.config)
            }
            onError {
                // requireView throws if the response arrives after the view is gone.
                NetworkHelper.onResponseError(requireView(), error)
            }
        }
    }

    /**
     * Any mode other than ENABLED, including a null config or null rewardsProgram, hides the
     * loyalty container.
     */
    private fun setLoyalVisibility(data: Config?) {
        when (data?.rewardsProgram?.mode) {
            RewardsProgramMode.ENABLED -> {
                joinLoyalContainer?.visibility = View.VISIBLE
            }
            else -> {
                joinLoyalContainer?.visibility = View.GONE
            }
        }
    }

    private fun setupAgreementsRecycler() {
        // Captures the current list, or an empty one, so the adapter does not follow a later
        // reassignment of agreementList.
        val collection = agreementList ?: ArrayList<AgreementItem>()
        agreementAdapter = AgreementBornAdapter(object : AgreementAdapterProvider() {
            // No sections are given, and URL clicks and the trailing lambda do nothing here.
            override val sections get() = emptyList<AgreementsSections>()

            override fun onUrlClicked() {
            }

            override val collection get() = collection

            // Read on each access, so after detach the adapter gets null context and activity.
            override val context: Context? get() {
                return this@RegisterFragment.context
            }

            override val activity: Activity? get() {
                return this@RegisterFragment.activity
            }

        }, false, { sectionIndex: String, b: String ->
        })

        rvAgreement!!.adapter = agreementAdapter
        rvAgreement!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvAgreement!!.isNestedScrollingEnabled = false
        rvAgreement!!.isFocusable = false
    }


    /**
     * Stops at the first failing agreement; a null or empty list passes. Only the first case shows
     * a message, while the input failures return false silently.
     */
    fun isAgreementsCorrect(): Boolean {
        agreementList?.forEach {

            // Example: a required agreement the user left unticked shows the accept_agreements
            // message and fails the form.
            if (it.isRequired && !it.isUserAccepted) {
                ErrorMessageBuilder
                        .withStringRes(R.string.accept_agreements)
                        .show(requireView())
                return false
            }
            // An accepted agreement whose required phone input is empty fails.
            if (it.isUserAccepted) {
                if (it.input?.isPhone == true &&
                        it.input?.isRequired == true &&
                        it.input?.value.isNullOrEmpty()) {
                    return false
                }
            }

            // An optional input or a phone input is checked only when it has a value, which must
            // pass the phone format check.
            if ((it.input?.isRequired == false || it.input?.isPhone == true) && it.input?.value.isNotEmptyOrNull()) {
                if (!Validations.isPhoneStringCorrect(it.input?.value)) {
                    return false
                }
            }
        }
        return true
    }

    private fun setUpEditTexts() {
        // Names take 2 to 32 characters and both password fields 5 to 64, the same name bounds as
        // isFieldsCorrect.
        EditTextHelper.setOnFocusChangeListenersToEditText(context, etFirstName!!, 2, 32)
        EditTextHelper.setOnFocusChangeListenersToEmailEditText(context, etEmail!!)
        EditTextHelper.setOnFocusChangeListenersToEditText(context, etPassword!!, 5, 64)
        EditTextHelper.setOnFocusChangeListenersToEditText(context, etConfirmPassword!!, 5, 64)

        // Sets the same input type as initAndSetUpComponents, so the name field keeps word
        // capitalisation.
        etFirstName!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
    }


    /**
     * Field errors go to their matching inputs; any other field name is ignored and nothing
     * reaches tvError. With no validation array, the first general message is passed on, or null
     * if the list is empty.
     */
    fun setErrorMessage(error: ResponseModelBase) {

        if (error.validationArray != null) {
            for (validationError in error.validationArray!!) {

                when (validationError.field) {
                    "first_name" ->
                        etFirstName!!.setErrorText(validationError.message)

                    "email" ->
                        etEmail!!.setErrorText(validationError.message)

                    "password" -> etPassword!!.setErrorText(validationError.message)
                }
            }
        } else {

            tvError?.setUpError(error.messages?.firstOrNull())
        }
    }


    private fun tryRegisterNewUser() {
        // Set before validation so the redraw in isFieldsCorrect shows the agreement states as
        // validated.
        agreementAdapter?.isAfterValidate = true

        // The network check runs first, so offline the fields are not validated.
        if (NetworkHelper.isInternetConnected(context, view) && isFieldsCorrect()) {
            val emailFragment = etEmail!!.trimmedText
            val passwordFragment = etPassword!!.trimmedText
            val firstNameFragment = etFirstName!!.trimmedText

            var isRulesChecked = false

            // A copy, so adding the extra rules item leaves agreementList unchanged.
            val assent = (agreementList
                    ?: ArrayList()).toMutableList()

            // Appended with the id_accepted_rules string and true on every submission.
            assent.add(AgreementItem(getString(R.string.id_accepted_rules), true))

            val registerUser = Register(firstNameFragment,
                    emailFragment,
                    passwordFragment,
                    assent)

            val acceptedEmail = getString(R.string.accepted_email)
            // isRulesChecked takes the accepted state of the last item named accepted_email; with
            // no such item it stays false.
            for (isChecked in assent) {
                if (isChecked.name == acceptedEmail) {
                    isRulesChecked = isChecked.isUserAccepted
                }
            }

            newSignCallback?.registerUser(registerUser, isRulesChecked)
        }

    }


    /**
     * Called from onCreateView; has no body in this class.
     */
    private fun setupGenderFragment() {

    }


    /**
     * Runs on each onResume through that method; has no body in this class.
     */
    override fun onActive() {
    }
}
