/*
 * Shows the signed-in user's agreements and subscriptions as a checklist and saves the user's
 * changes. refreshData loads the profile through UserRepository and keeps two views of it: the
 * grouped agreements in agreement and a flattened item list in list. It then builds the
 * RecyclerView adapter, which reads list and sections through getters rather than a copy. On save,
 * isFieldsCorrect validates the list first. An unchecked accepted-rules item then diverts into an
 * account removal dialog, and a rewards item unchecked since load asks for confirmation before
 * updateUserAgreements runs. Both save paths share loadToast, which is hidden before each
 * replacement and when the view is destroyed.
 */
package com.zenvalix.fragment.userProfile

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.AgreementAdapterProvider
import com.zenvalix.adapter.AgreementBornAdapter
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.ActionRequests
import com.zenvalix.events.model.CacheEvents
import com.zenvalix.events.model.NavigationEvents
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.dialog.ChoiceDialog
import com.zenvalix.fragment.menu.MainMenuFragmentViewModel
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.BaseResponseMessage
import com.zenvalix.model.azaApi.config.AgreementToUpdate
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.config.Agreement
import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.model.azaApi.config.AgreementResponse
import com.zenvalix.model.azaApi.config.AgreementsSections
import com.zenvalix.model.azaApi.user.AgreementsToUpdate
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.isNotEmptyOrNull
import net.steamcrafted.loadtoast.LoadToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

val REWARDS_RULES = "rewards_rules"

/**
 * Linear scan that returns the first agreement whose name matches exactly, or null when none does.
 */
private fun AgreementsToUpdate.getAgreementByName(name: String): AgreementToUpdate? {
    for (agreement in this.agreements) {
        if (agreement.name == name)
            return agreement
    }
    return null
}

class AgreementsFragment : ToolbarChildFragment() {
    lateinit var agreement: List<Agreement>
    var rvAgreement: RecyclerView? = null
    var list = emptyList<AgreementItem>()
    var sections = emptyList<AgreementsSections>()
    private var tvError: TextView? = null
    var loader: ProgressBar? = null
    /**
     * Snapshot of whether the rewards item was accepted when data was last loaded; the save flow
     * compares it with the current choice to detect an unsubscribe.
     */
    var wasRewardsProgramChecked = false
    private val userRepository by inject<UserRepository>()

    private val viewModel by viewModel<MainMenuFragmentViewModel> {
        parametersOf(defaultRxErrorHandler)
    }

    /**
     * Getter instead of a stored value, so the adapter provider always sees whatever list
     * currently holds after refreshData reassigns it.
     */
    private val currentList get() = list

