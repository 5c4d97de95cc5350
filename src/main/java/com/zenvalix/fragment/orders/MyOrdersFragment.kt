/*
 * Shows the signed-in user's order list. forceReload drives the screen: it shows the loading bar,
 * runs loadData, and on success calls refreshView. refreshView either shows the empty layout with
 * optional recommendations, or sorts the orders newest first, flags group starts and builds a new
 * adapter. orderList and receiver are set by the load and read later by the adapter provider and
 * the click handler. The host must implement OrdersRouter, which also asks for a reload by setting
 * orderCancelId.
 */
package com.zenvalix.fragment.orders

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.product.OrdersAdapterProvider
import com.zenvalix.adapter.product.OrdersBornAdapter
import com.zenvalix.adapter.recommended.RecommendedProductsView
import com.zenvalix.events.model.NetworkingEvents
import com.zenvalix.events.registerForSingleEvent
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.routes.OrdersRouter
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.checkout.Receiver
import com.zenvalix.model.azaApi.orders.Order
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.ixlera.model.IxleraProduct
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.OrderDetailsUri
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.services.readErrors
import com.zenvalix.util.InterfaceImplementationException
import com.zenvalix.util.helpers.NetworkHelper
import io.reactivex.rxjava3.core.Completable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Collections

class MyOrdersFragment : ToolbarChildFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OrdersRouter fails at attach time instead of when a
        // cancelled order is checked later.
        ordersRouter = context as? OrdersRouter ?: throw InterfaceImplementationException(context, OrdersRouter::class)
    }

    override fun onDetach() {
        super.onDetach()
        ordersRouter = null
    }

    /**
     * Starts as an empty list and is replaced by the response's list on each successful load, so
     * refreshView after a load sees the server data.
     */
    private var orderList: List<Order>? = mutableListOf()
    private var ordersRouter: OrdersRouter? = null
    private val preferenceRepository: PreferenceRepository by inject()
    private var rvOrders: RecyclerView? = null
    private var emptyOrders: View? = null
    private var recommendedProductsView: RecommendedProductsView? = null
    private var loadingView: ProgressBar? = null
    private var receiver: Receiver? = null
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_my_orders, container, false)!!
        initAndSetupComponents(view)
        // The first load starts as soon as the views are bound, because forceReload and
        // refreshView dereference loadingView and emptyOrders with !!.
        forceReload()
        AnalyticsManager.screenView(AnalyticsConst.Screen.user_profile_orders_screen)
        SunriseManager.screenView(AnalyticsConst.Screen.user_profile_orders_screen)
        return view
    }

    private fun initAndSetupComponents(v: View) {
        rvOrders = v.findViewById(R.id.rv_orders)
        emptyOrders = v.findViewById<View>(R.id.empty_orders).apply {
            visibility = View.GONE
        }
        recommendedProductsView = (v.findViewById<RecommendedProductsView>(R.id.recommendation_products_section)).apply {
            initForInflate(getString(R.string.bestsellers), AnalyticsConst.Params.Values.orders_screen)
            // Turning off nested scrolling lets the recommendation list scroll with its parent
            // instead of on its own.
            rvProducts.isNestedScrollingEnabled = false
        }
        loadingView = v.findViewById<ProgressBar>(R.id.loading_view).apply {
            visibility = View.GONE
        }
    }

    private fun loadOrders(): Completable {
        // Deferring the work means the loading bar is shown, and the request is made, only when
        // the Completable is subscribed, each time it is subscribed.
        return Completable.defer {
            loadingView!!.visibility = View.VISIBLE
            apiDataSource.getOrders().doOnSuccess {
                orderList = it.orderList
                receiver = it.receiver
            }.ignoreElement()
        }
    }

    private fun sortOrdersByDate() {
        // Comparing o2 against o1 sorts newest first. For example, dates of 3 May, 1 June and 10
        // April become 1 June, 3 May, 10 April. An order with no createdDate throws.
        Collections.sort(orderList, Comparator {
            o1: Order, o2: Order -> o2.createdDate!!.compareTo(o1.createdDate)
        })
    }

    // The first two orders and every order starting a new month are flagged as group starts.
    private fun setFirst() {
        orderList?.let {
            if (it.isNotEmpty()) {
                it[0].isFirst = true
                if (it.size >= 2) {
                    it[1].isFirst = true
                }
                // This relies on the newest-first sort done just before. For example, dates of 20
                // June, 18 June, 2 June and 30 May give the flags true, true, false, true.
                for (i in 2 until it.size) {
                    it[i].isFirst = it[i].createdDate!!.month != it[i - 1].createdDate!!.month
                }
            }
        }
    }

    private fun setOrdersRecyclerView() {
        rvOrders?.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(this@MyOrdersFragment.context)
            setHasFixedSize(true)
            // A new adapter is built on every refresh. Its provider reads strings and the order
            // list through getters, so it always sees the current orderList.
            adapter = OrdersBornAdapter(object : OrdersAdapterProvider() {
                override val context: Context? get() {
                    return this@MyOrdersFragment.context
                }

                override val activity: Activity? get() {
                    return this@MyOrdersFragment.activity
                }

                override val orderNumberText: String get() {
                    return getString(R.string.order_number)
                }

                override val productAmountText: String get() {
                    return getString(R.string.product_amount)
                }

                override val statusText: String get() {
                    return getString(R.string.delivery_status)
                }

                override val collection: List<Order> get() {
                    return orderList!!
                }

                override fun onOrderClicked(order: Order) {
                    // The order details link uses the receiver from the last load. If no receiver
                    // was loaded, an empty id is passed and the Order travels as an extra.
                    val orderId = receiver?.receiverInfoText ?: ""
                    NavHelper.deeplinkUri(OrderDetailsUri(orderId)).addExtra(order).sendEvent()
                }
            })
        }
    }

    private fun showEmptyLayout() {
        loadingView!!.visibility = View.GONE
        emptyOrders!!.visibility = View.VISIBLE
        // When the preference is off, the recommendation section is hidden. When it is on, the
        // section is filled only after the request succeeds.
        if (!preferenceRepository.isShouldUseIxleraRecommendation) {
            recommendedProductsView?.visibility = View.GONE
        } else {
            preferenceRepository.selectedGenderId
            // Recommendations are requested with the SunriseManager ID. bindToLifeCycle ties the
            // request to this fragment's lifecycle.
            Application.ixleraApiManager.getRecommendations(SunriseManager.getID()).bindToLifeCycle().subscribeWith(object : AzaApiCallback<List<IxleraProduct>>() {
                override fun onResult(data: List<IxleraProduct>) {
                    recommendedProductsView?.setProducts(data.map { Product(it) }, SunriseManager.getBestsellersCampaignId())
                    recommendedProductsView?.setVisibleToUserAction(this@MyOrdersFragment)
                }

                // A failed request leaves the section as it was set up in initAndSetupComponents,
                // and the empty layout stays visible.
                override fun onFailure(error: AzaApiError) {
                    // do nothing
                }
            })
        }
    }

    override fun onActive() {
        super.onActive()
        toolbarViewModel.update {
            it.showBack().setTitle(getString(R.string.your_orders)).hideExtraButtons()
        }
        checkoutActivity
        // Clearing orderCancelId before reloading consumes the request, so later activations do
        // not reload again.
        ordersRouter?.orderCancelId?.let {
            ordersRouter?.orderCancelId = null
            forceReload()
        }
    }

    fun forceReload() {
        // This needs the views from initAndSetupComponents, so it must not run before onCreateView
        // has bound them.
        loadingView!!.visibility = View.VISIBLE
        // On error the stack trace is printed, the loading indicator is hidden and the error is
        // shown; its button reloads. refreshView is not called.
        loadData().bindToLifeCycle().subscribe({
            refreshView()
        }) {
            it.printStackTrace()
            loadingView?.visibility = View.GONE
            // The retry is registered only when a uuid comes back. Only the ErrorMessage event
            // with that uuid triggers one more forceReload.
            NetworkHelper.onResponseFailure(view, readErrors(it))?.let { uuid ->
                registerForSingleEvent<NetworkingEvents.ErrorMessage>({ event -> event.uuid == uuid }) { forceReload() }
            }
        }
    }

    /**
     * This is the load that forceReload subscribes to, and it currently runs only the orders
     * request.
     */
    fun loadData(): Completable {
        return loadOrders()
    }

    override fun refreshView() {
        // A null orderList from the response throws here. An empty one shows the empty layout, and
        // the loading bar is hidden there.
        if (orderList!!.isEmpty()) {
            showEmptyLayout()
        } else {
            // Sorting must come before setFirst, because the group flags compare each order with
            // the one before it.
            sortOrdersByDate()
            setFirst()
            setOrdersRecyclerView()
            loadingView!!.visibility = View.GONE
            emptyOrders!!.visibility = View.GONE
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): MyOrdersFragment {
            return MyOrdersFragment()
        }
    }
}
