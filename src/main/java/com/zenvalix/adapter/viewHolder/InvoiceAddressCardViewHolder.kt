/*
 * Holds an invoice address card and writes the address name and the rest of the address text into
 * two views. It tints the name depending on whether the address is the default one.
 */
package com.zenvalix.adapter.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.azaApi.address.InvoiceAddress

class InvoiceAddressCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The card root and the edit icon are public. The text views change only through the methods
     * below.
     */
    val rootView = itemView.findViewById<View>(R.id.card_invoice_address)
    val imgEdit = itemView.findViewById<ImageView>(R.id.img_edit_invoice_address)
    private val tvNip = itemView.findViewById<TextView>(R.id.tv_invoice_address)
    private val tvName = itemView.findViewById<TextView>(R.id.tv_invoice_address_company_name)

    fun setUpInvoiceAddressTexts(address: InvoiceAddress) {
        val name = address.name
        val nipAndAddressTextWithoutName = address.getNipAndAddressTextWithoutName()
        tvName.text = name
        tvNip.text = nipAndAddressTextWithoutName
    }

    /**
     * The two marks differ only in the name color. Call one of them on every bind, because a
     * recycled holder keeps its previous color.
     */
    fun markAsDefaultAddress() {
        tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.black))
    }

    fun markAsAdditionalAddress() {
        tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.colorUnselected))
    }
}
