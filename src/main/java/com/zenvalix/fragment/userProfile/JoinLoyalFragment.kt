/*
 * Shows a loyalty program join screen: it loads segmentation and agreement config through
 * LoyalInfoViewModel, fills header texts, three tier point values and a segment list, and lists
 * agreements in an adapter the user can tick. onCreateView inflates the layout, binds views in
 * initViews, then observes the two view model streams and calls forceFetch; each loyalData
 * emission replaces the agreement data with every acceptance cleared. The sign-in button, shown
 * only when FROM_CODE is true, validates the agreements and sends the accepted list to
 * UserRepository. On success it navigates to the cart with the stored code, or to the points
 * screen when no code is set.
 */
package com.zenvalix.fragment.userProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.CompletableSubscribeProxy
import autodispose2.SingleSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.BenefitsAndAgreementsAdapter
import com.zenvalix.adapter.SegmentsInfoAdapter
import com.zenvalix.events.registerForBusWithRxApiDataTask
import com.zenvalix.fragment.LoyalInfoViewModel
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.LoyalData
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.segmentation.RewardsSegmentation
import com.zenvalix.model.azaApi.segmentation.SegmentLevel
import com.zenvalix.model.azaApi.segmentation.Segments
import com.zenvalix.model.azaApi.user.AgreementsToUpdate
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.isNotEmptyOrNull
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DecimalFormat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class JoinLoyalFragment : ToolbarChildFragment() {

    /**
     * Current agreement data, set only through setData; isValidAgreementsPolicy changes flags on
     * its items in place.
     */
    private var data: LoyalData? = null

    private val viewModel: LoyalInfoViewModel by viewModel {
        parametersOf(defaultRxErrorHandler)
    }

    private val userRepository: UserRepository by inject()

    /**
     * Set by newInstance before the fragment is attached; onCreateView falls back to the CODE
     * argument only while this is still null.
     */
    internal var code: String? = null

    /**
     * Tapping an agreement or benefit item opens its url; items with a null url do nothing.
     */
    private val adapter = BenefitsAndAgreementsAdapter { item ->
        val superRich = item
        superRich.url?.let {
            NavHelper.handleUnknownUrl(it, "")
        }
    }

    val segmentsAdapter = SegmentsInfoAdapter()

    /**
     * Returns false if any required agreement is unaccepted or any accepted phone input fails its
     * check. Example: a required phone input left empty sets isAfterValidate and returns false
     * without the agreement_needed message, which only unaccepted required agreements trigger.
     */
    private fun isValidAgreementsPolicy(): Boolean {
        val user = data
        var isValid = true
        // Every offending item gets isErrorSet, not just the first, so all of them can be marked
        // at once.
        user?.agreements?.rewardsProgram?.filter { it.isRequired && !it.isUserAccepted }
            ?.forEach {
                it.isErrorSet = true
                isValid = false
            }
        if (!isValid) {
            ErrorMessageBuilder.withStringRes(R.string.agreement_needed).show(requireView())
        }
        user?.agreements?.rewardsProgram?.filter { it.isUserAccepted && it.input?.isPhone == true }
            ?.forEach {
                if (it.input?.isRequired == true && it.input?.value.isNullOrEmpty()) {
                    adapter.isAfterValidate = true
                    adapter.notifyDataSetChanged()
                    isValid = false
                } else if (it.input?.isRequired == false && it.input?.value.isNotEmptyOrNull()) {
                    if (!Validations.isPhoneStringCorrect(it.input?.value)) {
                        adapter.isAfterValidate = true
                        adapter.notifyDataSetChanged()
                        isValid = false
                    }
                }
            }
        // The adapter gets the same data back after its item flags were changed above.
        adapter.data = data
        return isValid
    }

    private fun setData(data: LoyalData?) {
        // Acceptance is reset on each load, so the user must tick agreements again after every
        // loyalData emission.
        data?.agreements?.rewardsProgram?.forEach {
            it.isUserAccepted = false
        }
        this.data = data
        adapter.data = data
    }


    var joinLoyalRT: TextViewB2b? = null
    var loyalText: TextViewB2b? = null
    private var bronze: TextView? = null
    private var silver: TextView? = null
    private var gold: TextView? = null
    var loyalSectionTitle: TextViewB2b? = null
    var codeSectionTitle: TextViewB2b? = null
    var codeSectionDesc: TextViewB2b? = null
    var codeSectionContainer: LinearLayout? = null

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_join_loyal_program, container, false)
        // Without arguments fromCode is false, which hides the sign-in button and puts the adapter
        // into benefit-only mode.
        val fromCode = arguments?.getBoolean(FROM_CODE, false) ?: false
        if (code == null) code = arguments?.getString(CODE)
        initViews(view, fromCode)

        viewModel.segmentation.observe(viewLifecycleOwner) { response ->
            response.response?.data?.let {
                setupSegmentation(it, view)
            }
        }

        viewModel.loyalData.observe(viewLifecycleOwner) { response ->
            response.response?.configData?.let {
                setData(LoyalData(it.agreements, listOf()))
            }
        }

        // Called after both observers are attached to viewLifecycleOwner, so the results update
        // this view and stop when it is destroyed.
        viewModel.forceFetch()
        SunriseManager.screenView(AnalyticsConst.Screen.join_loyal_program)
        return view
    }

    /**
     * Fills texts from the response; the coupon section becomes visible only when
     * rewardsProgramCoupon is present.
     */
    fun setupSegmentation(rewardsProgram: RewardsSegmentation, view: View) {
        rewardsProgram.info.applyToTextView(joinLoyalRT)
        rewardsProgram.text.applyToTextView(loyalText)
        rewardsProgram.rewardsProgramCoupon?.run {
            codeSectionContainer?.visibility = View.VISIBLE
            title.applyToTextView(codeSectionTitle)
            description.applyToTextView(codeSectionDesc)
        }
        loyalSectionTitle?.text = rewardsProgram.rewardsProgramTitle

        // Prints at most two decimals with none forced, e.g. 1500.0 gives "1500" and 12.5 gives
        // "12.5", followed by the unit.
        val df = DecimalFormat("0.##")

        bronze?.let {
            // segmentPoints is read by position: index 0 for bronze, 1 for silver, 2 for gold.
            val item = rewardsProgram.segmentPoints[0]
            it.text = "${df.format(item.points)} ${item.unit}"
        }
        silver?.let {
            val item = rewardsProgram.segmentPoints[1]
            it.text = "${df.format(item.points)} ${item.unit}"
        }
        gold?.let {
            val item = rewardsProgram.segmentPoints[2]
            it.text = "${df.format(item.points)} ${item.unit}"
        }

        val rv = view.findViewById<RecyclerView>(R.id.segments_rv)
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The list is updated in place so the "OK" row is only added once
        val items = rewardsProgram.segments as MutableList<Segments>
        // Only the first item's name is checked, as a substring; e.g. names [Bronze, Silver]
        // become [OK, Bronze, Silver], with empty, zero-level placeholders for the new row.
        if (!items[0].name.contains("OK")) {
            items.add(
                0,
                Segments(
                    "OK",
                    false,
                    SegmentLevel("", 0),
                    SegmentLevel("", 0),
                    SegmentLevel("", 0),
                )
            )
        }

        segmentsAdapter.items = items

        rv.adapter = segmentsAdapter
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume; when the bus delivers for getSegmentationTask, the data is
        // fetched again through forceFetch.
        registerForBusWithRxApiDataTask(viewModel.getSegmentationTask) {
            viewModel.forceFetch()
        }
    }

    private fun initViews(v: View, fromCode: Boolean) {
        // Opening without a code flow shows the list in benefit-only mode.
        adapter.onlyBenefit = !fromCode
        val rv = v.findViewById<RecyclerView>(R.id.agreement_rv)

        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        rv.adapter = adapter

        // These fields stay null until this runs inside onCreateView, so setupSegmentation must
        // come after it.
        joinLoyalRT = v.findViewById(R.id.loyal_join_rt)
        loyalText = v.findViewById(R.id.loyal_text)
        bronze = v.findViewById(R.id.bronze_value)
        silver = v.findViewById(R.id.silver_value)
        gold = v.findViewById(R.id.gold_value)
        loyalSectionTitle = v.findViewById(R.id.loyal_section_title)
        codeSectionTitle = v.findViewById(R.id.code_title)
        codeSectionDesc = v.findViewById(R.id.code_description)
        codeSectionContainer = v.findViewById(R.id.code_container)

        v.findViewById<ButtonB2b>(R.id.sign_in).setOnClickListener {
            if (isValidAgreementsPolicy()) {
                // Sends adapter.agreementList, the adapter's view of the ticked agreements, not
                // the data field.
                userRepository.updateUserAgreements(AgreementsToUpdate(adapter.agreementList))
                    .bindToLifeCycle()
                    .subscribeAzaResponse {
                        onError {
                            NetworkHelper.onResponseError(requireView(), error)
                        }
                        onSuccess {
                            // With a code, the cart deeplink receives it as a string; otherwise
                            // the user goes to the points screen.
                            code?.let { code ->
                                NavHelper.endpoint(DeeplinkEndpoints.CART_SCREEN)
                                    .addString(code)
                                    .sendEvent()
                            } ?: run {
                                NavHelper.endpoint(DeeplinkEndpoints.MY_POINTS)
                                    .sendEvent()
                            }
                        }
                    }
            }
        }
        // Visibility follows fromCode; newInstance always sets it true, even for a null code,
        // which then leads to MY_POINTS on success.
        v.findViewById<ButtonB2b>(R.id.sign_in).visibility = if (fromCode) View.VISIBLE else View.GONE
    }

    /**
     * Each time the fragment becomes active, the shared toolbar shows back, the program name title
     * and no extra buttons.
     */
    override fun onActive() {
        toolbarViewModel.update { state ->
            state
                .showBack()
                .setTitle(getString(R.string.loyal_program_name))
                .hideExtraButtons()
        }
    }

    /**
     * Subscribes on the IO scheduler, delivers on the main thread and disposes through AutoDispose
     * on the fragment's own lifecycle, not the view lifecycle.
     */
    fun <T : Any> Single<T>.bindToLifeCycle(): SingleSubscribeProxy<T> =
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(this@JoinLoyalFragment)))

    /**
     * Same threading and lifecycle binding as the Single variant, for calls that return no value.
     */
    fun Completable.bindToLifeCycle(): CompletableSubscribeProxy =
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this@JoinLoyalFragment)))

    companion object {
        private const val FROM_CODE = "fromCode"
        private const val CODE = "code"

        // Always marks FROM_CODE as true, so any fragment built here shows the sign-in button.
        fun newInstance(code: String?): JoinLoyalFragment {
            val fragment = JoinLoyalFragment()
            // code is kept in a field and in arguments, so it is restored together with the
            // FROM_CODE flag when the system recreates the fragment.
            fragment.code = code
            val args = Bundle()
            args.putBoolean(FROM_CODE, true)
            args.putString(CODE, code)
            fragment.arguments = args
            return fragment
        }
    }
}
