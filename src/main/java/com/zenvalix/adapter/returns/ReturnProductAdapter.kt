/*
 * Binds returnable order items into RecyclerView rows, each with image, name, colour, size, price,
 * product code, a checkbox, a reason dropdown and an optional description. Items are read from
 * listener.getItem, and row clicks go back through listener.onProductClicked. When a reason is
 * picked elsewhere, selectKind stores it on the item at clickedPosition and rebinds that row. A
 * row's checkbox, dropdown and description all follow from whether item.returnReason is set, so
 * changing that field and calling notifyItemChanged is how a row's state moves.
 */
package com.zenvalix.adapter.returns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.interfaces.ReturnReasonCallback
import com.zenvalix.model.azaApi.returns.OrderReturnReason
import com.zenvalix.model.azaApi.returns.ReturnItem
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b

class ReturnProductAdapter(listener: ReturnsAdapterProvider) : BaseBornAdapter<ReturnProductAdapter.ReturnProductBaseViewHolder, BaseAdapterProvider<ReturnItem>>(listener), ReturnReasonCallback {
    /**
     * The row whose reason selectKind replaces. It starts at -1 and must hold a valid row index
     * before selectKind is called, because it is passed straight to getItem and notifyItemChanged.
     */
    var clickedPosition = -1
    var listener = listener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnProductBaseViewHolder {
        val view = LayoutInflater.from(provider.context).inflate(R.layout.return_product, parent, false)
        return ReturnProductBaseViewHolder(view)
    }


    override fun onBindViewHolder(holder: ReturnProductBaseViewHolder, position: Int) {
        val item = listener.getItem(position)
        // An image containing "http" is used as it is. In the other branch, concatenation with ""
        // turns the nullable value into a non-null String, so a null image becomes the literal
        // text "null".
        val imageUrl = when {
            item.image?.contains("http") == true -> item.image
            else -> ""+item.image
        }

        ImageLoader.loadImageWithoutCacheForRecyclerView(holder.itemView.context, imageUrl, holder.imageView)
        holder.title.text = item.name
        holder.color.text = "${provider.context?.getString(R.string.color)}: ${item.color}"
        // Both size views are shown only when sizeUnified is present and the item is fully
        // unified; otherwise the single size view is shown. Each branch sets every view's
        // visibility because recycled holders keep whatever the previous row left.
        if(item.sizeUnified != null && item.isFullyUnified) {
            holder.internationalSize.visibility = View.VISIBLE
            holder.producerSize.visibility = View.VISIBLE
            holder.size.visibility = View.GONE
            holder.producerSize.text = "${provider.context?.getString(R.string.producer_size)}: ${item.sizeLabel}"
            holder.internationalSize.text = "${provider.context?.getString(R.string.international_size)}: ${item.sizeUnified}"
        } else {
            holder.size.text = "${provider.context?.getString(R.string.size)}: ${item.sizeLabel}"
            holder.size.visibility = View.VISIBLE
            holder.internationalSize.visibility = View.GONE
            holder.producerSize.visibility = View.GONE
        }
        holder.price.text = PriceHelper.getPriceText(item.singlePrice)
        holder.productCode.text = "${provider.context?.getString(R.string.product_code_template)}${item.productCode}"
        // The count is always shown as 1; no quantity from the item is read.
        holder.count.text = "${provider.context?.getString(R.string.count)}: 1"
        // The checkbox is driven only by returnReason. A row counts as chosen exactly when it has
        // a reason, and the dropdown is shown only then.
        if(item.returnReason != null) {
            holder.dropdown.visibility = View.VISIBLE
            holder.dropdownText.text = item.returnReason?.reasonText
            holder.checkbox.isChecked = true
        } else {
            holder.checkbox.isChecked = false
            holder.dropdown.visibility = View.GONE
        }

        // Covers both a null reason and a reason with an empty description. The edit click passes
        // the current reason so the listener can prefill it.
        if (item.returnReason?.description.isNullOrEmpty()) {
            holder.descriptionContainer.visibility = View.GONE
        } else {
            holder.descriptionText.text = "${provider.context?.getString(R.string.description_bold)} ${item.returnReason?.description}"
            holder.descriptionContainer.visibility = View.VISIBLE

            holder.descriptionEdit.setOnClickListener { listener.onProductClicked(item.returnReason, false , item) }
        }

        holder.checkbox.setOnClickListener {
            // The box is unchecked at once so that its state only changes through a rebind.
            // Unticking a row that has a reason clears the reason, reports it with true and
            // rebinds the row. Ticking a row without a reason only asks the listener for one, and
            // the box stays unchecked until selectKind sets a reason.
            holder.checkbox.isChecked = false
            if (item.returnReason != null) {
                item.returnReason = null
                listener.onProductClicked(null, true, item)
                notifyItemChanged(position)
            } else {
                listener.onProductClicked(null, false, item)
            }

        }

        // This makes the same request as ticking an empty checkbox: ask for a reason with nothing
        // prefilled.
        holder.dropdown.setOnClickListener {
            listener.onProductClicked(null,false,item)
        }
    }

    inner class ReturnProductBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkbox = itemView.findViewById<CheckBox>(R.id.checkbox)
        val imageView = itemView.findViewById<ImageView>(R.id.img_product)
        val title = itemView.findViewById<TextViewB2b>(R.id.tv_product_title)
        val color = itemView.findViewById<TextViewB2b>(R.id.tv_product_color)
        val productCode = itemView.findViewById<TextViewB2b>(R.id.tv_product_code)
        val producerSize = itemView.findViewById<TextViewB2b>(R.id.producer_size)
        val size = itemView.findViewById<TextViewB2b>(R.id.size)
        val internationalSize = itemView.findViewById<TextViewB2b>(R.id.international_size)
        val price = itemView.findViewById<TextViewB2b>(R.id.tv_price)
        val count = itemView.findViewById<TextViewB2b>(R.id.count)
        val dropdown = itemView.findViewById<RelativeLayout>(R.id.spinner)
        val dropdownText = itemView.findViewById<TextViewB2b>(R.id.spinner_text)
        val descriptionContainer = itemView.findViewById<RelativeLayout>(R.id.description_container)
        val descriptionText = itemView.findViewById<TextViewB2b>(R.id.description_text)
        val descriptionEdit = itemView.findViewById<TextViewB2b>(R.id.edit_btn)
    }

    /**
     * Stores the chosen reason, which may be null, on the item at clickedPosition. The rebind then
     * updates the checkbox, dropdown and description for that row.
     */
    override fun selectKind(reason: OrderReturnReason?) {
        listener.getItem(clickedPosition).returnReason = reason
        notifyItemChanged(clickedPosition)
    }
}