    var saveButton: ButtonB2b? = null
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    companion object {
        @JvmStatic
        fun newInstance(): AgreementsFragment {
            return AgreementsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val v = inflater.inflate(R.layout.fragment_agreements, container, false)
        initViews(v)
        AnalyticsManager.screenView(AnalyticsConst.Screen.user_profile_subscriptions_screen)
        SunriseManager.screenView(AnalyticsConst.Screen.user_profile_subscriptions_screen)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any running save or removal toast so it does not outlast the fragment's view.
        loadToast?.hide()
    }

    /**
     * Runs the required-acceptance check on the grouped agreements after getAgreementList has
     * copied the user's current choices into them.
     */
    private fun isValidAgreementsPolicy(): Boolean = AgreementResponse.isAllRequiredAgreementsAccepted(getAgreementList())

    /**
     * Marks invalid items with isErrorSet and returns false on any failure; the agreement_needed
     * message covers only the first two checks, so a phone-only failure shows just the adapter's
     * validation state.
     */
    private fun isFieldsCorrect(): Boolean {
        var correct = true
        list.filter { it.isRequired && !it.isUserAccepted }.forEach {
            it.isErrorSet = true
            correct = false
        }

        // Dependency rule: an accepted item whose requiredField names another item needs that item
        // accepted too. For example, if "sms" is accepted with requiredField "phone_consent" and
        // "phone_consent" is not accepted, then "phone_consent" gets the error flag.
        list.filter { it.requiredField.isNotEmptyOrNull() }.forEach { choice ->
            list.filter {
                choice.requiredField == it.name &&
                    it.isUserAccepted.not() && choice.isUserAccepted
            }.forEach {
                it.isErrorSet = true
                correct = false
            }
        }
        if (correct.not()) ErrorMessageBuilder.withStringRes(R.string.agreement_needed).show(requireView())

        // A required phone input must hold a valid number. An optional one is checked only when
        // not empty, so an optional empty field passes and an optional "12" fails if Validations
        // rejects it.
        list.filter { it.isUserAccepted && it.input?.isPhone() == true }.forEach {
            if ((it.input?.isRequired == true && !Validations.isPhoneStringCorrect(it.input?.value)) ||
                (
                    it.input?.isRequired?.not() == true &&
                        it.input?.value.isNotEmptyOrNull() &&
                        !Validations.isPhoneStringCorrect(it.input?.value)
                    )
            ) {
                (rvAgreement?.adapter as AgreementBornAdapter).isAfterValidate = true
                (rvAgreement?.adapter as AgreementBornAdapter).notifyDataSetChanged()
                correct = false
            }
        }

        return correct
    }

    fun initViews(v: View) {
        rvAgreement = v.findViewById(R.id.rv_agreement)
        tvError = v.findViewById(R.id.tv_error)
        loader = v.findViewById(R.id.loader)
        saveButton = v.findViewById(R.id.btn_save_changes)
        // The click view is passed on so save toasts can be positioned at its top.
        saveButton?.setOnClickListener { view: View -> saveAgreementAndSubscription(view) }

        refreshData()
    }

    /**
     * Copies isUserAccepted from each flat list item onto the nested item with the same name,
     * mutating agreement in place. Items with no match keep their value. agreement is set only in
     * refreshData's success handler.
     */
    private fun getAgreementList(): List<Agreement> {
        agreement.forEach { agr ->
            agr.items.forEach { newItem ->
                list.find { it.name == newItem.name }?.apply {
                    newItem.isUserAccepted = isUserAccepted
                }
            }
        }

        return agreement
    }

    /**
     * Creates a new adapter on every call. Its provider forwards collection, sections, context and
     * activity lazily from this fragment, and nested scrolling is turned off.
     */
    fun setUpAgreementsRecycler() {
        rvAgreement!!.adapter = AgreementBornAdapter(
            object : AgreementAdapterProvider() {
                override val collection: List<AgreementItem> get() = currentList
                override fun onUrlClicked() {}
                override val context: Context? get() = this@AgreementsFragment.context
                override val activity: Activity? get() = this@AgreementsFragment.activity
                override val sections: List<AgreementsSections> get() = this@AgreementsFragment.sections
            },
            true,
        )
        rvAgreement!!.layoutManager = LinearLayoutManager(
            this.context,
            LinearLayoutManager.VERTICAL,
            false,
        )
        rvAgreement!!.isNestedScrollingEnabled = false
        rvAgreement!!.isFocusable = false
    }

    /**
     * Shows the loader and force-fetches the user. Only the success branch updates the screen: it
     * hides the loader and reveals the save button.
     */
    fun refreshData() {
        loader?.visibility = View.VISIBLE
        userRepository
            .forceFetch()
            .mapNetworkErrors()
            .handleNetworking()
            .mapErrors()
            .bindToLifeCycle()
            .subscribeAzaResponse {
            onSuccess {
                agreement = response.data?.userProfile?.agreement!!
                // Flattens the items of every agreement group in group order; flatMap keeps the
                // same item objects, so list and agreement refer to shared items.
                list = response.data?.userProfile?.agreement?.flatMap { it.items } ?: arrayListOf()
                sections = response.data?.sections ?: emptyList()
                setUpAgreementsRecycler()
                // The rewards item is looked up by the R.string.rewards_rules resource text; when
                // it is absent the flag is false.
                wasRewardsProgramChecked = list.find { it.name == getString(R.string.rewards_rules) }?.isUserAccepted == true
                rvAgreement?.adapter?.notifyDataSetChanged()
                loader?.visibility = View.GONE
                saveButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Nothing happens when validation fails. The payload is built from the current list before any
     * dialog, so dialog listeners below capture this one instance.
     */
    fun saveAgreementAndSubscription(view: View) {
        if (isFieldsCorrect()) {
            val agreements = AgreementsToUpdate(currentList)

            // Leaving the accepted-rules item unchecked is treated as a request to delete the
            // account, and it is confirmed by dialog instead of saving agreements.
            list.find { it.name == getString(R.string.id_accepted_rules) }?.let {
                if (it.isUserAccepted.not()) {
                    val positiveButtonListener = DialogInterface.OnClickListener { _, _ ->
                        loadToast?.hide()
                        loadToast =
                            initLoadToast()
                                .setText(getString(R.string.account_removing))
                                .setTranslationY(view.top)
                                .show()

                        // The toast is also hidden if the removal subscription is disposed, for
                        // example when the lifecycle binding ends before a response.
                        userRepository
                            .removeUserAccount(agreements)
                            .doOnDispose { loadToast?.hide() }
                            .bindToLifeCycle()
                            .subscribeWith(
                                object : AzaApiCallback<Boolean>() {
                                    override fun onResult(success: Boolean) {
                                        if (success) {
                                            loadToast?.success()

                                            ErrorMessageBuilder.withStringRes(R.string.account_removed).show(requireView())

                                            // After a successful removal, navigation goes back,
                                            // logout and a points-cache event follow, and finally
                                            // the login deeplink is sent.
                                            EventBus.post(NavigationEvents.BackPressed)
                                            EventBus.post(ActionRequests.Logout)
                                            EventBus.post(CacheEvents.MyPointsCache)

                                            NavHelper.endpoint(DeeplinkEndpoints.LOGIN).sendEvent()
                                        } else {
                                            loadToast?.error()

                                            ErrorMessageBuilder.withStringRes(R.string.error).show(requireView())
                                        }
                                    }

                                    override fun onFailure(error: AzaApiError) {
                                        loadToast?.error()

                                        ErrorMessageBuilder.withStringRes(R.string.error).show(requireView())
                                    }
                                },
                            )
                    }

                    // Declining deletion re-checks the accepted-rules item and redraws, so the
                    // next save passes this branch.
                    val negativeButtonListener = DialogInterface.OnClickListener { _, _ ->
                        list.find { it.name == getString(R.string.id_accepted_rules) }?.isUserAccepted = true
                        rvAgreement?.adapter?.notifyDataSetChanged()
                    }

                    ChoiceDialog.newInstance(
                        context,
                        positiveButtonListener,
                        negativeButtonListener,
                        getString(R.string.delete_account_info),
                        getString(R.string.yes).uppercase(Locale.getDefault()),
                        getString(R.string.no).uppercase(Locale.getDefault()),
                        null,
                    )
                        .show()

                    // Returns so the agreement update below never runs while the removal dialog
                    // decides the outcome.
                    return
                }
            }

            // Reached only when the accepted-rules item is accepted or absent; a failed
            // required-acceptance check shows a generic error.
            if (isValidAgreementsPolicy()) {
                // Confirmation is asked only when rewards was accepted at load and is now
                // unaccepted in the payload; first-time opt-outs and unchanged states save
                // directly.
                if (agreements.getAgreementByName(getString(R.string.rewards_rules))?.isUserAccepted?.not() == true && wasRewardsProgramChecked) {
                    ChoiceDialog.newInstance(
                        context,
                        { _, _ ->
                            loadToast?.hide()
                            loadToast =
                                LoadToast(context)
                                    .setBackgroundColor(Color.BLACK)
                                    .setTextColor(Color.WHITE)
                                    .setProgressColor(Color.WHITE)
                                    .setText(getString(R.string.loading))
                                    .setTranslationY(view.top)
                                    .show()

                            // Newsletter state is read from the payload being sent, before the
                            // request, so analytics reflect what was submitted.
                            val isSubscribed =
                                agreements.getAgreementByName(
                                    getString(R.string.accepted_email),
                                )?.isUserAccepted ?: false
                            userRepository.updateUserAgreements(agreements)
                                .bindToLifeCycle()
                                .subscribeAzaResponse {
                                // Placed outside the onError and onSuccess handlers, so the cache
                                // event is not tied to either outcome.
                                EventBus.post(CacheEvents.MyPointsCache)
                                onError {
                                    activity?.runOnUiThread {
                                        loadToast?.error()
                                    }
                                    setErrorTxt(error.messages?.firstOrNull())
                                    this@AgreementsFragment.view?.let { NetworkHelper.onResponseError(it, error) }
                                }

                                onSuccess {
                                    // Unlike the direct save path, this path also refreshes the
                                    // menu view model and the user repository after success.
                                    viewModel.forceFetch()
                                    activity?.runOnUiThread {
                                        loadToast?.success()
                                        masterActivity?.onBackClicked()
                                    }
                                    userRepository.forceFetch()
                                    AnalyticsManager.firebaseAnalytics?.setUserProperty(
                                        AnalyticsConst.UserProperties.Keys.newsletter,
                                        if (isSubscribed) {
                                            AnalyticsConst.Params.Values._true
                                        } else {
                                            AnalyticsConst.Params.Values._false
                                        },
                                    )
                                    AnalyticsManager.subscribeNewsletter(isSubscribed)
                                }
                            }
                        },
                        { _, _ ->
                            agreements.getAgreementByName(
                                getString(R.string.rewards_rules),
                            )?.isUserAccepted = true
                        },
                        getString(R.string.unsubscribe_title),
                        getString(R.string.unsubscribe_message),
                        getString(R.string.unsubscribe),
                        getString(R.string.close),
                        null,
                    ).show()
                } else {
                    // Direct save path; it matches the confirmed path except that it skips the
                    // extra menu and repository refreshes on success.
                    loadToast?.hide()
                    loadToast =
                        LoadToast(context)
                            .setBackgroundColor(Color.BLACK)
                            .setTextColor(Color.WHITE)
                            .setProgressColor(Color.WHITE)
                            .setText(getString(R.string.loading))
                            .setTranslationY(view.top)
                            .show()

                    val isSubscribed =
                        agreements.getAgreementByName(
                            getString(R.string.accepted_email),
                        )?.isUserAccepted ?: false
                    userRepository.updateUserAgreements(agreements)
                        .bindToLifeCycle()
                        .subscribeAzaResponse {
                        EventBus.post(CacheEvents.MyPointsCache)
                        onError {
                            activity?.runOnUiThread {
                                loadToast?.error()
                            }
                            setErrorTxt(error.messages?.firstOrNull())
                            this@AgreementsFragment.view?.let { NetworkHelper.onResponseError(it, error) }
                        }

                        onSuccess {
                            activity?.runOnUiThread {
                                loadToast?.success()
                                masterActivity?.onBackClicked()
                            }

                            AnalyticsManager.firebaseAnalytics?.setUserProperty(
                                AnalyticsConst.UserProperties.Keys.newsletter,
                                if (isSubscribed) {
                                    AnalyticsConst.Params.Values._true
                                } else {
                                    AnalyticsConst.Params.Values._false
                                },
                            )
                            AnalyticsManager.subscribeNewsletter(isSubscribed)
                        }
                    }
                }
            } else {
                ErrorMessageBuilder.withStringRes(R.string.error).show(requireView())
            }
        }
    }

    /**
     * A null or empty message hides the error view; otherwise the message is shown and the view is
     * scrolled back to its start.
     */
    fun setErrorTxt(text: BaseResponseMessage?) {
        tvError!!.visibility = if (text?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvError!!.text = text?.message
        tvError!!.scrollTo(0, 0)
    }

    /**
     * Sets the shared toolbar to a back button and this screen's title with no extra buttons
     * whenever the fragment becomes active.
     */
    override fun onActive() {
        toolbarViewModel.update {
            it
                .showBack()
                .setTitle(getString(R.string.marketing_agreements_and_subscription))
                .hideExtraButtons()
        }
    }
}
