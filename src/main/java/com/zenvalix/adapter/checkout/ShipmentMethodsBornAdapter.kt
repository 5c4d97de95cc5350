/*
 * Binds a list of ShipmentMethod items from a SimpleAdapterProvider into RecyclerView rows and
 * sends row and button taps back to the provider through onItemClicked. Each bind fills the row
 * through the holder's setUpComponents. It also stores the item as a view tag under a key for each
 * button and makes this adapter the click listener, so onClick can read the item back from the
 * tag. The listener's selectedShipment decides which row gets the orange border and the promotion
 * bubble. One enabled flag, set through setEnabled, controls both touch and click handling.
 */
package com.zenvalix.adapter.checkout

import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.adapter.base.SimpleAdapterProvider
import com.zenvalix.model.azaApi.payment.ShipmentMethod
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import java.util.Objects

/**
 * The listener is only read for selectedShipment during binding. Taps are sent to the provider,
 * not to the listener.
 */
class ShipmentMethodsBornAdapter(provider: SimpleAdapterProvider<ShipmentMethod>,
                                 val listener: PaymentMethodsBornAdapterListener)
    : BaseBornAdapter<ShipmentMethodsBornAdapter.ShipmentMethodsViewHolder, SimpleAdapterProvider<ShipmentMethod>>(provider),
        View.OnClickListener {

    /**
     * Read at the moment of each touch or click, not at bind time, so changing it takes effect
     * without rebinding any row.
     */
    private var enabled: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentMethodsViewHolder {
        val itemView = LayoutInflater.from(provider.context).inflate(R.layout.shipment_method_item, parent, false)
        return ShipmentMethodsViewHolder(itemView)
    }

    /**
     * Holders are recycled, so each bind sets every tag, listener, background and visibility
     * again. The touch lambda captures this position's item, so a reused row never reports the
     * item it showed before.
     */
    override fun onBindViewHolder(holder: ShipmentMethodsViewHolder, position: Int) {
        val item = provider.getItem(position)
        holder.setUpComponents(item)
        holder.rootContainer.setTag(R.id.shipment_method_root, item)
        // Acts only on ACTION_UP. A courier item is always selected. A point item is selected only
        // if pointAddress is non-empty; with an empty address the lambda returns false, which
        // leaves the release unconsumed. Every other event returns true, including events while
        // the adapter is disabled.
        holder.rootContainer.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP && enabled) {
                if (item.isCourier) {
                    provider.onItemClicked(item)
                } else {
                    if (!item.pointAddress.isNullOrEmpty()) {
                        provider.onItemClicked(item)
                    } else {
                        return@setOnTouchListener false
                    }
                }
            }
            true
        }
        // Each tag key is the key onClick reads for that view id. tvChange and tvChangeCity reuse
        // the address and city button keys because onClick handles them in the same branches as
        // those buttons.
        holder.addressButton.setTag(R.id.no_address_button, item)
        holder.addressButton.setOnClickListener(this)
        holder.cityButton.setTag(R.id.no_city_button, item)
        holder.cityButton.setOnClickListener(this)
        holder.mapButton.setTag(R.id.map_button, item)
        holder.mapButton.setOnClickListener(this)
        holder.tvChange.setTag(R.id.no_address_button, item)
        holder.tvChange.setOnClickListener(this)
        holder.tvChangeCity.setTag(R.id.no_city_button, item)
        holder.tvChangeCity.setOnClickListener(this)
        // Read once per bind, so the highlight shows the selection as it was when this row was
        // last bound.
        val selectedShipment = listener.selectedShipment
        // The promo marker depends only on promotionDescription. The message bubble below also
        // requires the row to be the selected one.
        if (item.promotionDescription != null) {
            holder.promo.visibility = View.VISIBLE
        } else {
            holder.promo.visibility = View.GONE
        }
        // Selection is matched by id, so a different ShipmentMethod instance with the same id
        // still counts as selected.
        if (selectedShipment != null && item.id == selectedShipment.id) {
            if (item.promotionDescription != null) {
                holder.messageBubble.visibility = View.VISIBLE
                holder.messageBubbleText.text = item.promotionDescription
            } else {
                holder.messageBubble.visibility = View.GONE
            }
            // provider.context!! throws if the provider has no context when the row is bound.
            holder.rootContainer.background = ContextCompat.getDrawable(provider.context!!, R.drawable.bordered_button_background_orange)
        } else {
            holder.rootContainer.background = ContextCompat.getDrawable(provider.context!!, R.drawable.bordered_button_background_gray)
            holder.messageBubble.visibility = View.GONE
        }
    }


    /**
     * Clicks are ignored while the adapter is disabled through setEnabled. The row's touch
     * listener checks the same flag.
     */
    override fun onClick(v: View) {
        if (enabled) {
            // The item is read from the tag set in onBindViewHolder. The cast throws if the view
            // carries no ShipmentMethod under that key.
            when (v.id) {
                R.id.no_address_button, R.id.tv_change -> {
                    val method = v.getTag(R.id.no_address_button) as ShipmentMethod
                    provider.onItemClicked(method)
                }
                R.id.map_button -> {
                    val method = v.getTag(R.id.map_button) as ShipmentMethod
                    // The map action passes true as the third argument and the city action passes
                    // true as the second. The address action uses the defaults, so the provider
                    // can only tell the three actions apart by these arguments.
                    provider.onItemClicked(method, false, true)
                }
                R.id.no_city_button, R.id.tv_change_city -> {
                    val method = v.getTag(R.id.no_city_button) as ShipmentMethod
                    provider.onItemClicked(method, true)
                }
            }
        }
    }

    fun setEnabled(b: Boolean) {
        enabled = b
    }

    /**
     * Looks up every child view once when the holder is created. Binding then only updates text
     * and visibility.
     */
    inner class ShipmentMethodsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootContainer: View = view.findViewById(R.id.shipment_method_root)
        private val tvShipmentMethodName: TextViewB2b = view.findViewById(R.id.tv_shipment_method_name)
        private val tvShipmentPrice: TextViewB2b = view.findViewById(R.id.tv_shipment_price)
        val tvCollectionPointAddress: TextViewB2b = view.findViewById(R.id.tv_collection_point_address)
        val tvCollectionPointCity: TextViewB2b = view.findViewById(R.id.tv_collection_point_city)
        val tvChange: View = view.findViewById(R.id.tv_change)
        val tvChangeCity: View = view.findViewById(R.id.tv_change_city)
        private val line2: View = view.findViewById(R.id.line_2)
        private val tvDelivery: TextViewB2b = view.findViewById(R.id.delivery_date)
        val addressButton: ButtonB2b = view.findViewById(R.id.no_address_button)
        val cityButton: ButtonB2b = view.findViewById(R.id.no_city_button)
        val mapButton: LinearLayout = view.findViewById(R.id.map_button)
        val messageBubble = view.findViewById<LinearLayout>(R.id.payment_type_message_bubble)
        val messageBubbleText = view.findViewById<TextViewB2b>(R.id.payment_type_message_bubble_text)
        val promo: View = view.findViewById(R.id.promo)


        /**
         * Sets visibility for the courier case and for each of the three point cases. A recycled
         * holder may still show the state of a previous item.
         */
        fun setUpComponents(shipmentMethod: ShipmentMethod) {
            tvShipmentMethodName.text = shipmentMethod.name
            tvShipmentPrice.text = PriceHelper.getPriceText(shipmentMethod.price)
            if (shipmentMethod.delivery_date != null) {
                tvDelivery.visibility = View.VISIBLE
                // delivery_in_h is used as a format string. delivery_date fills its placeholder,
                // and the result is parsed as HTML, so markup in the string is rendered.
                tvDelivery.text = Html.fromHtml(String.format(Application.instance.applicationContext.getString(R.string.delivery_in_h), shipmentMethod.delivery_date))
            } else {
                tvDelivery.visibility = View.GONE
            }
            // Only isMeestPoint items change the address button label here.
            if (shipmentMethod.isMeestPoint) {
                addressButton.text = itemView.context.getString(R.string.checkout_select_point)
            }
            // A courier needs no collection point, so all city, address, change and map controls
            // are hidden.
            if (shipmentMethod.isCourier) {
                tvCollectionPointCity.visibility = View.GONE
                cityButton.visibility = View.GONE
                line2.visibility = View.GONE
                tvCollectionPointAddress.visibility = View.GONE
                addressButton.visibility = View.GONE
                line2.visibility = View.GONE
                tvChange.visibility = View.GONE
                tvChangeCity.visibility = View.GONE
                mapButton.visibility = View.GONE
            } else {
                // With no city, the city button is the only point control shown. The address
                // controls stay hidden until pointCity is set.
                if (shipmentMethod.pointCity.isNullOrEmpty()){
                    tvCollectionPointCity.visibility = View.GONE
                    cityButton.visibility = View.VISIBLE
                    line2.visibility = View.GONE
                    tvChangeCity.visibility = View.GONE
                    tvChange.visibility = View.GONE
                    tvCollectionPointAddress.visibility = View.GONE
                    addressButton.visibility = View.GONE
                    line2.visibility = View.GONE
                    mapButton.visibility = View.GONE
                } else if (shipmentMethod.pointAddress.isNullOrEmpty()) {
                    tvCollectionPointCity.text = shipmentMethod.pointCity
                    tvCollectionPointCity.visibility = View.VISIBLE
                    tvChangeCity.visibility = View.VISIBLE
                    cityButton.visibility = View.GONE
                    tvCollectionPointAddress.visibility = View.GONE
                    addressButton.visibility = View.VISIBLE
                    line2.visibility = View.GONE
                    mapButton.visibility = View.GONE
                } else {
                    // The address line shows pointDescription, while the touch handler checks
                    // pointAddress to decide whether the row can be selected.
                    tvCollectionPointAddress.text = shipmentMethod.pointDescription
                    tvCollectionPointCity.text = shipmentMethod.pointCity
                    tvCollectionPointAddress.visibility = View.VISIBLE
                    tvCollectionPointCity.visibility = View.VISIBLE
                    line2.visibility = View.VISIBLE
                    tvChange.visibility = View.VISIBLE
                    tvChangeCity.visibility = View.VISIBLE
                    cityButton.visibility = View.GONE
                    addressButton.visibility = View.GONE
                    // The map button appears only once both city and address are set.
                    mapButton.visibility = View.VISIBLE
                }
            }
        }
    }
}
