/*
 * A fragment for picking which items of an order go back and why, then handing off to the shipment
 * step. newInstance stores the ReturnDetails and the ReturnStepCallback, and onCreateView then has
 * initViews build everything from those values. Choosing an item opens SelectReturnTypeFragment,
 * and its callback writes the reason onto the ReturnItem. The same pass recomputes selectedItems,
 * the counter, the Next button and which size-check view is shown. Next sends every reasoned item
 * to apiDataSource and then fetches the shipment type for the step callback. Earlier returns
 * appear in a second list, where each can be cancelled through a confirmation dialog that ends in
 * reloadView.
 */
package com.zenvalix.fragment.returns

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.returns.PendingReturnAdapterProvider
import com.zenvalix.adapter.returns.PendingReturnProcessAdapter
import com.zenvalix.adapter.returns.ReturnProductAdapter
import com.zenvalix.adapter.returns.ReturnsAdapterProvider
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.dialog.ChoiceDialog
import com.zenvalix.interfaces.ReturnStepCallback
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.returns.ItemsToReturn
import com.zenvalix.model.azaApi.returns.OrderReturnReason
import com.zenvalix.model.azaApi.returns.Return
import com.zenvalix.model.azaApi.returns.ReturnDetails
import com.zenvalix.model.azaApi.returns.ReturnItem
import com.zenvalix.model.azaApi.returns.ReturnItems
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.UnificationUri
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.isNotEmptyOrNull
import com.zenvalix.utils.view.mapToVisible

class ReturnSelectProducts : ToolbarChildFragment() {

