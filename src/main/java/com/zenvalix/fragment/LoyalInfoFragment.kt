/*
 * Shows the rewards program screen. On view creation it binds layout views into fields, watches
 * the view model's segmentation LiveData and asks the view model to fetch. When a response carries
 * data, setupSegmentation fills the texts, the three tier point labels and the segment list, then
 * swaps the loader for the content. The fields set by initViews are read by setupSegmentation, so
 * initViews must run before any data is observed, and the toolbar is set up separately in
 * onActive.
 */
package com.zenvalix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.SegmentsInfoAdapter
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.model.azaApi.segmentation.RewardsSegmentation
import com.zenvalix.model.azaApi.segmentation.SegmentLevel
import com.zenvalix.model.azaApi.segmentation.Segments
import com.zenvalix.util.ui.textview.TextViewB2b

import java.text.DecimalFormat

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoyalInfoFragment : ToolbarChildFragment() {

    /**
     * View references are nullable and filled by initViews; each later use goes through a safe
     * call, so a view absent from the layout is skipped instead of failing.
     */
    var joinLoyalRT: TextViewB2b? = null
    var loyalText: TextViewB2b? = null
    var loyalSectionTitle: TextViewB2b? = null
    var codeSectionTitle: TextViewB2b? = null
    var codeSectionDesc: TextViewB2b? = null
    private var bronze: TextView? = null
    private var silver: TextView? = null
    private var gold: TextView? = null
    var codeSectionContainer: LinearLayout? = null

    /**
     * Held by the fragment rather than the view, so the same adapter instance is reused when the
     * view is recreated and setupSegmentation replaces its items.
     */
    val segmentsAdapter = SegmentsInfoAdapter()

    /**
     * Scoped to this fragment and built with the fragment's default error handler; the toolbar
     * view model is shared with the activity.
     */
    private val viewModel: LoyalInfoViewModel by viewModel { parametersOf(defaultRxErrorHandler) }
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.loyal_info_fragment, container, false)
        initViews(view)

        // Only a response with data reaches setup, so an error or an empty response leaves the
        // loader on screen and the content hidden.
        viewModel.segmentation.observe(viewLifecycleOwner) { res ->
            res.response?.data?.let { loyal ->
                setupSegmentation(loyal, view)
                view.findViewById<ProgressBar>(R.id.loader)?.visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.content)?.visibility = View.VISIBLE
            }
        }
        // Runs on each view creation, for example when the fragment comes back from the back
        // stack.
        viewModel.fetchDataIfNeeded()

        return view
    }

    fun setupSegmentation(
        rewardsProgram: RewardsSegmentation,
        view: View
    ) {
        rewardsProgram.info.applyToTextView(
            joinLoyalRT
        )
        rewardsProgram.text.applyToTextView(
            loyalText
        )

        // The coupon block is made visible only when a coupon is present; otherwise its container
        // keeps the visibility the layout gave it.
        rewardsProgram.rewardsProgramCoupon?.let { coupon ->
            codeSectionContainer?.visibility = View.VISIBLE
            coupon.title.applyToTextView(codeSectionTitle)
            coupon.description.applyToTextView(codeSectionDesc)
        }

        loyalSectionTitle?.text = rewardsProgram.rewardsProgramTitle

        // Prints at most two decimals and drops trailing zeros: 1500.0 gives "1500", 2.5 gives
        // "2.5" and 1.234 gives "1.23".
        val format = DecimalFormat("0.##")

        // The first three entries of segmentPoints map to bronze, silver and gold in that order,
        // so the list must hold at least three entries while these views exist.
        bronze?.let {
            val segmentPoint = rewardsProgram.segmentPoints[0]
            it.text = "${format.format(segmentPoint.points)} ${segmentPoint.unit}"
        }

        silver?.let {
            val segmentPoint = rewardsProgram.segmentPoints[1]
            it.text = "${format.format(segmentPoint.points)} ${segmentPoint.unit}"
        }

        gold?.let {
            val segmentPoint = rewardsProgram.segmentPoints[2]
            it.text = "${format.format(segmentPoint.points)} ${segmentPoint.unit}"
        }

        view.findViewById<RecyclerView>(R.id.segments_rv).apply {
            layoutManager = LinearLayoutManager(this@LoyalInfoFragment.context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(false)
            // The cast does not copy, so the row added below goes into the response's own list;
            // the OK check then keeps a later setup on the same data from adding a second row, and
            // the list must be non-empty for the check.
            val segments = rewardsProgram.segments as MutableList<Segments>
            // Prepend an empty "OK" row unless the list already starts with one
            if (!segments[0].name.contains("OK")) segments.add(
                0, Segments(
                    "OK",
                    false,
                    SegmentLevel("", 0),
                    SegmentLevel("", 0),
                    SegmentLevel("", 0)
                )
            )
            segmentsAdapter.items = segments
            adapter = segmentsAdapter
        }
    }

    private fun initViews(v: View) {
        joinLoyalRT = v.findViewById(R.id.loyal_join_rt)
        loyalText = v.findViewById(R.id.loyal_text)
        bronze = v.findViewById(R.id.bronze_value)
        silver = v.findViewById(R.id.silver_value)
        gold = v.findViewById(R.id.gold_value)
        joinLoyalRT = v.findViewById(R.id.loyal_join_rt)
        loyalSectionTitle = v.findViewById(R.id.loyal_section_title)
        codeSectionTitle = v.findViewById(R.id.code_title)
        codeSectionDesc = v.findViewById(R.id.code_description)
        codeSectionContainer = v.findViewById(R.id.code_container)
    }

    /**
     * Toolbar state lives in the activity-scoped view model, so each activation rewrites it for
     * this screen.
     */
    override fun onActive() {
        toolbarViewModel.update {
            it.showBack().setTitle(getString(R.string.loyal_program_name))
                .hideExtraButtons()
        }
    }

    companion object {
        fun newInstance(): LoyalInfoFragment {
            return LoyalInfoFragment()
        }
    }
}
