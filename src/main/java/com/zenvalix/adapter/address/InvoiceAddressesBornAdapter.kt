/*
 * Shows invoice addresses in a RecyclerView, with a single add-address card in place of the list
 * when it is empty. Assigning data rebinds everything, and the row count, view type and bind index
 * all branch on shouldShowAddView. Edit and add clicks reach onClick and open the invoice-address
 * change endpoint, while a card tap hands its address to the setAddressAsDefault callback.
 */
package com.zenvalix.adapter.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.adapter.viewHolder.InvoiceAddressCardViewHolder
import com.zenvalix.adapter.viewHolder.NewAddressCardViewHolder
import com.zenvalix.model.azaApi.address.InvoiceAddress
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.utils.safeGet

class InvoiceAddressesBornAdapter(
    private val setAddressAsDefault: (data: InvoiceAddress) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * These are the view-type codes, and onCreateViewHolder builds an add card for any value other
     * than NORMAL.
     */
    private val NORMAL = 1
    private val NEW = 2

    /**
     * A new list rebinds every row, which refreshes the position tags that onClick reads.
     */
    var data: List<InvoiceAddress> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Tags hold the bind-time position and must be an Int, or the cast throws; if safeGet cannot
     * resolve the position, the click does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.address_new_add_layout -> {
                NavHelper
                    .endpoint(DeeplinkEndpoints.CHANGE_INVOICE_ADDRESS)
                    .sendEvent()
            }
            R.id.img_edit_invoice_address -> {
                val pos = v.tag as Int
                data.safeGet(pos)?.let { invoiceAddress ->
                    NavHelper
                        .endpoint(DeeplinkEndpoints.CHANGE_INVOICE_ADDRESS)
                        .addExtra(invoiceAddress)
                        .sendEvent()
                }
            }
            R.id.card_shipment_address -> {
                val pos = v.tag as Int
                data.safeGet(pos)?.let { setAddressAsDefault(it) }
            }
        }
    }

    /**
     * For example, no addresses give one row whose position 0 is NEW, while three addresses give
     * positions 0 to 2, all NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && shouldShowAddView()) {
            NEW
        } else {
            NORMAL
        }
    }

    fun shouldShowAddView(): Boolean = listSize == 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == NORMAL) {
            createInvoiceAddressCard(parent)
        } else {
            createNewAddressCard(parent)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder.itemViewType == NORMAL) {
            // When the add row is shown it occupies position 0, so data indices are one lower than
            // adapter positions.
            val pos = if (shouldShowAddView()) position - 1 else position
            setUpInvoiceAddressCard(holder, pos)
        } else {
            setUpNewAddressCard(holder)
        }
    }

    private fun setUpNewAddressCard(holder: RecyclerView.ViewHolder) {
        (holder as NewAddressCardViewHolder).apply {
            rootView.setOnClickListener(this@InvoiceAddressesBornAdapter)

            rootView.visibility = View.VISIBLE
        }
    }

    private fun setUpInvoiceAddressCard(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (viewHolder as InvoiceAddressCardViewHolder).apply {
            // If the lookup fails, the rest of the setup is skipped and the recycled holder keeps
            // its earlier content.
            val invoiceAddress = data.safeGet(position) ?: return@apply

            imgEdit.tag = position
            imgEdit.setOnClickListener(this@InvoiceAddressesBornAdapter)

            // The listener captures the bind-time index and re-reads data when clicked, so it uses
            // the list current at that moment.
            rootView.setOnClickListener {
                data.safeGet(position)?.let { setAddressAsDefault(it) }
            }

            // One branch runs on every bind, so a recycled card never keeps the styling of a
            // previous address.
            if (invoiceAddress.isDefault()) {
                markAsDefaultAddress()
            } else {
                markAsAdditionalAddress()
            }

            setUpInvoiceAddressTexts(invoiceAddress)
        }
    }

    /**
     * An extra row is added only for an empty list: 0 addresses give 1 row, and 4 addresses give
     * 4.
     */
    override fun getItemCount(): Int {
        val listSize = listSize
        return if (shouldShowAddView()) listSize + 1 else listSize
    }

    val listSize: Int
        get() = data.size

    private fun createInvoiceAddressCard(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.invoice_address_card, parent, false)
        return InvoiceAddressCardViewHolder(view)
    }

    private fun createNewAddressCard(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.address_add_new_card,
            parent, false
        )
        return NewAddressCardViewHolder(view)
    }
}
