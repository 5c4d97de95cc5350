/*
 * Shows orders as cards with date, total price, product count, number and status, plus a month
 * header above some cards. Label texts for count, number and status come from the provider, and
 * the adapter joins them with the order's values. Each card's Order is stored in a keyed tag on
 * its order view. The adapter handles the click itself, reads the order back from that tag and
 * passes it to the provider's onOrderClicked.
 */
package com.zenvalix.adapter.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.azaApi.orders.Order
import com.zenvalix.util.helpers.PolishTextHelper
import com.zenvalix.util.helpers.PriceHelper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * An adapter for Order cells
 */
class OrdersBornAdapter(provider: OrdersAdapterProvider) :
    BaseBornAdapter<OrdersBornAdapter.OrdersViewHolder, OrdersAdapterProvider>(provider), View.OnClickListener {

        inner class OrdersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val orderView: View = itemView.findViewById(R.id.order_view)
            val date: TextView = itemView.findViewById(R.id.tv_order_date)
            val number: TextView = itemView.findViewById(R.id.tv_order_number)
            val price: TextView = itemView.findViewById(R.id.order_card_total_price)
            val quantity: TextView = itemView.findViewById(R.id.tv_order_product_quantity)
            val status: TextView = itemView.findViewById(R.id.order_status)
            val month: TextView = itemView.findViewById(R.id.order_month)

        }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrdersViewHolder {
        val view: View = LayoutInflater.from(provider.context).inflate(R.layout.order, parent, false)
        return OrdersViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrdersViewHolder, position: Int) {
        val order = provider.getItem(position)
        // Without createdDate, the date text and the month header are not touched on this bind.
        if (order.createdDate != null) {
            // The day of month is followed by a short month name; for a date on the 5th of March
            // this is "05" plus the short text that getMonthShortText returns for month 3.
            holder.date.text = String.format("%s %s",
                SimpleDateFormat("dd", Locale.getDefault()).format(order.createdDate),
                PolishTextHelper.getMonthShortText(holder.date.context, SimpleDateFormat("MM", Locale.getDefault()).format(order.createdDate!!).toInt()))
            val month = SimpleDateFormat("MM", Locale.getDefault()).format(order.createdDate)
            val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(order.createdDate)
            // The header is hidden first and then shown only when needed. Row 0 always gets the
            // last_order label, even if its order has isFirst set. Other orders with isFirst get
            // the full month name with the year.
            holder.month.visibility = View.GONE
            if (position == 0) {
                holder.month.apply {
                    visibility = View.VISIBLE
                    setText(R.string.last_order)
                }
            }else if (order.isFirst) {
                holder.month.apply {
                    visibility = View.VISIBLE
                    text = PolishTextHelper.getMonthText(holder.date.context, month.toInt(), year)
                }

            }
        }

        // A zero total leaves the price text as it was.
        if (order.totalPrice != 0f) {
            holder.price.text = PriceHelper.getPriceText(order.totalPrice)
        }

        if (order.orderProductList != null && order.orderProductList!!.size != 0) {
            // For an order with 4 products this gives the provider's amount label followed by "
            // 4".
            holder.quantity.text = String.format(Locale.getDefault(), "%s %d", provider.productAmountText, order.orderProductList!!.size)
        }

        if (order.id != 0L) {
            // An id of 0 counts as no number, and the number text is left unset.
            holder.number.text = String.format(Locale.getDefault(), "%s: %d", provider.orderNumberText, order.id)
        }

        if (order.orderStatus != null && order.orderStatus!!.length > 0) {
            holder.status.text = String.format("%s: %s", provider.statusText, order.orderStatus)
        }


        // The order is stored under the key R.id.order_view, the same key onClick reads it back
        // with.
        holder.orderView.setTag(R.id.order_view, order)
        holder.orderView.setTag(R.id.order_details_receiver_info)
        holder.orderView.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        // Only taps on order_view are handled; clicks from views with any other id do nothing.
        when (v.id) {
            R.id.order_view -> {
                val order: Order = v.getTag(R.id.order_view) as Order
                provider.onOrderClicked(order)
            }
        }
    }
}
