/*
 * Shows a points screen with counters for active, expiring and to-be-verified points, a segment
 * progress bar with Silver and Gold check marks, and a history list that switches between active
 * and inactive points. onCreateView finds the views and attaches the history adapter. It then
 * observes the view model's points data, mode, loading state and errors, and finally calls
 * forceLoadData. Each data emission goes through setView, which fills the counters and the segment
 * display. The two mode buttons only report clicks to the view model, whose mode LiveData then
 * drives button selection and the list contents.
 */
package com.zenvalix.fragment.userProfile

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.PointsHistoryAdapter
import com.zenvalix.events.model.NetworkingEvents
import com.zenvalix.events.registerForSingleEvent
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.menu.MainMenuFragmentViewModel
import com.zenvalix.fragment.wishlist.LoadingState
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.GeneralPoints
import com.zenvalix.model.azaApi.AllMyPoints
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.MyPointsData
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Serves as the click listener for both mode buttons. View references are nullable fields that
 * initViews fills on each onCreateView.
 */
class MyPointsFragment : ToolbarChildFragment(), View.OnClickListener {

    companion object {
        fun newInstance() = MyPointsFragment()
    }

    /**
     * Built through Koin with the fragment's defaultRxErrorHandler. Here it is only used to
     * forceFetch after each points load.
     */
    internal val menuViewModel: MainMenuFragmentViewModel by viewModel { parametersOf(defaultRxErrorHandler) }

    internal val viewModel: MyPointsFragmentViewModel by viewModel { parametersOf(defaultRxErrorHandler) }

