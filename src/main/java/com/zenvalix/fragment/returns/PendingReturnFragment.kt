/*
 * Shows one pending return: it fetches the return by id, lists its pending items vertically, and
 * lets the user cancel the return after a yes/no dialog. newInstance sets returnId and
 * returnNumber before the view exists. onCreateView inflates the layout, and initView binds the
 * views and then calls loadReturn, whose success callback stores returnDetails, builds the adapter
 * and swaps the progress bar for the content. Both requests are bound to the fragment lifecycle,
 * and a failed load or a successful cancel navigates back.
 */
package com.zenvalix.fragment.returns

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.returns.PendingReturnAdapter
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.dialog.ChoiceDialog
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.returns.PendingReturn
import com.zenvalix.model.azaApi.returns.PendingReturnItem
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.navigation.deeplink.uri.PendingReturnUri
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.utils.ErrorMessageBuilder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PendingReturnFragment : ToolbarChildFragment() {

    /**
     * Set by newInstance; loadReturn and the cancel listener force-unwrap it, so building the view
     * without it throws.
     */
    var returnId: Int? = null
    var returnNumber: String? = null
    /**
     * Null until loadReturn succeeds; initReturnRV reads it, so that method must run only after
     * the assignment in the success callback.
     */
    var returnDetails: PendingReturn? = null

    var recyclerView: RecyclerView? = null
    var cancelBtn: ButtonB2b? = null
    var container: RelativeLayout? = null
    var progressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_pending_returns, container, false)
        initView(inflate)
        return inflate
    }

    fun initView(view: View) {
        recyclerView = view.findViewById(R.id.pending_recycler)
        cancelBtn = view.findViewById(R.id.btn_cancel)
        this.container = view.findViewById(R.id.container)
        progressBar = view.findViewById(R.id.loading)

        cancelBtn?.setOnClickListener {
            cancelClick()
        }

        // Runs on every view creation, so a recreated view fetches the return again.
        loadReturn()

    }

    fun loadReturn() {
        apiDataSource
                .getReturn(returnId!!)
                .mapAzaResponse()
                .bindToLifeCycle()
                .subscribeAzaResponse {
                    onSuccess {
                        returnDetails = response.data
                        initReturnRV()
                        progressBar?.visibility = View.GONE
                        container?.visibility = View.VISIBLE
                    }
                    // On failure the screen is left through back navigation, so the hidden
                    // container is never shown.
                    onError {
                        ErrorMessageBuilder.withBaseResponseList(error.messages)
                        activity?.onBackPressed()
                    }
                }
    }

    fun cancelClick() {
        // Runs only for the positive choice; returnId is widened to Long for cancelReturn.
        val listener = DialogInterface.OnClickListener { _, _ ->
            apiDataSource
                    .cancelReturn(returnId!!.toLong())
                    .mapAzaResponse()
                    .bindToLifeCycle()
                    .subscribeAzaResponse {
                        onSuccess {
                            // A successful cancel leaves the screen the same way a failed load
                            // does.
                            activity?.onBackPressed()
                        }
                        onError {
                            // A failed cancel keeps the user on the screen and shows a fixed
                            // generic message, not the server's messages.
                            val errorMessage = ErrorMessageBuilder
                                    .withStringRes(R.string.unexpected_error_occured)
                            errorMessage.show(requireView())
                        }
                    }
        }
        // The negative choice runs no code of its own.
        val nullListener = DialogInterface.OnClickListener { _, _ ->
        }
        ChoiceDialog.newInstance(
                context,
                listener,
                nullListener,
                getString(R.string.do_you_want_cancel_return),
                getString(R.string.yes).toUpperCase(),
                getString(R.string.no).toUpperCase(),
                null
        ).show()
    }

    /**
     * The provider's collection getter reads returnDetails on each access rather than taking a
     * copy; the !! on returnId and pendingItem throws if the response has no order return or no
     * pending items.
     */
    fun initReturnRV() {
        recyclerView!!.adapter = PendingReturnAdapter(returnDetails?.orderReturn?.returnId!!,
                object : BaseAdapterProvider<PendingReturnItem>() {

                    override val context: Context? get() {
                        return this@PendingReturnFragment.context
                    }

                    override val activity: Activity? get() {
                        return this@PendingReturnFragment.activity
                    }

                    override val collection: List<PendingReturnItem> get() {
                        return returnDetails?.orderReturn?.pendingItem!!
                    }

                })
        recyclerView!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With nested scrolling disabled, the list does not pass its scroll events to a scrolling
        // parent.
        recyclerView!!.isNestedScrollingEnabled = false
        recyclerView!!.isFocusable = false
    }

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    override fun onActive() {
        // The title is built from returnNumber; if it is null, the string template prints the text
        // "null".
        toolbarViewModel.update { it.showBack().setTitle("NUMER ZGŁOSZENIA $returnNumber").hideExtraButtons() }
    }

    companion object {

        /**
         * Copies the id and number from the deep-link uri into plain fields before the fragment is
         * attached.
         */
        fun newInstance(pendingReturnUri: PendingReturnUri): PendingReturnFragment {
            val fragment = PendingReturnFragment()
            fragment.returnId = pendingReturnUri.id
            fragment.returnNumber = pendingReturnUri.number
            return fragment
        }
    }
}