    /**
     * returnsRv lists the order's returnable items, returnsRecycler lists returns that already
     * exist, and scroll wraps both so scrollToTop can reset the page.
     */
    private var scroll: ScrollView? = null
    private var returnsRv: RecyclerView? = null
    private var returnsRecycler: RecyclerView? = null
    var btnNext: ButtonB2b? = null
    var selectedItem: TextViewB2b? = null
    /**
     * Always derived by filtering returnDetails.items for a non-null returnReason and never edited
     * directly, so the counter, the Next button and setUnificationRichText agree on one selection.
     */
    var selectedItems: List<ReturnItem> = listOf()
    private var unificationRT: TextViewB2b? = null
    private var unificationTV: TextViewB2b? = null
    private var title: TextView? = null
    var returnStepCallback: ReturnStepCallback? = null
    var returnAdapter: ReturnProductAdapter? = null
    private var pendingProductProcessAdapter: PendingReturnProcessAdapter? = null
    /**
     * Must be set before onCreateView runs, because initViews reads it once to build the title,
     * the lists and the listeners.
     */
    var returnDetails: ReturnDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_return_process, container, false)
        initViews(view)
        return view
    }

    private fun initViews(view: View) {
        scroll = view.findViewById(R.id.scroll)
        returnsRv = view.findViewById(R.id.returns_rv)
        returnsRecycler = view.findViewById(R.id.returns_recycler)
        btnNext = view.findViewById(R.id.btn_next)
        selectedItem = view.findViewById(R.id.selected_item_count)
        unificationRT = view.findViewById(R.id.unification_richText)
        unificationTV = view.findViewById(R.id.unification_text)
        title = view.findViewById(R.id.title_returns)
        // Starts disabled and is enabled only when selectedItems becomes non-empty.
        btnNext?.isEnabled = false
        title?.let {
            it.text = "${getString(R.string.exchange_return_title)} ${returnDetails?.orderId}"
        }
        // The first rich-text segment with a non-empty url supplies the target for the plain
        // unification text; if no segment has one, url stays null.
        val checkSizes = returnDetails?.infos?.checkSizes
        val url = checkSizes?.richText?.firstOrNull { url ->
            url.url.isNotEmptyOrNull()
        }?.url

        // Each tapped segment of the rich text opens its own url as a UnificationUri deeplink,
        // separate from the single url used by the plain text.
        checkSizes?.richText?.let { text ->
            text.applyToTextView(unificationRT) {
                it.url?.let { url ->
                    NavHelper.deeplinkUri(UnificationUri(url)).sendEvent()
                }
            }
        }
        unificationTV?.setOnClickListener {
            NavHelper.deeplinkUri(UnificationUri(url)).sendEvent()
        }
        // The plain text appears only when at least one item of the order is fully unified;
        // setUnificationRichText may swap it for the rich text later.
        unificationTV?.visibility = (returnDetails?.items?.firstOrNull {
            it.isFullyUnified
        } != null).mapToVisible()
        // The background colour comes from the second rich-text segment only and must be a string
        // that Color.parseColor accepts.
        checkSizes?.richText?.getOrNull(1)?.style?.backgroundColor?.let { color ->
            unificationRT!!.setBackgroundColor(Color.parseColor(color))
        }
        view.findViewById<ImageView>(R.id.arrow_back).setOnClickListener {
            activity?.onBackPressed()
        }
        btnNext?.setOnClickListener {
            returnStepCallback?.showLoading()
            val itemsList = getReturnItems()
            if (itemsList.isNotEmpty()) {
                // The two requests run in sequence: the shipment type is asked for only after the
                // items are stored. A missing orderId becomes 0L, and both failures show the same
                // message.
                apiDataSource.setReturnItems(ItemsToReturn(itemsList)).mapAzaResponse().bindToLifeCycle()
                    .subscribeAzaResponse {
                        onSuccess {
                            apiDataSource.getReturnShipmentType(returnDetails?.orderId?.toLong() ?: 0L).mapAzaResponse().bindToLifeCycle().subscribeAzaResponse {
                                onSuccess {
                                    returnStepCallback?.setShipmentStep(response)
                                }
                                onError {
                                    ErrorMessageBuilder.withStringRes(R.string.error_email)
                                        .show(requireView())
                                }
                            }
                        }
                        onError {
                            ErrorMessageBuilder.withStringRes(R.string.error_email).show(requireView())
                        }
                    }
            } else {
                ErrorMessageBuilder.withStringRes(R.string.error_email).show(requireView())
            }
        }
        returnAdapter = ReturnProductAdapter(object : ReturnsAdapterProvider() {
            // In the select branch nothing changes until the dialog's callback fires with the
            // chosen reason. The unselect branch leaves returnReason alone and only recounts from
            // the reasons the items already carry.
            override fun onProductClicked(it: OrderReturnReason?, isUnSelect: Boolean, item: ReturnItem) {
                if (!isUnSelect) {
                    val selectReturnTypeFragment = SelectReturnTypeFragment.newInstance(returnDetails!!, it, item) {
                        item.returnReason = it
                        // indexOf finds the row by equality in returnDetails.items, so the adapter
                        // redraws only the changed item.
                        returnAdapter?.notifyItemChanged(returnDetails?.items?.indexOf(item)!!)
                        selectedItems = returnDetails?.items?.filter { it.returnReason != null }
                            ?: listOf()
                        setUnificationRichText()
                        btnNext?.isEnabled = selectedItems.isNotEmpty()
                        selectedItem?.let {
                            // Counts the items with a reason, e.g. five items with two reasons
                            // give the text "2".
                            val size = returnDetails?.items?.filter {
                                it.returnReason != null
                            }?.size
                            it.text = "$size"
                        }
                    }
                    selectReturnTypeFragment.show(childFragmentManager, selectReturnTypeFragment.tag)
                } else {
                    selectedItems = returnDetails?.items?.filter { it.returnReason != null }
                        ?: listOf()
                    setUnificationRichText()
                    selectedItem?.let {
                        val size = returnDetails?.items?.filter {
                            it.returnReason != null
                        }?.size
                        it.text = "$size"
                    }
                }
                // In the select branch this runs before the dialog returns, so it still reflects
                // the old selection; the dialog callback sets the button again afterwards.
                btnNext?.isEnabled = selectedItems.isNotEmpty()
            }

            override val context: Context? get() {
                return this@ReturnSelectProducts.getContext()
            }

            override val activity: Activity? get() {
                return this@ReturnSelectProducts.getActivity()
            }

            // A getter rather than a copy, so the adapter always reads the live list whose
            // returnReason fields this fragment mutates.
            override val collection: List<ReturnItem> get() {
                return returnDetails?.items!!
            }

        })
        returnsRv!!.adapter = returnAdapter
        returnsRv!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        returnsRv!!.isNestedScrollingEnabled = false
        returnsRv!!.isFocusable = false
        // The pending-returns section exists only when earlier returns are present; if nothing is
        // left to return, the item list is hidden and only that section shows.
        if (!returnDetails?.returns.isNullOrEmpty()) {
            if (returnDetails?.items.isNullOrEmpty()) {
                returnsRv?.visibility = View.GONE
            }
            // reasonText has to be filled before the adapter binds rows, since the adapter is
            // created after this call.
            setPendingReturnReasons()

            returnsRecycler?.visibility = View.VISIBLE
            pendingProductProcessAdapter = PendingReturnProcessAdapter(object : PendingReturnAdapterProvider() {
                override fun onReturnCancel(returnId: Long) {
                    cancelClick(returnId)
                }

                override val context: Context? get() {
                    return this@ReturnSelectProducts.getContext()
                }

                override val activity: Activity? get() {
                    return this@ReturnSelectProducts.getActivity()
                }

                override val collection: List<Return> get() {
                    return returnDetails?.returns!!
                }

            })
            returnsRecycler!!.adapter = pendingProductProcessAdapter
            returnsRecycler!!.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            returnsRecycler!!.isNestedScrollingEnabled = false
            returnsRecycler!!.isFocusable = false
        }
    }

    /**
     * Opens a confirm/close dialog; only the confirm action shows the loader and asks the server
     * to cancel the return, and a success reloads the whole step through the callback.
     */
    fun cancelClick(returnId: Long) {

        ChoiceDialog.newInstance(context, { dialog, which ->
            returnStepCallback?.showLoading()
            apiDataSource.cancelReturn(returnId).mapAzaResponse().bindToLifeCycle().subscribeAzaResponse {
                onSuccess {
                    returnStepCallback?.reloadView()
                }

                onError {
                    ErrorMessageBuilder.withStringRes(R.string.unexpected_error_occured)
                        .show(requireView())

                }
            }
        }, { dialog, which -> }, getString(R.string.do_you_want_cancel_return),
            getString(R.string.cancel_return_ok), getString(R.string.close), null).show()
    }

    /**
     * Scrolls the outer ScrollView back to its top.
     */
    fun scrollToTop() {
        scroll?.scrollTo(0, 0)
    }

    /**
     * Builds the request payload from every item that has a reason, in list order, with an empty
     * description when the reason has none. It returns an empty list when returnDetails or its
     * items are null.
     */
    fun getReturnItems(): List<ReturnItems> {
        val itemsList = arrayListOf<ReturnItems>()
        returnDetails?.items?.let {
            for (item in it.filter { it.returnReason != null }) {
                itemsList.add(
                    ReturnItems(
                        item.id,
                        item.returnReason?.id!!,
                        item.returnReason?.kind!!,
                        item.returnReason?.description ?: ""
                    )
                )
            }
        }
        return itemsList
    }

    /**
     * For each item of each earlier return, it looks up the first returnKind whose kind matches
     * and uses the label of that kind's first title. It falls back to an empty string when no kind
     * matches.
     */
    fun setPendingReturnReasons() {
        returnDetails?.returns?.forEach {
            it.returnItems?.forEach {
                it.reasonText =
                    returnDetails?.returnKind?.firstOrNull { r ->
                        r.kind == it.kind
                    }?.title?.get(0)?.label
                        ?: ""
            }
        }
    }

    // Shows the size-check rich text instead of the plain text once a selected
    // fully unified item has a return reason of one of the check-size kinds.
    private fun setUnificationRichText() {
        // With no fully unified item in the order, the method returns early and both unification
        // views keep their current visibility.
        val unifyItem = returnDetails?.items?.firstOrNull { it.isFullyUnified } ?: return
        val selectedUnifyItem = selectedItems.firstOrNull { it.isFullyUnified }
        val forKinds = returnDetails?.infos?.checkSizes?.forKinds
        // True when some selected item is fully unified and the reason kind of any selected item,
        // not necessarily that one, is in forKinds. The outer any only requires forKinds to be
        // non-empty. Example: forKinds [A, B] and selected kinds [C, A] give true.
        val isAllSelected =
            if (selectedUnifyItem != null && returnDetails?.infos?.checkSizes?.forKinds != null)
                forKinds?.any { i ->
                    selectedItems.map {
                        it.returnReason?.kind
                    }.any {
                        returnDetails?.infos?.checkSizes?.forKinds?.contains(it) ?: false
                    }
                } ?: false
            else
                false
        // The two views are always toggled opposite to each other, so exactly one of them is
        // visible after this call.
        unificationTV?.visibility = isAllSelected.not().mapToVisible()
        unificationRT?.visibility = isAllSelected.mapToVisible()
    }

    companion object {
        @JvmStatic
        fun newInstance(returnDetails: ReturnDetails, stepCallback: ReturnStepCallback) =
            ReturnSelectProducts().apply {
                this.returnDetails = returnDetails
                this.returnStepCallback = stepCallback
            }
    }
}