    private var textViewPointsCounter: TextViewB2b? = null
    private var textViewNearlyExpiredPointsCounter: TextViewB2b? = null
    private var textViewToVeryficationPointsCounter: TextViewB2b? = null
    private var textViewBottomLink: TextViewB2b? = null
    private var activePointsButton: ButtonB2b? = null
    private var inactivePointsButton: ButtonB2b? = null
    private var details: TextViewB2b? = null
    private var segmentName: TextViewB2b? = null
    private var piggy: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var startValue: TextView? = null
    private var currentValue: TextView? = null
    private var infoRT: TextViewB2b? = null
    private var goldImage: ImageView? = null
    private var silverImage: ImageView? = null
    private var goldBar: View? = null
    private var silverBar: View? = null
    private var discount_tv: TextViewB2b? = null
    private var recyclerView: RecyclerView? = null
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    var isLoaded = false
    /**
     * Set after the motivation alert has been shown once, so later data emissions in this fragment
     * instance don't show it again.
     */
    var isShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_points, container, false)
        initViews(view)

        // Each loaded dataset hides the spinner, reveals the content container, refreshes the menu
        // view model and then renders through setView.
        viewModel.allPointsData.observe(viewLifecycleOwner) { allMyPoints ->
            view.findViewById<ProgressBar>(R.id.loading_view).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.container).visibility = View.VISIBLE
            menuViewModel.forceFetch()
            setView(allMyPoints)
        }

        // Switching mode replaces the list with that mode's history from the last loaded data. A
        // null history becomes an empty list here, unlike in setView. Nothing is swapped until
        // data has arrived.
        viewModel.isActivePointsMode.observe(viewLifecycleOwner) { isActive ->
            adapterPointsHistory.activeMode = isActive

            viewModel.allPointsData.value?.let {
                adapterPointsHistory.contentList = if (isActive) it.historyPointsActive.orEmpty() else
                    it.historyPointsInActive.orEmpty()
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { state: LoadingState -> state.mapLoadingState() }

        // onResponseError may hand back a uuid. When it does, the matching one-shot
        // NetworkingEvents event triggers a forced reload, so retries only follow that specific
        // error.
        viewModel.error.observe(viewLifecycleOwner) { error: AzaResponse.Error<AllMyPoints>? ->
            NetworkHelper.onResponseError(view, error?.error)?.let { uuid ->
                registerForSingleEvent(NetworkingEvents::class.java, { it.uuid == uuid }) {
                    viewModel.forceLoadData()
                }
            }
        }

        // A second observer on the same mode keeps the two buttons' selected states opposite and
        // tells the adapter the mode.
        viewModel.isActivePointsMode.observe(viewLifecycleOwner) { isActive ->
            updateButtons(isActive)
            adapterPointsHistory.setMode(isActive)
        }

        // Requests a fresh load every time the view is created, not only on first attach.
        viewModel.forceLoadData()

        SunriseManager.screenView(AnalyticsConst.Screen.view_loyal_program)

        return view
    }

    /**
     * Clicks on any other view id are ignored. The mode observers then update the UI from the view
     * model.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.activePoints -> viewModel.setMode(true)
            R.id.inactivePoints -> viewModel.setMode(false)
        }
    }

    /**
     * Each time the fragment becomes active, the shared toolbar is reset to a back button and this
     * screen's title.
     */
    override fun onActive() {
        super.onActive()
        toolbarViewModel.update {
            it.hideExtraButtons().showBack().setTitle(getString(R.string.loyal_program_name))
        }
    }

    /**
     * Created with the fragment rather than the view, so it keeps its contents across view
     * recreation. initViews attaches it to each new RecyclerView.
     */
    private val adapterPointsHistory = PointsHistoryAdapter()

    private fun initViews(view: View?) {
        view?.apply {
            recyclerView = findViewById(R.id.rv_points_history)
            textViewPointsCounter = findViewById(R.id.active_points)
            textViewNearlyExpiredPointsCounter = findViewById(R.id.nearly_expired_points)
            textViewToVeryficationPointsCounter = findViewById(R.id.to_verify_points)
            textViewBottomLink = findViewById(R.id.bottom_link)
            activePointsButton = findViewById(R.id.activePoints)
            inactivePointsButton = findViewById(R.id.inactivePoints)
            details = findViewById(R.id.show_details)
            pointLabel = findViewById(R.id.discount_tv)
            segmentName = findViewById(R.id.segment_name)
            piggy = findViewById(R.id.piggy)
            progressBar = findViewById(R.id.progress_bar)
            startValue = findViewById(R.id.start_value)
            currentValue = findViewById(R.id.current_value)
            infoRT = findViewById(R.id.info_rt)
            goldImage = findViewById(R.id.gold_check)
            silverImage = findViewById(R.id.silver_check)
            goldBar = findViewById(R.id.gold_line)
            silverBar = findViewById(R.id.silver_line)
            warningRT = findViewById(R.id.warningRT)
            discount_tv = findViewById(R.id.discount_tv)
        }
        activePointsButton?.setOnClickListener(this)
        inactivePointsButton?.setOnClickListener(this)
        // Vertical, non-reversed list for the points history.
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapterPointsHistory
    }

    /**
     * A null user or missing active or not-active counts shows "0". A missing expiring count sets
     * null text instead. The point label is only applied when present, otherwise discount_tv keeps
     * what it had.
     */
    private fun updateDataOnScreen(user: GeneralPoints?) {
        textViewPointsCounter?.apply {
            text = user?.activePoints?.toString() ?: "0"
        }
        textViewNearlyExpiredPointsCounter?.apply {
            text = user?.expiringPoints?.toString()
        }
        textViewToVeryficationPointsCounter?.apply {
            text = user?.notActivePoints?.toString() ?: "0"
        }
        user?.pointLabel?.apply {
            applyToTextView(discount_tv)
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun setView(allPoints: MyPointsData){

        // A fresh load shows the history for the selected mode, active when no mode is set yet; a
        // null list keeps the previous contents.
        (if (viewModel.isActivePointsMode.value == false) allPoints.historyPointsInActive
            else allPoints.historyPointsActive)?.let { adapterPointsHistory.contentList = it }

        updateDataOnScreen(allPoints.generalPoints)

        val motivationDetails = allPoints.motivationDetails
        // Prefers pointsBalance, falls back to activePoints, then to 0.
        val activePoints = allPoints.generalPoints?.pointsBalance ?: allPoints.generalPoints?.activePoints ?: 0
        val threshold = motivationDetails?.segmentPointsTo ?: 0
        val base = motivationDetails?.segmentPointsFrom ?: 0

        startValue?.text = "$base"
        val segmentId = motivationDetails?.segmentId

        // Only segment ids containing "Gold" show the infinity sign as the upper bound. Others
        // show the numeric threshold, which is 0 when absent.
        currentValue?.text = "$activePoints/" + if(segmentId?.contains("Gold") == true) "\u221e" else "$threshold"

        // A segment without an upper bound is measured against 10000 points
        val range = if(threshold == 0) (10000 - base) else (threshold - base)

        // Progress is measured from the segment's lower bound. For example, base 500, threshold
        // 1500 and balance 1000 give range 1000 and progress 500.
        val progress = activePoints - base

        progressBar?.progressTintList = ColorStateList.valueOf(
            getProgramColor( if(motivationDetails?.warningLabel != null || segmentId == null)  "" else segmentId)
        )
        // Converts to a percentage. With the numbers above, 500 / 1000 * 100 rounds to 50. With no
        // upper bound, base 0 and a balance of 2500, the result is 25.
        progressBar?.progress =  ((progress.toDouble()/range) * 100).roundToInt()

        val textColor = getProgramTextColor(segmentId ?: "")

        // Exact matches only. Gold marks both checks and bars green, Silver marks only its own,
        // and any other id greys the silver check and bar. The gold check and bar are not reset in
        // the Silver or default branches.
        when (segmentId) {
            "Silver" -> {
                silverImage?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_circle_green)
                )
                silverBar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greenBar))
            }
            "Gold" -> {
                goldImage?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_circle_green)
                )
                silverImage?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_circle_green)
                )
                goldBar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greenBar))
                silverBar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greenBar))
            }
            else -> {
                silverImage?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_gray_circle)
                )
                silverBar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_bar))
            }
        }
        segmentName?.text = segmentId
        segmentName?.setTextColor(textColor)
        piggy?.setImageDrawable(getPiggyDrawable(segmentId ?: ""))

        // The details link always opens the rewards info deeplink, whatever segment is shown.
        details?.setOnClickListener {
            NavHelper.endpoint(DeeplinkEndpoints.REWARDS_INFO).sendEvent()
        }

        // The alert is shown at most once per fragment instance, even though setView runs on every
        // data emission.
        motivationDetails?.alert?.let{
            if(!isShown) {
                it.getAlertDialog(requireActivity()).show()
                isShown = true
            }

        }
        val warningLabel = motivationDetails?.warningLabel
        // The warning view is only visible when a warning label exists. It then gets a fixed
        // background color before the label's rich text is applied.
        warningRT?.visibility = (warningLabel != null).mapToVisible()
        warningLabel?.let {
            warningRT!!.setBackgroundColor(Color.parseColor("#FDE8E7"))
            it.applyToTextView(warningRT)
        }

        // Links tapped in the segment points text are passed to NavHelper's unknown-URL handling.
        // Entries without a URL do nothing.
        motivationDetails?.segmentPoints?.apply {
            applyToTextView(infoRT) { superRichText ->
                superRichText.url?.let { NavHelper.handleUnknownUrl(it) }
            }
        }
    }

    private fun updateButtons(isActiveSelected: Boolean) {
        activePointsButton?.isSelected = isActiveSelected
        inactivePointsButton?.isSelected = !isActiveSelected
    }

    /**
     * Gold and Silver get their own icons. Any other name, including the empty string, gets the
     * bronze icon.
     */
    fun getPiggyDrawable(name: String): Drawable? {
        return ContextCompat.getDrawable(
            requireContext(), when (name) {
                "Gold" -> R.drawable.ic_icon_gold
                "Silver" -> R.drawable.ic_icon_silver
                else -> R.drawable.ic_icon_bronze
            }
        )
    }

    /**
     * Unlike the other mappings, Bronze is matched explicitly here. Unknown or empty names map to
     * the danger color, which setView relies on to flag warnings.
     */
    fun getProgramColor(name: String): Int {
        return ContextCompat.getColor(
            requireContext(), when (name) {
                "Gold" -> R.color.gold
                "Silver" -> R.color.silver
                "Bronze" -> R.color.bronze
                else -> R.color.color_danger
            }
        )
    }

    /**
     * Gold and Silver get their own text colors. Every other name falls back to the bronze text
     * color.
     */
    fun getProgramTextColor(name: String): Int {
        return ContextCompat.getColor(
            requireContext(), when (name) {
                "Gold" -> R.color.gold_text
                "Silver" -> R.color.silver_text
                else -> R.color.bronze_text
            }
        )
    }

    private var warningRT: TextViewB2b? = null

    private var pointLabel: TextViewB2b? = null

}
