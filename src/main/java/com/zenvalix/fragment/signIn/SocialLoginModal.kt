/*
 * Shows a consent screen for social sign-in and, once the user confirms, sends the accepted
 * agreements together with the provider token. `newInstance` sets `data` and `provider` before the
 * fragment is shown. `onCreateView` reads `data` to fill three rich-text views and the agreement
 * list, which `isFieldsCorrect` validates and `SocialAgreement.setAgreement` sends. The host
 * activity must implement both `SignInLoginInterface` and `NewSignInInterface`. Those callbacks
 * open static pages from links and, after a successful request, either show a small modal or fetch
 * the user profile.
 */
package com.zenvalix.fragment.signIn

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.NewSignInInterface
import com.zenvalix.adapter.AgreementAdapterProvider
import com.zenvalix.adapter.AgreementBornAdapter
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.staticPage.StaticPageFragment
import com.zenvalix.interfaces.SignInLoginInterface
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.model.azaApi.config.AgreementsSections
import com.zenvalix.model.azaApi.config.RichText
import com.zenvalix.model.azaApi.config.RichTextType
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.user.LoginSocial
import com.zenvalix.model.azaApi.user.SocialAgreement
import com.zenvalix.model.requestDataModel.ErrorContent
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.util.InterfaceImplementationException
import com.zenvalix.util.Validations
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.isNotEmptyOrNull
import com.facebook.AccessToken
import org.koin.android.ext.android.inject

class SocialLoginModal : ToolbarChildFragment() {
    private val preferenceRepository: PreferenceRepository by inject()
    /**
     * Read only in `onCreateView`. When it is null, the text views stay empty and `agreementList`
     * stays empty, so validation passes with nothing to check.
     */
    var data: ErrorContent? = null

    var infoTextView: TextViewB2b? = null
    var regulationTextView: TextViewB2b? = null
    var headerTextView: TextViewB2b? = null
    var doneButton: ButtonB2b? = null

    private var rvAgreement: RecyclerView? = null
    var provider: String? = null
    private var adapter: AgreementBornAdapter? = null
    /**
     * This is the same list the adapter shows as its `collection`. Validation reads
     * `isUserAccepted` and sets `isErrorSet` on these items, and the request sends them.
     */
    private var agreementList: List<AgreementItem> = emptyList()

    private var signInLoginInterface: SignInLoginInterface? = null
    internal var newSignCallback: NewSignInInterface? = null

    /**
     * Runs two passes and returns false if either pass finds a problem. The first pass marks every
     * required agreement that is not accepted and shows `agreement_needed`. The second pass checks
     * phone inputs, but only on accepted items. A required phone must be valid. An optional phone
     * is checked only when it is not empty, so a blank optional phone passes. On false, the caller
     * shows `agreements_needed` as well.
     */
    private fun isFieldsCorrect(): Boolean {
        var result = true
        agreementList.filter {
            it.isRequired && it.isUserAccepted.not()
        }.forEach {
            it.isErrorSet = true
            result = false
        }

        if (result.not()) {
            ErrorMessageBuilder.withStringRes(R.string.agreement_needed).show(requireView())
        }

        agreementList.filter {
            // Nie waliduj danych jeśli nie wyraził zgody
            it.isUserAccepted && it.input?.isPhone == true
        }.forEach {
            // The filter above only keeps items whose `input` is a phone input, so `input` is
            // never null here.
            it.input !!.run {
                if (isRequired) {
                    if (Validations.isPhoneStringCorrect(value).not()) {
                        // The flag is set before a full refresh so that every row is redrawn with
                        // validation errors visible.
                        adapter?.isAfterValidate = true
                        adapter?.notifyDataSetChanged()
                        result = false
                    }
                } else if (value.isNotEmptyOrNull()) {
                    if (Validations.isPhoneStringCorrect(value).not()) {
                        adapter?.isAfterValidate = true
                        adapter?.notifyDataSetChanged()
                        result = false
                    }
                }
            }
        }
        return result
    }

