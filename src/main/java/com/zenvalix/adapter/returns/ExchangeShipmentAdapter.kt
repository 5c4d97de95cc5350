/*
 * Lists the products of an exchange shipment, each with image, name, colour, code and sizes, plus
 * a spinner for picking the replacement size. The listener supplies the items, the sizes available
 * for each product code, and the callback for the unification link. The chosen size is written
 * back into the ReturnItem itself, so the selection lives in the data rather than the view and is
 * restored on each rebind.
 */
package com.zenvalix.adapter.returns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.azaApi.returns.ReturnItem
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.ui.textview.TextViewB2b

class ExchangeShipmentAdapter(var listener: ExchangeProductAdapterProvider) :
    BaseBornAdapter<ExchangeShipmentAdapter.ExchangeProductViewHolder, BaseAdapterProvider<ReturnItem>>(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ExchangeProductViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.exchange_shipment_product, parent, false)
    )

    override fun onBindViewHolder(holder: ExchangeProductViewHolder, position: Int) {
        val returnItem = listener.getItem(position)
        val context = holder.itemView.context
        ImageLoader.loadImageWithoutCacheForRecyclerView(context, returnItem.image, holder.imageView)
        holder.title.text = returnItem.name
        holder.color.text = "${context.getString(R.string.color)}: ${returnItem.color}"
        holder.productCode.text = "${context.getString(R.string.product_code_template)}${returnItem.productCode}"
        // The producer and international size lines appear only when a unified size exists and the
        // item is fully unified; otherwise a single plain size line is shown.
        if (returnItem.sizeUnified != null && returnItem.isFullyUnified) {
            holder.internationalSize.visibility = View.VISIBLE
            holder.producerSize.visibility = View.VISIBLE
            holder.unificationText.visibility = View.VISIBLE
            holder.size.visibility = View.GONE
            holder.unificationText.setOnClickListener { listener.unificationUriClicked() }
            holder.producerSize.text = "${context.getString(R.string.producer_size)}: ${returnItem.sizeLabel}"
            holder.internationalSize.text = "${context.getString(R.string.international_size)}: ${returnItem.sizeUnified}"
        } else {
            holder.size.visibility = View.VISIBLE
            holder.size.text = "${context.getString(R.string.size)}: ${returnItem.sizeLabel}"
            holder.internationalSize.visibility = View.GONE
            holder.producerSize.visibility = View.GONE
            holder.unificationText.visibility = View.GONE
        }
        // The size table button is hidden on every row of this list.
        holder.sizeTable.visibility = View.GONE
        holder.chooseSize.text = context.getString(R.string.select_exchange_size)

        // The first, empty entry stands for no size chosen yet.
        val sizes = listener.getReplacedSizes(returnItem.productCode)?.sizes.orEmpty()
        // Dropping the listener first keeps the new adapter and selection from reaching a callback
        // left by an earlier bind of this reused holder.
        holder.sizeSpinner.onItemSelectedListener = null
        holder.sizeSpinner.adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_dropdown_item, listOf("") + sizes.map { it.sizeLabel }
        )
        // indexOf gives -1 when the item has no chosen size or one not in the list, so the
        // selection lands on row 0, the blank entry; a size at index 2 shows as row 3.
        holder.sizeSpinner.setSelection(sizes.indexOf(returnItem.selectedSize) + 1)
        holder.sizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Shifts back by one for the blank entry: row 0 gives getOrNull(-1), which is null
                // and clears the choice, while row 3 gives sizes[2].
                returnItem.selectedSize = sizes.getOrNull(position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    inner class ExchangeProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img_product)
        val title: TextViewB2b = itemView.findViewById(R.id.tv_product_title)
        val color: TextViewB2b = itemView.findViewById(R.id.tv_product_color)
        val productCode: TextViewB2b = itemView.findViewById(R.id.tv_product_code)
        val producerSize: TextViewB2b = itemView.findViewById(R.id.producer_size)
        val internationalSize: TextViewB2b = itemView.findViewById(R.id.international_size)
        val size: TextViewB2b = itemView.findViewById(R.id.size)
        val unificationText: TextViewB2b = itemView.findViewById(R.id.unification_text)
        val sizeTable: TextViewB2b = itemView.findViewById(R.id.button_size_table)
        val chooseSize: TextViewB2b = itemView.findViewById(R.id.tv_choose_size)
        val sizeSpinner: AppCompatSpinner = itemView.findViewById(R.id.size_spinner)
    }
}
