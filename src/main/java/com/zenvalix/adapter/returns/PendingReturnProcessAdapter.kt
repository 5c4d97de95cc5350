/*
 * Shows each pending Return as a row with a cancel button and a nested list of that return's
 * items. The listener is handed to the base class as its provider, which supplies rows, context
 * and activity. It is also kept typed as PendingReturnAdapterProvider so the cancel click can
 * reach onReturnCancel. Every bind builds a fresh PendingReturnProductAdapter over the bound
 * Return, so a recycled row never shows another return's items.
 */
package com.zenvalix.adapter.returns

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.azaApi.returns.OrderReturnReason
import com.zenvalix.model.azaApi.returns.Return
import com.zenvalix.model.azaApi.returns.ReturnItem
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.utils.view.mapToVisible

class PendingReturnProcessAdapter(var listener: PendingReturnAdapterProvider) : BaseBornAdapter<PendingReturnProcessAdapter.PendingReturnViewHolder, BaseAdapterProvider<Return>>(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingReturnViewHolder {
        val iteView = LayoutInflater.from(provider.context).inflate(R.layout.pending_return_item, parent, false)
        return PendingReturnViewHolder(iteView)
    }

    override fun onBindViewHolder(holder: PendingReturnViewHolder, position: Int) {

        val pendingReturn = provider.getItem(position)

        // Visibility is recomputed from canBeCancel on every bind, so a recycled row does not keep
        // the previous return's button state.
        holder.cancelBtn.visibility = pendingReturn.canBeCancel.mapToVisible()
        holder.cancelBtn.setOnClickListener {
            listener.onReturnCancel(pendingReturn.id.toLong())
        }

        // The anonymous provider feeds the nested adapter the return's items, or an empty list
        // when returnItems is null. It borrows context and activity from this adapter's provider,
        // and its product-click callback does nothing, so the nested list is display-only.
        val adapter = PendingReturnProductAdapter(pendingReturn, object : ReturnsAdapterProvider() {

            override val context: Context?
                get() = provider.context

            override val activity: Activity?
                get() = provider.activity

            override val collection: List<ReturnItem>
                get() = pendingReturn.returnItems ?: arrayListOf()

            override fun onProductClicked(reason: OrderReturnReason?, isUnSelect: Boolean, item: ReturnItem) {

                // don't need

            }
        })
        holder.products.adapter = adapter
        holder.products.layoutManager = LinearLayoutManager(provider.context, LinearLayoutManager.VERTICAL, false)
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        holder.products.isNestedScrollingEnabled = false
        holder.products.isFocusable = false

    }

    inner class PendingReturnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val products: RecyclerView = itemView.findViewById(R.id.products_rv)
        val cancelBtn: ButtonB2b = itemView.findViewById(R.id.btn_cancel)

    }

}
