/*
 * Shows the outcome page after a payment. The success flag and order id come from the arguments
 * built by newInstance, onCreate reports the outcome to analytics, and onCreateView starts loading
 * the order summary. Until the summary loads, the scroll content stays hidden behind a progress
 * bar, and on failure a reload is tied to a matching no-internet event. Once data arrives,
 * setUpViews fills each section from the stored summary, and several sections (order summary,
 * products, rewards, promo rows) are filled only for success. Back presses and the action button
 * hand control to the host when it implements PaymentFlow.
 */
package com.zenvalix.fragment.checkout

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.ToolbarViewModel
import com.zenvalix.activity.main.hideToolbar
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.checkout.CheckoutCartBornAdapter
import com.zenvalix.events.model.NetworkingEvents
import com.zenvalix.events.registerForBus
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.OnBackPressedHandler
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.cart.CartItem
import com.zenvalix.model.azaApi.checkout.CheckoutOrderSummary
import com.zenvalix.model.azaApi.checkout.CheckoutOrderSummaryResponse
import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.generateStaticPageUri
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Builds one spannable from all entries in order, each appending its own spans, and enables link
 * taps. The same listener is passed to every entry, and a null view makes the call do nothing.
 */
fun List<SuperRichText>.applyToTextView(
    textViewB2b: TextViewB2b?,
    listener: ((SuperRichText) -> Unit)? = null
) {
    textViewB2b?.also { textView ->
        textView.text = SpannableStringBuilder().also { ssb ->
            forEach { it.appendSpans(ssb, listener) }
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Holds the fetched summary in data, which every setUp method reads. Before a load succeeds it is
 * null, and those methods fall back to defaults such as a count of 0.
 */
class ResultFragment : ToolbarChildFragment(), OnBackPressedHandler {

    companion object {
        const val SUCCESS = "success"
        const val ORDER = "order"

        /**
         * The flag is stored as a Boolean extra. Because onCreate reads it with getBoolean, a
         * bundle without it reads as false, while no arguments at all leave it null.
         */
        fun newInstance(success: Boolean, orderId: String?): ResultFragment = ResultFragment().apply {
            val b = bundleOf(ORDER to orderId, SUCCESS to success)
            this.arguments = b
        }
    }

    private var isSuccess: Boolean? = null
    private var paymentFlow: PaymentFlow? = null
    private val toolbarViewModel: ToolbarViewModel by sharedViewModel()
    private var rootView: NestedScrollView? = null
    private var orderId: String? = null
    var data: CheckoutOrderSummary? = null
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isSuccess = it.getBoolean(SUCCESS)
            orderId = it.getString(ORDER)
        }

        // Only an explicit false counts as an error; a null flag is reported as a thank-you page
        // show.
        if (isSuccess == false) {
            AnalyticsManager.purchaseFinishedError(AnalyticsConst.Params.Values.error)
            SunriseManager.errorPurchaseEvent()
        } else {
            SunriseManager.thankYouPageShowEvent()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_payment_result, container, false)
        rootView = view.findViewById(R.id.root_view)
        progressBar = view.findViewById(R.id.progress)
        // rootView and progressBar must be assigned before this call, because the load toggles
        // their visibility at once.
        loadDataAndView(view)
        SunriseManager.screenView(AnalyticsConst.Screen.thank_you_page)
        return view
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // paymentFlow is only set when the hosting context implements PaymentFlow. Otherwise back
        // presses and the action button do nothing beyond consuming the tap.
        if (context is PaymentFlow) {
            paymentFlow = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        paymentFlow = null
    }

    override fun onBackPressed(): Boolean {
        paymentFlow?.showHomeScreen()
        // Always returns true, so the back press is consumed even when no PaymentFlow is attached.
        return true
    }

    private fun loadDataAndView(v: View) {
        progressBar?.visibility = View.VISIBLE
        rootView?.visibility = View.GONE
        apiDataSource.getPaymentResult(orderId, isSuccess).bindToLifeCycle()
                .subscribeWith(object : AzaApiCallback<CheckoutOrderSummaryResponse>() {
                    // On success only the response's inner summary is kept, then the views are
                    // built from the same root view v.
                    override fun onResult(data: CheckoutOrderSummaryResponse) {
                        this@ResultFragment.data = data.data
                        setUpViews(v)
                    }

                    override fun onFailure(error: AzaApiError) {
                        // A non-null uuid from onResponseFailure lets a later no-internet event
                        // trigger a reload. Only an event carrying the same uuid reruns this whole
                        // method, which includes showing the progress bar again.
                        NetworkHelper.onResponseFailure(v, error)?.let { uuid ->
                            activity?.runOnUiThread {
                                registerForBus(NetworkingEvents.NoInternetConnectionEvent::class.java) {
                                    if (uuid == it.uuid) {
                                        loadDataAndView(v)
                                    }
                                }
                            }
                        }

                    }
                })
    }

    private fun setUpViews(v: View) {
        rootView?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        // With a null flag none of the sections are filled, even though the content has already
        // been shown and the spinner hidden.
        isSuccess?.let {
            setUpOrderSummarySection(v, it)
            setUpOrderProductsCount(v, it)
            setUpActionButton(v, it)
            setUpTitle(v, it)
            setUpIcon(v, it)
            setUpDescription(v, it)
            setUpProductInCartRecycler(v, it)
            setUpPromoInfo(v, it)
        }

    }

    private fun setUpOrderSummarySection(v: View, success: Boolean): LinearLayout? {
        return v.findViewById<LinearLayout>(R.id.order_summary_section).apply {
            visibility = if (success) View.VISIBLE else View.GONE
        }
    }

    private fun setUpOrderProductsCount(v: View, success: Boolean): TextViewB2b? {
        return v.findViewById<TextViewB2b>(R.id.tv_ordered_products_count).apply {
            // A missing order or item count shows as 0 in the formatted string.
            text = context.getString(R.string.order_count, data?.order?.totalItems ?: 0)
        }
    }

    private fun setUpIcon(v: View, success: Boolean): ImageView? {
        return v.findViewById<ImageView>(R.id.transaction_status_icon).apply {
            setImageResource(if (success) R.drawable.happy_bag_with_success_mark else R.drawable.sad_bag_with_fail_mark)
        }
    }

    private fun setUpDescription(v: View, success: Boolean) {
        if (success) {
            v.findViewById<TextViewB2b>(R.id.status_first_part).apply {
                data?.content?.descriptionFirstPart?.let { it.applyToTextView(this) }
            }
            // The rewards block (rewards text, price row, points, price and info) is only made
            // visible when the summary carries a rewards program. Otherwise those views keep the
            // visibility set in the layout.
            data?.content?.descriptionRewardsProgram?.let { rewardsProgram ->
                v.findViewById<TextViewB2b>(R.id.rewards_text).apply {
                    visibility = View.VISIBLE
                    rewardsProgram.text?.let { it.applyToTextView(this) }
                }
                v.findViewById<LinearLayout>(R.id.price_container).visibility = View.VISIBLE
                v.findViewById<TextViewB2b>(R.id.points_text).apply {
                    rewardsProgram.points?.let { it.applyToTextView(this) }
                }
                v.findViewById<TextViewB2b>(R.id.price_text).apply {
                    data?.content?.descriptionRewardsProgram?.price?.let { list ->
                        list[0].label = list[0].label?.replace("\n", "")
                        list.applyToTextView(this)
                    }
                }
                v.findViewById<TextViewB2b>(R.id.rewards_info).apply {
                    visibility = View.VISIBLE
                    rewardsProgram.information?.let { it ->
                        it.applyToTextView(this){
                            it.url?.let { url ->
                                NavHelper.uri(generateStaticPageUri(url, "")).sendEvent()
                            }
                        }
                        // The background colour comes from the first information entry and is
                        // only applied when present; Color.parseColor throws if it is not a valid
                        // colour string.
                        it[0].style?.backgroundColor?.let { color ->
                            setBackgroundColor(Color.parseColor(color))
                        }
                    }
                }
            }
            v.findViewById<TextViewB2b>(R.id.status_last_part).apply {
                visibility = View.VISIBLE
                data?.content?.descriptionLastPart?.let { it.applyToTextView(this) }
            }
        } else {
            // On failure only the generic description goes into the first-part view, and the
            // rewards and last-part views keep their layout visibility.
            v.findViewById<TextViewB2b>(R.id.status_first_part).apply {
                data?.content?.description?.let { it.applyToTextView(this) }
            }
        }

    }

    private fun setUpTitle(v: View, success: Boolean): TextViewB2b? {
        return v.findViewById<TextViewB2b>(R.id.transaction_status_title).apply {
            data?.content?.title?.let { it.applyToTextView(this) }
        }
    }

    private fun setUpActionButton(v: View, success: Boolean): ButtonB2b? {
        return v.findViewById<ButtonB2b>(R.id.btn_action).apply {
            // The same button serves both outcomes: on success it calls showHomeScreen and on
            // failure orderAgain, both through paymentFlow.
            text = context.getString(if (success) R.string.return_to_shop else R.string.order_again)
            setOnClickListener {
                if (success)
                    paymentFlow?.showHomeScreen()
                else
                    paymentFlow?.orderAgain()
            }
        }
    }

    private fun setUpProductInCartRecycler(v: View, success: Boolean) {
        if (success) {
            val adapter = CheckoutCartBornAdapter(true,
                    object : BaseAdapterProvider<CartItem>() {
                        override val context: Context? get() = this@ResultFragment.context
                        override val activity: Activity? get() = this@ResultFragment.activity
                        // collection is a getter, so each access maps the order's products to new
                        // CartItem objects from the current data. It yields an empty list when
                        // there is no order or product list.
                        override val collection: MutableList<CartItem> get() = data?.order?.orderProductList?.map {
                            CartItem.fromProduct(it)
                        }?.toMutableList() ?: mutableListOf()
                    })


            v.findViewById<RecyclerView>(R.id.products_recycler).apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
                // Nested scrolling is turned off so the list moves with the enclosing
                // NestedScrollView rather than scrolling on its own.
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                isFocusable = false
            }
        }
    }

    private fun setUpPromoInfo(v: View, success: Boolean) {
        val promoInfoRecycler = v.findViewById<RecyclerView>(R.id.promo_info)

        // On failure the promo list keeps whatever visibility the layout gives it.
        if (!success) {
            return
        }

        promoInfoRecycler.context?.let { context ->
            if (data?.promoInfo?.isEmpty() != false) {
                promoInfoRecycler.visibility = View.GONE
                return@let
            } else {
                data?.promoInfo?.let { promoInfoList ->
                    promoInfoRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    promoInfoRecycler.adapter = PromoInfoAdapter(context, promoInfoList)
                    promoInfoRecycler.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // Hides the shared toolbar each time the fragment becomes active.
        toolbarViewModel.update { it.hideToolbar() }
    }

}
