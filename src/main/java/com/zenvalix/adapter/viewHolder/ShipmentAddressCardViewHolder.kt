/*
 * Holds one shipment address card and exposes its root and edit-icon views.
 * setUpShipmentAddressTexts fills the name and address lines from a ShipmentAddress. The two mark
 * methods recolour those lines to show whether the card is the default address.
 */
package com.zenvalix.adapter.viewHolder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.model.azaApi.address.ShipmentAddress

class ShipmentAddressCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootView: View = itemView.findViewById(R.id.card_shipment_address)
    val imgEditAddress: ImageView = itemView.findViewById(R.id.img_edit_shipment_address)
    private val tvFirstNameLastName: TextView = itemView.findViewById(R.id.tv_shipment_address_name)
    private val tvAddress: TextView = itemView.findViewById(R.id.tv_shipment_address)

    fun setUpShipmentAddressTexts(address: ShipmentAddress) {
        val firstName = address.firstName
        val lastName = address.lastName
        val shipmentAddressTextWithoutName = address.getShipmentAddressTextWithoutName()
        // trim drops the joining space when a part is empty, so an empty last name gives just the
        // first name with no trailing space.
        val nameAndSurname = "$firstName $lastName".trim()
        tvFirstNameLastName.text = nameAndSurname
        tvAddress.text = shipmentAddressTextWithoutName
    }

    /**
     * context must be non-null, since the !! throws a NullPointerException on null. Unlike
     * markAsNotDefaultAddress, this method leaves the edit icon's image as it is.
     */
    fun markAsDefaultAddress(context: Context?) {
        tvFirstNameLastName.setTextColor(ContextCompat.getColor(context!!, R.color.black))
        tvAddress.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    /**
     * Besides greying both text lines, this sets the edit icon to the black pencil drawable.
     */
    fun markAsNotDefaultAddress(context: Context?) {
        imgEditAddress.setImageResource(R.drawable.pencil_black)
        tvFirstNameLastName.setTextColor(ContextCompat.getColor(context!!, R.color.colorUnselected))
        tvAddress.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected))
    }
}
