/*
 * A bottom sheet that signs the user up for a newsletter with an email, an optional phone number
 * and the newsletter consent agreements. onCreateView binds the views first and then loads the
 * agreements from the app config into the recycler. The subscribe button runs subscribeNewsletter,
 * which validates the agreements, email and phone, hides the form while the request runs, and on
 * success shows the thanks container and records the sign-up. The adapter and the validation both
 * work on the same AgreementItem objects held in agreementList.
 */
package com.zenvalix.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.SingleSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.zenvalix.R
import com.zenvalix.adapter.AgreementAdapterProvider
import com.zenvalix.adapter.AgreementBornAdapter
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.CacheEvents
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.model.StaticPages
import com.zenvalix.model.azaApi.NewsletterPost
import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.model.azaApi.config.AgreementsSections
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.generateStaticPageUri
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.EditTextHelper
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.AgreementValidation
import com.zenvalix.utils.ErrorMessageBuilder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

class NewsletterFragment : BottomSheetDialogFragment() {

    /**
     * Koin injects these lazily, so each is resolved on first access rather than at construction.
     */
    private val appDataCollection: AppDataCollection by inject()
    private val apiDataSource: AzaApiConnection by inject()

    internal val preferenceRepository: PreferenceRepository by inject()

    var titleTV: TextView? = null
    var emailTV: TextViewB2b? = null
    var subscribeButton: Button? = null
    var agreementRv: RecyclerView? = null
    var emailEditText: EditTextFloatingHintB2b? = null
    var phoneNumberEditText: EditTextFloatingHintB2b? = null
    /**
     * Null when the app config or its agreements are missing. The recycler then shows an empty
     * list, and subscribeNewsletter stops after its null check.
     */
    var agreementList: List<AgreementItem>? = null
    var newsletterContainer: LinearLayout? = null
    var thanksContainer: LinearLayout? = null
    private var loader: ProgressBar? = null
    var tvError: TextViewB2b? = null

    companion object {

        @JvmStatic
        fun newInstance(): NewsletterFragment = NewsletterFragment()

    }

    /**
     * initViews must run before loadAgreements, because setting up the recycler needs agreementRv
     * to be bound already.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_newsletter, container, false)
        initViews(view)
        loadAgreements()

        return view
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loader takes no space in the layout.
     */
    fun showLoading(show: Boolean) {
        loader?.visibility = if (show) VISIBLE else GONE
    }

    fun loadAgreements()
    {
        // getAppConfig may return null, and the safe-call chain then leaves agreementList null.
        val agreementsBornCom = appDataCollection.getAppConfig()?.agreements
        agreementList = agreementsBornCom?.newsletter

        // Clears any input already stored on the config's items before the adapter shows them.
        removeInputAgreement()
        setUpAgreementsRecycler()
    }

    fun initViews(view: View){

        titleTV = view.findViewById(R.id.title_newsletter)
        titleTV?.run {
            // The title is built from three strings with a space between each part. Only the
            // middle part is coloured, through the append(String?, Int) extension defined below.
            text = "${getString(R.string.newsletter_button_title1)} "
            append(getString(R.string.newsletter_button_title2), R.color.colorAccent)
            append(" ${getString(R.string.newsletter_button_title3)}")
        }

        subscribeButton = view.findViewById(R.id.subscribe)
        subscribeButton?.setOnClickListener { subscribeNewsletter() }

        agreementRv = view.findViewById(R.id.rv_agreement)
        emailEditText = view.findViewById(R.id.et_email)
        phoneNumberEditText = view.findViewById(R.id.et_phone)
        newsletterContainer = view.findViewById(R.id.join_newsletter_container)
        thanksContainer = view.findViewById(R.id.thanks_container)
        emailTV = view.findViewById(R.id.email)
        loader = view.findViewById(R.id.loader)
        tvError = view.findViewById(R.id.error_agreement)

        view.findViewById<ImageView>(R.id.close_button).setOnClickListener { dismiss() }

        phoneNumberEditText?.editText?.inputType = InputType.TYPE_CLASS_PHONE
        // The layout must contain et_phone with an inner edit text, otherwise the !! throws here.
        EditTextHelper.setOnFocusChangeListenerToPhoneEditText(phoneNumberEditText!!.editText!!)

        view.findViewById<TextViewB2b>(R.id.tv_personal_data_processing).run {
            paint?.isUnderlineText = true
            this.setOnClickListener {
                dismiss()
                // Closes the sheet first, then sends the privacy policy page URI as a navigation
                // event.
                NavHelper.uri(generateStaticPageUri(StaticPages.run { 209.getStaticPageUrl() }, getString(R.string.privacy_policy))).sendEvent()
            }
        }
    }

    fun removeInputAgreement()
    {
        agreementList?.forEach {
            it.input = null
        }
    }

