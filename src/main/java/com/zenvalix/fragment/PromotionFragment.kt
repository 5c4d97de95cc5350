/*
 * Shows the user's promotions as a two-column grid of coupons, or a label supplied by the server
 * when there are none. onCreateView inflates the binding, attaches a CouponAdapter and logs a
 * screen view. Each time the fragment becomes active, onActive requests the data again and sets up
 * the shared toolbar. On success the response fills either the adapter or the label, and the
 * loading view is hidden after both success and error.
 */
package com.zenvalix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.CouponAdapter
import com.zenvalix.databinding.FragmentPromotionBinding
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.utils.view.hide
import com.zenvalix.utils.view.show
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PromotionFragment : ToolbarChildFragment() {

    private var _binding: FragmentPromotionBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, so every binding access here
     * assumes the view has been created.
     */
    private val binding get() = checkNotNull(_binding)

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    /**
     * Only setupRecyclerView sets this, and loadData submits into it, so onCreateView must run
     * before onActive or reading the lateinit throws.
     */
    lateinit var couponAdapter: CouponAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromotionBinding.inflate(inflater, container, false)

        setupRecyclerView()

        SunriseManager.screenView(AnalyticsConst.Screen.promotion_coupon)
        return binding.root
    }

    fun loadData() {
        apiDataSource.promotionAndCoupon()
            .mapAzaResponse()
            .bindToLifeCycle()
            .subscribeAzaResponse {
                onSuccess {
                    // With three promotions, all three are submitted and the grid is shown. With
                    // an empty list, the grid is hidden and the label is applied to emptyText.
                    response.data.promotions.isNotEmpty().let { hasPromotions ->
                        if (hasPromotions) {
                            couponAdapter.submitList(response.data.promotions)
                            binding.recyclerViewCoupons.show()
                        } else {
                            // No promotions: show the server-provided label instead of the list
                            binding.recyclerViewCoupons.hide()
                            response.data.label.applyToTextView(binding.emptyText)
                        }
                        // Both branches reach this line, so the loading view disappears once any
                        // successful response has been handled.
                        binding.loadingView.hide()
                    }
                }
                onError {
                    binding.loadingView.hide()
                }
            }
    }

    private fun setupRecyclerView() {
        couponAdapter = CouponAdapter()
        binding.recyclerViewCoupons.apply {
            // Two coupons per row.
            layoutManager = GridLayoutManager(context, 2)
            // Tells the RecyclerView that its own size doesn't change with the adapter's contents,
            // so it can skip a full relayout when the list changes.
            setHasFixedSize(true)
            adapter = couponAdapter
        }
    }

    override fun onActive() {
        loadData()
        // The toolbar state lives in a view model scoped to the activity, so each child fragment
        // sets the back button, title and extra buttons again when it becomes active.
        toolbarViewModel.update {
            it.showBack()
                .setTitle("Promocje i kupony")
                .hideExtraButtons()
        }
    }

    companion object {
        fun newInstance() = PromotionFragment()
    }
}
