/*
 * Renders the return shipment options in a RecyclerView. Each item comes from the provider, and
 * picks are reported back to it. The selection is a single id held in the adapter. A tap and
 * selectOnlyShipment both tell the provider, store that id and rebind every row, so only the
 * matching row gets the accent border.
 */
package com.zenvalix.adapter.returns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.azaApi.returns.ReturnShipmentType
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.bumptech.glide.Glide
import java.util.Objects

class ReturnShipmentAdapter(
        var listener: ReturnShipmentAdapterProvider
) : BaseBornAdapter<ReturnShipmentAdapter.ReturnShipmentViewHolder, BaseAdapterProvider<ReturnShipmentType>>(listener) {
    /**
     * -1 means no row is highlighted, as long as no shipment has that id.
     */
    private var selectedShipmentId: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnShipmentViewHolder {
        val inflater = LayoutInflater.from(provider.context)
        val view = inflater.inflate(R.layout.return_shipment_item, parent, false)
        return ReturnShipmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReturnShipmentViewHolder, position: Int) {
        // Items come from the provider's getItem, so the provider owns the data, not this adapter.
        val currentItem = listener.getItem(position)
        val context = provider.context!!
        Glide.with(context)
                .load(currentItem.iconPath)
                .into(holder.image)
        holder.name.text = currentItem.name
        holder.price.text = PriceHelper.getPriceText(currentItem.price)
        // The listener is set again on each bind, so a recycled row reports the item it shows now.
        // The full notify is what clears the border of the row that was selected before.
        holder.itemView.setOnClickListener {
            listener.onShipmentClicked(currentItem)
            selectedShipmentId = currentItem.id
            notifyDataSetChanged()
        }
        // There are three cases. Method "INNY" hides the price and the free label. A price of 0 or
        // below shows both, with the price in green. A positive price shows only the price, in
        // dark text. Each branch sets both views because a recycled row keeps its old visibility.
        if (currentItem.method == "INNY") {
            holder.freeShipment.visibility = View.GONE
            holder.price.visibility = View.GONE
        } else if (currentItem.price <= 0) {
            holder.price.visibility = View.VISIBLE
            holder.freeShipment.visibility = View.VISIBLE
            holder.price.setTextColor(ContextCompat.getColor(provider.context!!, R.color.green))
        } else {
            holder.price.visibility = View.VISIBLE
            holder.freeShipment.visibility = View.GONE
            holder.price.setTextColor(ContextCompat.getColor(provider.context!!, R.color.darkTextColor))
        }
        if (currentItem.id == selectedShipmentId) {
            holder.rootContainer.background = ContextCompat.getDrawable(provider.context!!, R.drawable.bordered_color_accent)
        } else {
            holder.rootContainer.background = ContextCompat.getDrawable(provider.context!!, R.drawable.bordered_button_background_gray)
        }
    }

    /**
     * Has the same effect as a tap, so a shipment can be selected from code and the provider still
     * hears of it.
     */
    fun selectOnlyShipment(shipment: ReturnShipmentType) {
        listener.onShipmentClicked(shipment)
        selectedShipmentId = shipment.id
        notifyDataSetChanged()
    }

    inner class ReturnShipmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextViewB2b = itemView.findViewById(R.id.shipment_name)
        val price: TextViewB2b = itemView.findViewById(R.id.tv_shipment_price)
        val image: ImageView = itemView.findViewById(R.id.shipment_image)
        val rootContainer: RelativeLayout = itemView.findViewById(R.id.shipment_method_root)
        val freeShipment: TextViewB2b = itemView.findViewById(R.id.free_shipment)
    }
}
