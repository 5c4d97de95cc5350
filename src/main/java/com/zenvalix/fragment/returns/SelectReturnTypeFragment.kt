/*
 * Shows a bottom sheet where the user picks a return reason for one item, in up to three steps: a
 * list of return kinds, a list of reasons filtered by the chosen kind, and, for custom reasons, a
 * free-text description. The kind step stores selectedKind and reasonString, which the reason
 * list's filter and the reason's text then read. The chosen reason is passed back through
 * returnCallback before the sheet closes. Create it only through newInstance, because product and
 * returnCallback are lateinit and are set there. If an existing reason is passed in, the sheet
 * opens straight at the description step.
 */
package com.zenvalix.fragment.returns

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.SingleSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.zenvalix.R
import com.zenvalix.adapter.returns.ReturnKindAdapterProvider
import com.zenvalix.adapter.returns.ReturnReasonAdapter
import com.zenvalix.adapter.returns.ReturnReasonAdapterProvider
import com.zenvalix.adapter.returns.ReturnReasonKindAdapter
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.model.azaApi.returns.OrderReturnReason
import com.zenvalix.model.azaApi.returns.ReturnDetails
import com.zenvalix.model.azaApi.returns.ReturnItem
import com.zenvalix.model.azaApi.returns.ReturnKind
import com.zenvalix.navigation.NavHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class SelectReturnTypeFragment : BottomSheetDialogFragment() {

    private lateinit var product: ReturnItem
    private var rvReason: RecyclerView? = null
    private var rvReasonKind: RecyclerView? = null
    private var title: TextViewB2b? = null
    private var description: EditText? = null
    private var save: ButtonB2b? = null
    private var descriptionContainer: LinearLayout? = null
    private var returnDetails: ReturnDetails? = null
    private var loader: ProgressBar? = null
    private var returnReason: OrderReturnReason? = null

    private var kindDescription: LinearLayout? = null
    private var kindText: TextViewB2b? = null

    private lateinit var returnCallback: (OrderReturnReason) -> Unit
    /**
     * Stays -1 until a kind is tapped, so until then getKindList matches only reasons whose kind
     * is -1.
     */
    private var selectedKind = -1
    /**
     * Holds the first title label of the chosen kind and is used as the prefix of each reason's
     * reasonText.
     */
    private var reasonString: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_select_return_type, container, false)
        initViews(view)

        // Editing an existing reason skips both lists. Calling setText fires the text watcher, so
        // an empty or null description turns save off again.
        if (returnReason != null) {
            rvReason?.visibility = View.GONE
            rvReasonKind?.visibility = View.GONE
            descriptionContainer?.visibility = View.VISIBLE
            title?.text = "Inne"
            save?.isEnabled = true

            description?.setText(returnReason?.description)

        } else {
            setUpKindRecycler()
            setUpReasonRecycler()
        }

        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(
            returnDetails: ReturnDetails,
            reason: OrderReturnReason?,
            item: ReturnItem,
            itemAction: (OrderReturnReason) -> Unit
        ) = SelectReturnTypeFragment().apply {
            this.returnDetails = returnDetails
            this.returnCallback = itemAction
            this.returnReason = reason
            this.product = item
        }
    }


    @SuppressLint("SetTextI18n")
    fun initViews(view: View) {
        rvReason = view.findViewById(R.id.rv_reasons)
        rvReasonKind = view.findViewById(R.id.rv_reason_kind)
        title = view.findViewById(R.id.title_newsletter)
        description = view.findViewById(R.id.description)
        descriptionContainer = view.findViewById(R.id.description_container)
        save = view.findViewById(R.id.btn_save)
        kindDescription = view.findViewById(R.id.kind_description)
        kindText = view.findViewById(R.id.kind_text)

        // Save stays disabled until the description has at least one character; the watcher below
        // keeps this in sync.
        save?.isEnabled = false

        description?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(text: Editable?) {
                save?.isEnabled = text != null && text.isNotEmpty()
            }
        })

        // The description container is shown only when returnReason has been set, either by
        // newInstance or by choosing a custom reason, which the non-null assertion relies on.
        save?.setOnClickListener {
            returnReason?.description = description?.text?.toString()
            returnCallback(returnReason!!)
            dismiss()
        }
    }

    /**
     * Filters returnDetails.orderReturnReason by kind and returns an empty list when returnDetails
     * or its list is null. For example, reasons with kinds [1, 2, 1] and kind 1 give two items.
     */
    fun getKindList(kind: Int): List<OrderReturnReason> {
        return if (this@SelectReturnTypeFragment.returnDetails?.orderReturnReason != null
        ) this@SelectReturnTypeFragment.returnDetails?.orderReturnReason!!.filter { it.kind == kind }
        else emptyList()
    }

    fun setUpKindRecycler() {
        rvReasonKind?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The provider reads its collection from returnDetails each time it is asked, so
        // returnDetails must be set before the list binds.
        rvReasonKind?.adapter = ReturnReasonKindAdapter(product, object : ReturnKindAdapterProvider() {
            override val context: Context? get() {
                return this@SelectReturnTypeFragment.context
            }

            override val activity: Activity? get() {
                return this@SelectReturnTypeFragment.activity
            }

            override val collection: List<ReturnKind> get() {
                return returnDetails?.returnKind ?: emptyList()
            }

            // Records the kind, looks up the first ReturnKind with a matching kind, and then swaps
            // the kind list for the reason list.
            override fun onReasonSelected(kind: Int) {
                selectedKind = kind

                val reason: ReturnKind? = returnDetails?.returnKind?.firstOrNull {
                    it?.kind == selectedKind
                }

                reasonString = reason?.title?.get(0)?.label.toString()

                // Refreshes the reason list, whose collection getter filters by the selectedKind
                // that was just changed.
                rvReason?.adapter?.notifyDataSetChanged()
                title?.text = "Wybierz powód"

                if(reason?.reason != null) {
                    // Renders the kind's reason text into kindText. The callback receives a text
                    // element; if it has a url, the sheet is dismissed and the url goes to
                    // NavHelper.handleUnknownUrl with an empty second argument.
                    reason?.reason?.applyToTextView(kindText) { text ->
                        text.url?.let {
                            dismiss()
                            NavHelper.handleUnknownUrl(it, "")
                        }
                    }
                }

                // The explanation block appears only when the kind's first reason entry has a
                // label.
                if(reason?.reason?.get(0)?.label != null) {
                    kindDescription?.visibility = View.VISIBLE
                }

                rvReason?.visibility = View.VISIBLE
                rvReasonKind?.visibility = View.GONE

            }
        })
    }

    fun setUpReasonRecycler() {
        rvReason?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvReason?.adapter = ReturnReasonAdapter(object : ReturnReasonAdapterProvider() {
            override val context: Context? get() {
                return this@SelectReturnTypeFragment.context
            }

            override val activity: Activity? get() {
                return this@SelectReturnTypeFragment.activity
            }

            override val collection: List<OrderReturnReason> get() {
                return getKindList(selectedKind)
            }

            // Builds reasonText as the kind prefix and the reason content joined by " - ". For
            // example, prefix "A" and content "B" give "A - B". A custom reason moves to the
            // description step and waits for save, while any other reason is returned and the
            // sheet dismissed at once.
            override fun onReasonSelected(reason: OrderReturnReason) {
                reason.reasonText = "$reasonString - ${reason.content}"
                if (reason.isCustom) {
                    rvReason?.visibility = View.GONE
                    descriptionContainer?.visibility = View.VISIBLE
                    title?.text = "Inne"
                    // Hides the kind explanation that the kind step may have shown.
                    kindDescription?.visibility = View.GONE

                    returnReason = reason
                } else {
                    returnCallback(reason)
                    dismiss()
                }
            }
        })
    }

    fun showLoading(show: Boolean) {
        if (show) {
            loader?.visibility = View.VISIBLE
        } else {
            loader?.visibility = View.GONE
        }
    }

    /**
     * Runs the Single on the io scheduler and delivers its result on the main thread. The
     * subscription is disposed automatically according to this fragment's lifecycle.
     */
    fun <T : Any> Single<T>.bindToLifeCycle(): SingleSubscribeProxy<T> {
        return this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(this@SelectReturnTypeFragment)))
    }
}