    /**
     * Both checks throw before any field is assigned, so a host that lacks either interface cannot
     * attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is SignInLoginInterface) {
            throw InterfaceImplementationException(context, SignInLoginInterface::class)
        }
        signInLoginInterface = context
        if (context !is NewSignInInterface) {
            throw InterfaceImplementationException(context, NewSignInInterface::class)
        }
        newSignCallback = context
    }

    /**
     * Clearing the callbacks stops link clicks and request results from reaching a detached host.
     */
    override fun onDetach() {
        super.onDetach()
        signInLoginInterface = null
        newSignCallback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.facebook_login_modal, container, false)
        rvAgreement = view.findViewById(R.id.rv_agreement)
        doneButton = view.findViewById(R.id.doneButton)
        headerTextView = view.findViewById(R.id.text_main)
        infoTextView = view.findViewById(R.id.info_text)
        regulationTextView = view.findViewById(R.id.regulation_text)

        // All three texts and the agreement list come from the same `ErrorContent`. The agreement
        // list is set up only when `acceptedRules.agreement` is present.
        data?.let { data ->

            headerTextView?.text = buildAgreementRichText(signInLoginInterface, data.header)
            infoTextView?.text = buildAgreementRichText(signInLoginInterface, data.infoRules)
            regulationTextView?.text = buildAgreementRichText(signInLoginInterface, data.shopRegulations)

            data.acceptedRules?.agreement?.let {
                setupAgreementsRecycler(agreements = it)
            }

            // Without `LinkMovementMethod`, the `ClickableSpan` callbacks added by
            // `buildAgreementRichText` never receive taps.
            headerTextView?.movementMethod = LinkMovementMethod.getInstance()
            infoTextView?.movementMethod = LinkMovementMethod.getInstance()
            regulationTextView?.movementMethod = LinkMovementMethod.getInstance()
        }

        doneButton?.setOnClickListener {
            if (isFieldsCorrect()) {
                loadToast = initLoadToast()
                    .setText(getString(R.string.loading))
                    .show()

                // "facebook" takes the current Facebook access token and "google" takes the stored
                // Google ID token. Any other provider yields null. A missing token turns the
                // loading toast into an error.
                val token: String? = when (provider) {
                    "facebook" -> {
                        val facebookToken = AccessToken.getCurrentAccessToken()?.token

                        if (AccessToken.getCurrentAccessToken() == null || facebookToken == null) {
                            signInLoginInterface?.runOnUIThread {
                                loadToast?.error()
                            }
                        }
                        facebookToken
                    }
                    "google" -> {
                        val googleToken = preferenceRepository.googleTokenId
                        if (googleToken == null) {
                            signInLoginInterface?.runOnUIThread { loadToast?.error() }
                        }
                        googleToken
                    }
                    else -> {
                        null
                    }
                }

                // When there is no token, no request is sent.
                token?.run {
                    val agreement = SocialAgreement().apply {
                        this.token = this@run
                        this.provider = this@SocialLoginModal.provider
                        this.ixleraUUID = SunriseManager.getID()
                        setAgreement(agreementList)
                    }
                    // The social login payload reuses the token and provider just placed in the
                    // agreement.
                    val social = LoginSocial(agreement.token, provider)

                    // `doOnError` sits before the shared network handling, so any failure from the
                    // call or its mapping turns the loading toast into an error on the UI thread.
                    val single = apiDataSource.socialAcceptConditions(agreement, social).mapAzaResponse()
                        .mapNetworkErrors()
                        .doOnError {
                            activity?.runOnUiThread {
                                loadToast?.error()
                            }
                        }

                    // The result is bound to the fragment's lifecycle, and success is handled
                    // through `subscribeAzaResponse`.
                    single.handleNetworking()
                        .mapErrors()
                        .bindToLifeCycle()
                        .subscribeAzaResponse {
                            onSuccess {
                                val modalContent = response.data.modalContent
                                // A non-empty `modalContent` is shown as a small modal. A null or
                                // empty value goes straight to loading the user profile.
                                if (modalContent.isNullOrEmpty().not()) {
                                    newSignCallback?.showSmallModal(modalContent!!)
                                } else {
                                    newSignCallback?.fetchUserProfile()
                                }
                            }
                        }
                }
            } else {
                ErrorMessageBuilder.withStringRes(R.string.agreements_needed)
                    .show(requireView())
            }
        }

