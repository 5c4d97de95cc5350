/*
 * Binds each return item into a complaint row showing image, name, color, product code, size
 * labels and an editable complaint description with a live character count. Items come from the
 * ComplaintProductAdapterProvider given at construction. User actions are sent back to it: picking
 * or deleting a photo (with the item's product code) and tapping the unification text. Typed
 * description text is written straight into the ReturnItem, so the model, not the recycled view,
 * keeps it. Each row hosts a nested vertical photo list whose ReturnPhotoAdapter is rebuilt on
 * every bind.
 */
package com.zenvalix.adapter.returns

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.azaApi.returns.PhotoImage
import com.zenvalix.model.azaApi.returns.ReturnItem
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible

class ComplaintShipmentAdapter(listener: ComplaintProductAdapterProvider) :
    BaseBornAdapter<ComplaintShipmentAdapter.ReturnProductViewHolder,
            BaseAdapterProvider<ReturnItem>>(listener) {

    /**
     * Kept with the narrower provider type, because the base generic type only promises
     * BaseAdapterProvider<ReturnItem> and the photo and unification callbacks live on the
     * subclass.
     */
    var listener: ComplaintProductAdapterProvider =
        listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ReturnProductViewHolder {
        // The view is inflated against the parent for layout params but not attached, since
        // RecyclerView attaches holders itself.
        return ReturnProductViewHolder(
            LayoutInflater.from(this@ComplaintShipmentAdapter.provider.context)
                .inflate(R.layout.complaint_shipment_product, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReturnProductViewHolder, position: Int) {
        val returnItem = listener.getItem(position)
        // A value containing "http" is passed as is; any other value, including null, is turned
        // into a String by the template before loading.
        val imageUrl = if (returnItem.image?.contains("http") == true) {
            returnItem.image
        } else {
            "${returnItem.image}"
        }
        ImageLoader.loadImageWithoutCacheForRecyclerView(
            holder.itemView.context,
            imageUrl,
            holder.imageView
        )
        holder.title.text = returnItem.name
        // Reset on every bind so a recycled row from a unified item does not keep showing the
        // link; only the unified branch below turns it back on.
        holder.unificationText.visibility = View.GONE
        holder.color.text = "${provider.context?.getString(R.string.color)}: ${
            returnItem.color
        }"
        // Normalising null to "" lets the comparison before setText work: a null description
        // becomes "", which equals an empty field, so setText is skipped.
        if (returnItem.complaintDescription == null) returnItem.complaintDescription = ""
        returnItem.addImages?.let {
            // The add-photo button follows size < 10, for example 9 photos gives true and 10 gives
            // false.
            holder.addPhotoContainer.visibility = (it.size < 10).mapToVisible()
        }
        // Producer and international sizes both show only when a unified size exists and the item
        // is fully unified; otherwise one plain size label shows. Both branches set all three size
        // views, so recycled rows never mix layouts.
        if (returnItem.sizeUnified != null && returnItem.isFullyUnified) {
            holder.internationalSize.visibility = View.VISIBLE
            holder.producerSize.visibility = View.VISIBLE
            holder.size.visibility = View.GONE
            // Inside this branch isFullyUnified is always true, so this always passes true.
            holder.unificationText.visibility = returnItem.isFullyUnified.mapToVisible()
            holder.unificationText.setOnClickListener {
                listener.unificationUriClicked()
            }
            holder.producerSize.text = "${provider.context?.getString(R.string.producer_size)}: ${
                returnItem.sizeLabel
            }"
            holder.internationalSize.text = "${provider.context?.getString(R.string.international_size)}: ${
                returnItem.sizeUnified
            }"
        } else {
            holder.size.text = "${provider.context?.getString(R.string.size)}: ${
                returnItem.sizeLabel
            }"
            holder.internationalSize.visibility = View.GONE
            holder.producerSize.visibility = View.GONE
            holder.size.visibility = View.VISIBLE
        }
        holder.descError.visibility =
            returnItem.complaintErrorShown.mapToVisible()
        // The template string and the code are joined with no separator.
        holder.productCode.text = "${this@ComplaintShipmentAdapter.provider.context?.getString(R.string.product_code_template)}${
            returnItem.productCode
        }"
        holder.complaintContainer.visibility = View.VISIBLE
        // Each bind removes the row's previous watcher before adding one for the current item.
        (holder.description.tag as? TextWatcher)?.let { holder.description.removeTextChangedListener(it) }
        // A new watcher is made per bind, capturing this row's returnItem, so edits land in the
        // item currently shown.
        val descriptionWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                holder.charCount.text = "${s?.length}"
                // Every edit overwrites the model's description, which the next bind compares
                // against the field.
                returnItem.complaintDescription = "$s"
            }

        }
        holder.description.addTextChangedListener(descriptionWatcher)
        // The tag holds the watcher so the next bind of this holder can find and remove it.
        holder.description.tag = descriptionWatcher
        // Set only when it differs, so a refresh while the user types keeps the cursor.
        if ("${holder.description.text}" != returnItem.complaintDescription) holder.description.setText(returnItem.complaintDescription)
        holder.addPhotoContainer.setOnClickListener {
            listener.startPhotoSelector(returnItem.productCode)
        }
        // The photo adapter is rebuilt per bind; its collection getter reads addImages each time
        // it is asked, and a null list reads as empty.
        val adapter = ReturnPhotoAdapter(object :
            ReturnPhotoAdapterProvider() {

            override val context: Context? get() {
                return this@ComplaintShipmentAdapter.provider.context
            }

            override val activity: Activity? get() {
                return this@ComplaintShipmentAdapter.provider.activity
            }

            override val collection: List<PhotoImage> get() {
                return returnItem.addImages ?: emptyList()
            }

            // The row adds its product code so the listener knows which item's photo to delete.
            override fun deletePhoto(photoUrl: String) {
                listener.deletePhoto(returnItem.productCode, photoUrl)
            }
        })
        holder.photoRV.adapter = adapter
        holder.photoRV.layoutManager = LinearLayoutManager(
            this@ComplaintShipmentAdapter.provider.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // With nested scrolling off, the inner photo list does not scroll on its own inside the
        // outer list.
        holder.photoRV.isNestedScrollingEnabled = false
        holder.photoRV.isFocusable = false
    }

    /**
     * Views are looked up once when the holder is created and reused on every rebind.
     */
    inner class ReturnProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.img_product)
        val title: TextViewB2b = itemView.findViewById<TextViewB2b>(R.id.tv_product_title)
        val color: TextViewB2b = itemView.findViewById<TextViewB2b>(R.id.tv_product_color)
        val productCode: TextViewB2b = itemView.findViewById<TextViewB2b>(R.id.tv_product_code)
        val producerSize: TextViewB2b = itemView.findViewById<TextViewB2b>(R.id.producer_size)
        val description: EditText = itemView.findViewById<EditText>(R.id.description)
        val size: TextViewB2b = itemView.findViewById<TextViewB2b>(R.id.size)
        val internationalSize: TextViewB2b = itemView.findViewById<TextViewB2b>(R.id.international_size)
        val complaintContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.complaint_container)
        val addPhotoContainer: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.add_photo)
        val photoRV: RecyclerView = itemView.findViewById<RecyclerView>(R.id.photo_recycler)
        val unificationText: TextViewB2b = itemView.findViewById<TextViewB2b>(R.id.unification_text)
        val charCount: TextView = itemView.findViewById<TextView>(R.id.char_count)
        val descError: TextView = itemView.findViewById<TextView>(R.id.description_error)
    }
}
