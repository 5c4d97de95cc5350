/*
 * Runs a three-page return flow for one order, in a swipe-disabled ViewPager2: select products,
 * select shipment, then a summary. onCreate reads orderId from the arguments, and onCreateView
 * binds the views and starts loadOrder. On success, loadOrder stores the return details, drops the
 * kind-0 return kind, hides the progress bar and builds the pages. On failure, it backs out of the
 * screen. The pages move the flow forward through the ReturnStepCallback methods, and onBackPress
 * steps it back.
 */
package com.zenvalix.fragment.returns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideToolbar
import com.zenvalix.adapter.returns.ReturnViewPagerAdapter
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.ReturnStepCallback
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.returns.ReturnDetails
import com.zenvalix.model.azaApi.returns.ReturnShipmentResponse
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.navigation.deeplink.uri.ReturnsUri
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.utils.ErrorMessageBuilder
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReturnsFragment : ToolbarChildFragment(), ReturnStepCallback {

    private val appDataCollection: AppDataCollection by inject()

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel(
        owner = { requireActivity() }
    )

    private lateinit var viewpager: ViewPager2

    var progressBar: ProgressBar? = null

    var returnSelectProducts: ReturnSelectProducts? = null
    var returnSelectShipment: ReturnSelectShipment? = null
    var returnPlace: ReturnSummary? = null

    /**
     * Stays 0 until onCreate parses the arguments, so loadOrder depends on onCreate having run
     * first.
     */
    private var orderId: Long = 0

    /**
     * Null until the first successful load. initViewPager force-unwraps it, and onBackPress treats
     * null as having no pages to step back through.
     */
    internal var returnDetails: ReturnDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = ReturnsUri.fromArgs(requireArguments()).orderId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_returns, container, false)
        viewpager = root.findViewById(R.id.view_pager)
        progressBar = root.findViewById(R.id.progress_bar)
        loadOrder()

        return root
    }


    /**
     * Builds a new adapter and three new page fragments on each call, so every successful reload
     * replaces the earlier page instances.
     */
    internal fun initViewPager() {
        val adapter = ReturnViewPagerAdapter(this)
        returnSelectProducts = ReturnSelectProducts.newInstance(returnDetails!!, this)
        returnSelectShipment = ReturnSelectShipment.newInstance(returnDetails!!, this)
        returnPlace = ReturnSummary.newInstance(returnDetails!!, this)

        adapter.addFragment(returnSelectProducts!!)
        adapter.addFragment(returnSelectShipment!!)
        adapter.addFragment(returnPlace!!)
        // With swiping off, pages change only through setShipmentStep, setSummaryStep and
        // onBackPress. A limit of 2 keeps all three pages created whichever page is showing.
        viewpager.isEnabled = false
        viewpager.isUserInputEnabled = false
        viewpager.offscreenPageLimit = 2
        viewpager.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    fun loadOrder() {
        apiDataSource.getOrder(orderId)
            .mapAzaResponse()
            .bindToLifeCycle()
            .subscribeAzaResponse {
                onSuccess {
                    returnDetails = response.data
                    // The return kind with kind 0 is not offered as an option
                    returnDetails?.returnKind?.run {
                        // find returns only the first kind-0 entry, so remove drops just that one
                        // occurrence.
                        val firstOption = returnDetails?.returnKind?.find {
                            it.kind == 0
                        }
                        remove(firstOption)
                    }
                    progressBar?.visibility = View.GONE
                    initViewPager()
                }

                onError {
                    // The screen is left before the error messages are built.
                    activity?.onBackPressed()
                    ErrorMessageBuilder.withBaseResponseList(error.messages)
                }
            }
    }



    /**
     * Returns false when the step back is handled here, and true to let the caller go back
     * normally. For example, on page 1 it scrolls the products page to the top, moves to page 0
     * and returns false; on page 0 or the summary page 2 it returns true.
     */
    fun onBackPress():Boolean {
        if (returnDetails == null) {
            return true
        }

        if (viewpager.currentItem > 0) {
            if (viewpager.currentItem != 2) {
                if(viewpager.currentItem == 1) {
                    returnSelectProducts?.scrollToTop()
                }
                viewpager.currentItem = viewpager.currentItem - 1
                return false
            }
        }
        return true
    }

    override fun onActive() {
        toolbarViewModel.update {
            it.hideToolbar()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(returnsUri: ReturnsUri) = ReturnsFragment().apply {
            arguments = returnsUri.toArgs()
        }
    }

    override fun setShipmentStep(shipment: ReturnShipmentResponse) {
        // The pager moves to page 1 before the shipment reaches that page.
        viewpager.setCurrentItem(1, true)
        returnSelectShipment?.onStepSelected(shipment)
    }

    override fun setSummaryStep(returnId: String, token: String) {
        // The id and token are inserted into the query string without URL encoding.
        val url = "${appDataCollection.getReturnCompleteUrl()}?id=${returnId}&token=${token}&webView=1"
        // The URL is set before the summary page is shown.
        returnPlace?.setUrl(url)
        viewpager.setCurrentItem(2, true)
    }

    /**
     * Reruns the whole load, which rebuilds the pages on success.
     */
    override fun reloadView() {
        loadOrder()
    }

    /**
     * Does nothing while progressBar is still null, before onCreateView has run.
     */
    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar?.visibility = View.GONE
    }


}
