/*
 * Shows shipment addresses in a RecyclerView: an empty list yields one add-address card, and any
 * other list yields one card per address with no add row. Assigning data rebinds everything. Cards
 * and edit icons carry their position as a tag and use this adapter as their click listener.
 * onClick then chooses by view id between the setAddressAsDefault callback and navigation to the
 * shipment-address change endpoint, with or without the address attached.
 */
package com.zenvalix.adapter.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.adapter.viewHolder.NewAddressCardViewHolder
import com.zenvalix.adapter.viewHolder.ShipmentAddressCardViewHolder
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.utils.safeGet

class ShipmentAddressesBornAdapter(
    private val setAddressAsDefault: (data: ShipmentAddress) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private val NORMAL = 1
    private val NEW = 2

    /**
     * Setting a new list rebinds every row through notifyDataSetChanged, which also refreshes the
     * position tags that onClick relies on.
     */
    var data: List<ShipmentAddress> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Positions come from Int tags set at bind time, or the cast throws; a tag that safeGet cannot
     * resolve in the current list ends the click without effect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.card_shipment_address -> {
                val pos = v.tag as Int
                data.safeGet(pos)?.let { setAddressAsDefault(it) }
            }
            R.id.img_edit_shipment_address -> {
                val pos = v.tag as Int
                data.safeGet(pos)?.let { shipmentAddress ->
                    NavHelper
                        .endpoint(DeeplinkEndpoints.CHANGE_SHIPMENT_ADDRESS)
                        .addExtra(shipmentAddress)
                        .sendEvent()
                }
            }
            R.id.address_new_add_layout -> {
                NavHelper
                    .endpoint(DeeplinkEndpoints.CHANGE_SHIPMENT_ADDRESS)
                    .sendEvent()
            }
        }
    }

    /**
     * The type depends only on whether data is empty, not on position, which matches getItemCount
     * returning a single row in that case.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data.isEmpty()) {
            NEW
        } else {
            NORMAL
        }
    }

    /**
     * For example, an empty list gives 1 row, the add card, and five addresses give 5 rows.
     */
    override fun getItemCount(): Int = if (data.isEmpty()) 1 else data.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == NORMAL) {
            createShipmentAddressCard(parent)
        } else {
            createNewAddressCard(parent)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder.itemViewType == NORMAL) {
            setUpShipmentAddressCard(holder, position)
        } else {
            setUpNewAddressCard(holder)
        }
    }

    private fun setUpNewAddressCard(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as NewAddressCardViewHolder).apply {
            rootView.setOnClickListener(this@ShipmentAddressesBornAdapter)

            // Show only if we have nothing to show yet.
            if (itemCount > 1) {
                // Besides hiding the view, zero-size layout params keep the row from reserving
                // space in the list.
                rootView.visibility = View.GONE
                rootView.layoutParams = RecyclerView.LayoutParams(0, 0)
            } else {
                rootView.visibility = View.VISIBLE
            }
        }
    }

    private fun setUpShipmentAddressCard(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (viewHolder as ShipmentAddressCardViewHolder).apply {
            // The edit icon is tagged and wired even if the lookup below fails, so it still passes
            // onClick an Int position.
            imgEditAddress.setTag(position)
            imgEditAddress.setOnClickListener(this@ShipmentAddressesBornAdapter)

            // Because apply is inline, this return leaves setUpShipmentAddressCard itself and
            // skips the remaining setup of the card.
            val shipmentAddress = data.safeGet(position) ?: return

            rootView.setTag(position)
            rootView.setOnClickListener(this@ShipmentAddressesBornAdapter)

            // One branch runs on every bind, so a recycled card never keeps the styling of a
            // previous address.
            if (shipmentAddress.isDefault()) {
                markAsDefaultAddress(rootView.getContext())
            } else {
                markAsNotDefaultAddress(rootView.getContext())
            }

            setUpShipmentAddressTexts(shipmentAddress)
        }
    }

    private fun createNewAddressCard(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.address_add_new_card,
            parent, false
        )
        return NewAddressCardViewHolder(view)
    }

    private fun createShipmentAddressCard(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.shipment_address_card, parent, false)
        return ShipmentAddressCardViewHolder(view)
    }
}