        return view
    }

    /**
     * Stores the list for validation and builds an adapter that has no sections and an empty
     * checkbox callback. Acceptance state therefore has to be kept on the items themselves.
     */
    private fun setupAgreementsRecycler(agreements: List<AgreementItem>) {
        this.agreementList = agreements

        this.adapter = AgreementBornAdapter(object : AgreementAdapterProvider() {
            override val sections: List<AgreementsSections> get() {
                return emptyList()
            }

            override val context get() = this@SocialLoginModal.context

            override val activity get() = this@SocialLoginModal.activity

            override fun onUrlClicked() {}

            override val collection get() = agreements

        }, false, { isChecked, position ->

        })

        // `rvAgreement` is only set in `onCreateView` before this call, so it must not be run
        // before the view exists.
        this.rvAgreement!!.adapter = this.adapter
        this.rvAgreement!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.rvAgreement!!.isNestedScrollingEnabled = false
        this.rvAgreement!!.setHasFixedSize(true)
        this.rvAgreement!!.isFocusable = false
    }

    /**
     * Appends each label followed by a space and remembers the label's start offset `sf`. For
     * example, labels "Accept" and "terms" give "Accept terms ", and spans for "terms" cover
     * offsets 7 to 12. A part becomes clickable when its type is UNDERLINE or its url is not
     * empty. A BOLD part gets a bold style.
     */
    fun buildAgreementRichText(router: SignInLoginInterface?, richText: List<RichText>): Spannable {

        val ssb = SpannableStringBuilder()
        richText.forEach { text ->
            val sf = ssb.length
                ssb.append(text.label).append(" ")

            val url = text.url
            if (text.type == RichTextType.UNDERLINE || (url != null && url.isNotEmpty())) {

                val clickable = object : ClickableSpan() {

                    // Opens a static page, using `value` as the title and `url` as the address. A
                    // missing value or url falls back to an empty string.
                    override fun onClick(widget: View) {
                        router?.showStaticFragment(
                            StaticPageFragment.custom(text.value ?: "", text.url ?: ""),
                            text.value ?: ""
                        )
                    }

                    // UNDERLINE parts are underlined in the link color before the standard
                    // `ClickableSpan` drawing is applied.
                    override fun updateDrawState(ds: TextPaint) {
                        if (text.type == RichTextType.UNDERLINE) {
                            ds.isUnderlineText = true
                            ds.color = ds.linkColor
                        }
                        super.updateDrawState(ds)
                    }
                }

                // The span covers only the label and not the trailing space. This line requires a
                // clickable part to have a non-null label.
                ssb.setSpan(clickable, sf, sf + text.label!!.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Bold uses the label length, with a null label counting as zero, so the span can end
            // up empty.
            if (text.type == RichTextType.BOLD) {
                ssb.setSpan(
                    StyleSpan(Typeface.BOLD),
                    sf, sf + (text.label ?: "").length,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return ssb
    }

    companion object {
        /**
         * This is the only shown path that sets both `data` and `provider`, and `onCreateView` and
         * the done button rely on them.
         */
        @JvmStatic
        fun newInstance(
            data: ErrorContent,
            provider: String
        ): SocialLoginModal {
            return SocialLoginModal().apply {
                this.data = data
                this.provider = provider
            }
        }
    }
}
