/*
 * Inflates and binds one row of a returns list: a date line, an ID title and a details link inside
 * a section that the arrow icon expands and collapses. bind fills the texts and stores the return
 * ID. A click on the details link passes that ID and the shown title to onUrlClicked.
 */
package com.zenvalix.adapter.viewHolder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.model.azaApi.returns.ReturnData
import com.zenvalix.util.ui.image.RotatingImageView
import com.zenvalix.util.ui.textview.TextViewB2b

import java.text.SimpleDateFormat

import net.cachapa.expandablelayout.ExpandableLayout

class ReturnsAndExchangesViewHolder(
        parent: ViewGroup,
        onUrlClicked: (Int, String) -> Unit
) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_returns_and_exchanges, parent, false)
) {

    val expandableLayout: ExpandableLayout = itemView.findViewById(R.id.expand)
    val textViewDate: TextViewB2b = itemView.findViewById(R.id.tv_data)
    val textViewTitle: TextViewB2b = itemView.findViewById(R.id.tv_id)
    val expandIcon: RotatingImageView = itemView.findViewById(R.id.expand_icon)
    val textViewDetails: TextViewB2b = itemView.findViewById(R.id.history_details)
    private val formatter = SimpleDateFormat("dd.MM.yyyy")
    /**
     * Set by bind and null until then, so a details click before the first bind does nothing.
     */
    private var id: Int? = null

    init {
        // The icon and the layout are toggled in the same listener so the arrow changes together
        // with the section.
        expandIcon.setOnClickListener {
            expandIcon.toggle()
            expandableLayout.toggle()
        }

        textViewDetails.setOnClickListener {
            id?.let { onUrlClicked(it, textViewTitle.text.toString()) }
        }

        textViewDetails.setUnderline(2)
    }

    @SuppressLint("SetTextI18n")
    fun bind(data: ReturnData, forceOpen: Boolean = false) {
        val createdDate = data.createdDate()
        // With a null date only the label is shown; otherwise a colon, a space and the date in
        // day.month.year form follow it.
        val createdDateFormatted = if (createdDate == null) "" else ": ${formatter.format(createdDate)}"
        textViewDate.text = "${itemView.context.getString(R.string.date)}$createdDateFormatted"
        textViewTitle.text = data.id
        id = data.returnId

        // forceOpen only ever opens the section; when it is false, the expanded state is left as
        // it was.
        if (forceOpen) {
            expandIcon.setExpand(true)
            expandableLayout.setExpanded(true, true)
        }
    }

}