    fun setUpAgreementsRecycler()
    {
        // An empty list stands in when agreementList is null, so the adapter always gets a
        // non-null collection.
        val list: List<AgreementItem> = agreementList?: ArrayList()
        agreementRv?.run {
            layoutManager = LinearLayoutManager(this@NewsletterFragment.context, RecyclerView.VERTICAL, false)
            adapter = AgreementBornAdapter(object : AgreementAdapterProvider() {
                // No sections are given, so the adapter only gets the flat collection of
                // newsletter items.
                override val sections: List<AgreementsSections> get() = emptyList()
                override val context: Context? get() = this@NewsletterFragment.context
                override val activity: Activity? get() = this@NewsletterFragment.activity
                override val collection: List<AgreementItem> get() = list
                // Tapping a link inside an agreement closes the sheet.
                override fun onUrlClicked() {
                    dismiss()
                }
            })
        }
    }

    private fun subscribeNewsletter(){
        // Validation runs before the refresh so the redrawn agreement rows reflect the items'
        // current state.
        val agreementsValid = AgreementValidation.areAllAgreementsValid(agreementList)
        agreementRv?.adapter?.notifyDataSetChanged()

        // If any of these is null, no request is made and the agreement error text is not shown
        // either.
        if (emailEditText != null && agreementList != null && phoneNumberEditText != null){
            requireContext().run {
                if (Validations.isEmailCorrect(this, emailEditText) && agreementsValid)
                    phoneNumberEditText?.run {
                        // an empty phone number is allowed, a filled one must be valid
                        if ((!text.isNullOrEmpty() && Validations.isPhoneCorrect(requireContext(), this)) || text?.isEmpty() == true) {
                            showLoading(true)
                            // INVISIBLE keeps the form's size, so the sheet does not shrink while
                            // the loader shows.
                            newsletterContainer?.visibility = INVISIBLE


                            val newsletterPost = NewsletterPost().apply {
                                // Blank values are sent as null, so an empty phone field reaches
                                // the API as no phone at all.
                                email = emailEditText?.text?.takeUnless { it.isNullOrBlank() }
                                phone = phoneNumberEditText?.text?.takeUnless { it.isNullOrBlank() }
                        }

                            // The UI changes inside the callbacks go through runOnUiThread, so
                            // they run on the main thread. They are skipped when activity is null.
                            apiDataSource.subscribeToNewsletter(newsletterPost).mapAzaResponse().subscribeAzaResponse {
                                onSuccess {

                                    activity?.runOnUiThread {
                                        emailTV?.text = emailEditText?.text
                                        thanksContainer?.visibility = VISIBLE
                                        showLoading(false)
                                    }
                                    // These side effects run even when the activity is gone and
                                    // the UI block above was skipped.
                                    preferenceRepository.newsletterSignedUp()

                                    // Posts a cache event on the app's EventBus after a successful
                                    // sign-up.
                                    EventBus.post(CacheEvents.AllHomePages)
                                    AnalyticsManager.subscribeNewsletter(true)
                                    // Also records the sign-up as a Firebase user property, if the
                                    // analytics instance exists.
                                    AnalyticsManager.firebaseAnalytics?.setUserProperty(AnalyticsConst.UserProperties.Keys.newsletter, AnalyticsConst.Params.Values._true)

                                        // Shows the messages returned in the response, anchored to
                                        // the fragment's view, only while that view exists.
                                        view?.let {
                                            ErrorMessageBuilder.withBaseResponseList(response.messages).show(it)
                                        }

                                }
                                // On failure the form is made visible again and the loader hidden,
                                // so the user can retry. The thanks container stays hidden.
                                onError {
                                    activity?.runOnUiThread {
                                        newsletterContainer?.visibility = VISIBLE
                                        showLoading(false)
                                        view?.let { NetworkHelper.onResponseError(it, error) }
                                    }

                                }
                            }
                        }
                    }
            }
            // Shown whenever the agreements fail validation, whatever the outcome of the email and
            // phone checks above.
            if (!agreementsValid) {
                tvError?.visibility = VISIBLE
            }
        }
    }

    /**
     * The color parameter is a colour resource id, resolved through ContextCompat with the view's
     * context. A null or empty string returns without changing the text.
     */
    fun TextView.append(string: String?, color: Int) {
        if (string.isNullOrEmpty()) return
        this.append(SpannableString(string).apply {
            // The span covers the whole appended string, from 0 to length, so only this part takes
            // the colour.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@append.context, color)), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })
    }

    /**
     * Subscribes on the io scheduler and delivers results on the main thread. AutoDispose disposes
     * the subscription at the matching lifecycle event of this fragment.
     */
    fun <T : Any> Single<T>.bindToLifeCycle(): SingleSubscribeProxy<T> {
        return this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@NewsletterFragment)))
    }


}
