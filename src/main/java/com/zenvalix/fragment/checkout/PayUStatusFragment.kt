/*
 * Shows a two-phase countdown while it polls the PayU status of one order, and reports the outcome
 * to the hosting PaymentFlow. onCreateView reads the order id and starts the countdown from the
 * app config, and onResume starts polling. The countdown and the polling share the status field.
 * The poll writes the server's value into it, and the end of the second countdown sets it to -1,
 * which makes the poll cancel the order and report failure.
 */
package com.zenvalix.fragment.checkout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zenvalix.R
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.OnBackPressedHandler
import com.zenvalix.model.azaApi.config.ConfigData
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.view.TimerProgressBar
import io.reactivex.rxjava3.core.Single
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PayUStatusFragment : ToolbarChildFragment(), OnBackPressedHandler {
    companion object {
        val ORDER_ID = "order_id"
        /**
         * The id is read back under ORDER_ID in onCreateView, and polling and cancelling later
         * dereference it with !!.
         */
        fun newInstance(orderId: String?): PayUStatusFragment {
            val fragment = PayUStatusFragment()
            val args = Bundle()
            args.putString(ORDER_ID, orderId)
            fragment.arguments = args
            return fragment
        }
    }

    private val DEFAULT_INTERVAL_IN_SEC = 3
    private val DEFAULT_TIMEOUT_IN_SEC = 90
    private val SHORT_TIME_TIMEOUT_IN_SEC = 30
    private var timerProgresBar: TimerProgressBar? = null
    private var toolbarTitle: String? = null
    private var payUProgressActionDesc: TextViewB2b? = null
    private var orderId: String? = null
    private var paymentFlow: PaymentFlow? = null
    /**
     * 0 means keep polling, 1 means success and -1 means the countdown ran out; any other value is
     * reported as failure.
     */
    internal var status: Int = 0
    private val appDataCollection: AppDataCollection by inject()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_payment_pay_u_status, container, false)
        orderId = arguments?.getString(ORDER_ID)
        timerProgresBar = v.findViewById(R.id.progress)
        payUProgressActionDesc = v.findViewById<TextViewB2b>(R.id.payu_pending_action_desc)
        // Requires the app config to be loaded; the !! throws if it is null.
        startCountDown(appDataCollection.getAppConfig()!!)
        return v
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PaymentFlow) {
            paymentFlow = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-acquires the flow that onPause cleared, so results are only delivered while the
        // fragment is resumed.
        if (context is PaymentFlow) {
            paymentFlow = context as PaymentFlow?
        }
        startStatusChecking()
    }

    override fun onPause() {
        paymentFlow = null
        super.onPause()
    }

    override fun onDetach() {
        paymentFlow = null
        super.onDetach()
    }

    override fun onActive() {
        val ac = checkoutActivity
        if (ac != null) {
            ac.setBackEnabled()
            val toolbar = ac.toolbar
            if (toolbar != null) {
                ac.setTitle(toolbarTitle)
                toolbar.setNoButtons()
            }
        }
    }

    private fun startCountDown(configData: ConfigData) {
        // Without a configured polling time the phases are 30 s and 60 s.
        var timerTime = SHORT_TIME_TIMEOUT_IN_SEC * 1000L
        var restCountDown = (DEFAULT_TIMEOUT_IN_SEC - SHORT_TIME_TIMEOUT_IN_SEC) * 1000L

        //The first countdown must not outlast the configured polling time
        if (timerTime > (configData.config.payu.statusPaymentPoolingTime?.times(1000L) ?: Long.MAX_VALUE)) {
            if (configData.config.payu.statusPaymentPoolingTime != null) {
                timerTime = configData.config.payu.statusPaymentPoolingTime!! * 1000L
            }
        }


        if (configData.config.payu.statusPaymentPoolingTime != null) {
            restCountDown = configData.config.payu.statusPaymentPoolingTime!! * 1000L - timerTime
        }


        payUProgressActionDesc?.text = context?.getString(R.string.payu_pending_action_first)

        // When the first phase finishes, the listener replaces itself with one whose only job is
        // to mark the timeout. It also switches the hint text and colour and starts the second
        // phase.
        timerProgresBar?.listener = object : TimerProgressBar.TimerListener {
            override fun onFinished() {
                context?.let { context ->
                    timerProgresBar?.listener = object : TimerProgressBar.TimerListener {
                        override fun onFinished() {
                            // This flag is picked up by the polling loop, either after its delay
                            // or on the next response.
                            status = -1
                        }
                    }
                    activity?.runOnUiThread {
                        payUProgressActionDesc?.text = context.getString(R.string.payu_pending_action_second)
                        payUProgressActionDesc?.setBackgroundColor(ContextCompat.getColor(context, R.color.cart_item_accent))
                        timerProgresBar?.startCountDown(restCountDown)
                    }
                }
            }
        }

        timerProgresBar?.startCountDown(timerTime)
    }

    private fun startStatusChecking() {
        status = 0
        apiDataSource.checkPayUStatus(orderId!!)
                .map { paymentStatus ->
                    Timber.d("Status: " + paymentStatus.payUStatusData?.transactionStatus)
                    // A -1 already set by the timer is kept, so a later server response cannot
                    // override the timeout.
                    if (status >= 0) {
                        // A missing transactionStatus throws here, which ends the chain in the
                        // error handler and reports failure.
                        status = paymentStatus.payUStatusData?.transactionStatus!!

                    }
                }
                .flatMap {
                    // Deferred so that status is read afresh on each repeat, after the map above
                    // has updated it.
                    Single.defer<Int> {
                        when (status) {
                            // Waits the configured interval, or 3 s by default. It then re-checks,
                            // because the timer may have set -1 during the delay.
                            0 ->
                                //Wait and retry
                                Single.just(status).delay((appDataCollection.getAppConfig()?.config?.payu?.statusPaymentInterval
                                        ?: DEFAULT_INTERVAL_IN_SEC.toLong()), TimeUnit.SECONDS)
                                        .flatMap { if (status == -1) cancelOrder() else Single.just(status) }
                            1 ->
                                Single.just(status)
                            -1 ->
                                //Just cancel order
                                cancelOrder()
                            else ->
                                Single.just(status)
                        }
                    }
                }
                .repeatUntil {
                    // While status stays 0, the whole chain, including the API call, is subscribed
                    // again.
                    status != 0
                }
        .bindToLifeCycle().subscribe({
            // Runs for every emitted status, so a pending 0 only logs and the loop continues.
            when (status) {
                1 -> {
                    Timber.d("PayU status: OK")
                    // Removing the listener and stopping the timer keeps the countdown from later
                    // setting -1 after a success.
                    timerProgresBar?.listener = null
                    timerProgresBar?.stopCountDown()
                    paymentFlow?.onResult(true, orderId)
                }
                -1 -> {
                    Timber.d("Timeout")
                    paymentFlow?.onResult(false, orderId)
                }
                0 -> {
                    Timber.d("Retry")
                }
                else -> {
                    Timber.d("PayU status: $status")
                    paymentFlow?.onResult(false, orderId)
                }
            }
        }, { error ->
            Timber.e(error, "PayU status error")
            paymentFlow?.onResult(false, orderId)
        })
    }

    /**
     * The cancel response is ignored and the current status is re-emitted; a failed cancel goes to
     * the error handler instead.
     */
    private fun cancelOrder(): Single<Int> =
            apiDataSource.cancelPayUOrder(orderId!!)
                    .doOnSuccess {
                        Timber.d("Cancel done")
                    }.doOnError {
                        Timber.d("Cancel error")
                    }.map { status }

    /**
     * Returns true for every back press, whatever state the countdown or polling is in.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}
