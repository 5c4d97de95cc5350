/*
 * Lists the user's returns and exchanges and lets them open a printable return. Whenever the
 * fragment becomes active, it resets the task's cache and fetches again. On resume, it registers
 * the task through registerForBusWithRxApiDataTask with a callback that reruns the same fetch.
 * Each successful response is stored in data. refreshView then either sorts it newest-first and
 * hands it to the adapter, or shows the empty layout. An optional id from the arguments is opened
 * in the adapter once, after the first non-empty load, and then cleared.
 */
package com.zenvalix.fragment.orders

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.GrayWhiteBackgroundItemDecoration
import com.zenvalix.adapter.returns.ReturnsAndExchangesAdapter
import com.zenvalix.events.registerForBusWithRxApiDataTask
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.routes.OrdersRouter
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.returns.ReturnData
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.PendingReturnUri
import com.zenvalix.tasks.GetMyReturnsAndExchangesTask
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Collections

class MyReturnsAndExchangesFragment : ToolbarChildFragment() {

    /**
     * Null and empty both lead to the empty layout in refreshView; a non-empty list is sorted in
     * place before being shown.
     */
    var data: List<ReturnData>? = arrayListOf()
    private var list: RecyclerView? = null
    private var emptyList: View? = null
    private var headerCell: LinearLayout? = null
    private var loadingView: ProgressBar? = null
    /**
     * Created once with the fragment and reused on every refresh; its item callback routes to
     * openPrintableReturn.
     */
    private val adapter = ReturnsAndExchangesAdapter(this::openPrintableReturn)
    private val getMyReturnsAndExchangesTask: GetMyReturnsAndExchangesTask by inject()
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()
    private var ordersRouter: OrdersRouter? = null
    /**
     * Return to open once the list is shown; null means none, and refreshView resets it to null
     * after use.
     */
    var givenId: Long? = null

    companion object {
        /**
         * The id argument is written only when id is non-null, so onCreate then reads its -1
         * default and leaves givenId null.
         */
        fun newInstance(id: Long?) = MyReturnsAndExchangesFragment().apply {
            if (id != null) {
                arguments = Bundle().apply {
                    putLong("id", id)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or negative ids become null: no argument reads -1 and fails takeIf, while an id
        // of 42 passes unchanged.
        givenId = arguments?.getLong("id", -1)?.takeIf { it >= 0 }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v: View = inflater.inflate(R.layout.returns_and_exchanges, container, false)
        initAndSetupComponents(v)

        SunriseManager.screenView(AnalyticsConst.Screen.returns)
        return v
    }

    override fun onActive() {
        super.onActive()
        getMyReturnsAndExchangesTask.invalidateCache()
        getMyReturnsAndExchanges()

        toolbarViewModel.update { it.showBack().setTitle(getString(R.string.your_returns_and_exchanges)).hideExtraButtons() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OrdersRouter) {
            ordersRouter = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        ordersRouter = null
    }

    override fun onResume() {
        super.onResume()

        // The callback reruns the fetch whenever this registration fires it.
        registerForBusWithRxApiDataTask(getMyReturnsAndExchangesTask) { getMyReturnsAndExchanges() }
    }

    private fun initAndSetupComponents(v: View) {
        list = v.findViewById(R.id.list)
        emptyList = v.findViewById(R.id.empty_list)
        emptyList?.visibility = View.GONE
        loadingView = v.findViewById(R.id.loading_view)
        // Both the loading and empty views start hidden; only a fetch shows the spinner, and only
        // refreshView chooses between list and empty layout.
        loadingView!!.visibility = View.GONE
        headerCell = v.findViewById(R.id.main_cell_container)
    }

    internal fun getMyReturnsAndExchanges() {
        loadingView?.visibility = View.VISIBLE
        getMyReturnsAndExchangesTask().mapNetworkErrors().handleNetworking().mapErrors().bindToLifeCycle().subscribeAzaResponse {
            // returns may be null here; refreshView then treats it like an empty list.
            onSuccess { this@MyReturnsAndExchangesFragment.data = response.data?.returns; refreshView() }
            // The lambda given with the error snackbar repeats this whole fetch.
            onAnyErrorShowSnack { getMyReturnsAndExchanges() }
        }
    }

    override fun refreshView() {
        // Any non-empty list takes the list branch; null or empty falls through to the empty
        // layout.
        if (data.isNullOrEmpty().not()) {
            if (data == null) {
                loadingView?.visibility = View.VISIBLE
            } else {
                // The list is sorted before the adapter copies it.
                sortOrdersByDate()
                adapter.setData(data!!)
                setOrdersRecyclerView()
                loadingView?.visibility = View.GONE
                emptyList?.visibility = View.GONE
                list?.visibility = View.VISIBLE
                // The requested return opens only after the adapter holds data, and clearing
                // givenId keeps later reloads, such as the one in onActive, from opening it again.
                givenId?.let {
                    if (it >= 0) {
                        adapter.open(it)
                        givenId = null
                    }
                }
            }
        } else {
            loadingView?.visibility = View.GONE
            list?.visibility = View.GONE
            // Besides showing the empty view, this also hides the header cell that
            // setOrdersRecyclerView shows.
            showEmptyLayout()
        }
    }

    private fun showEmptyLayout() {
        loadingView!!.visibility = View.GONE
        headerCell?.visibility = View.GONE
        emptyList!!.visibility = View.VISIBLE
        emptyList!!.visibility = View.VISIBLE
    }

    // Newest returns first
    private fun sortOrdersByDate() {
        // Sorts in place with arguments swapped, giving descending dates; undated returns count
        // as oldest, so they come last.
        Collections.sort(data) { o, o1 -> compareValues(o1.createdDate(), o.createdDate()) }
    }

    /**
     * Runs on each non-empty refresh: shows the header and list, attaches a new
     * LinearLayoutManager and the shared adapter, and adds a decoration built from the light gray
     * color and white when a context is available.
     */
    private fun setOrdersRecyclerView() {
        if (list != null) {
            headerCell?.visibility = View.VISIBLE
            list!!.visibility = View.VISIBLE
            list!!.layoutManager = LinearLayoutManager(context)

            list!!.adapter = adapter

            val context = context
            if (context != null) {
                list!!.addItemDecoration(GrayWhiteBackgroundItemDecoration(ContextCompat.getColor(context, R.color.light_gray), Color.WHITE))
            }
        }
    }

    /**
     * Adapter callback: wraps the return's id and number in a PendingReturnUri and sends it as a
     * navigation event.
     */
    private fun openPrintableReturn(id: Int, number: String) {
        NavHelper.deeplinkUri(PendingReturnUri(id, number)).sendEvent()
    }
}
