/*
 * Shows a product's model measurements as a collapsible list inside one details row. Binding
 * copies the model dimension attributes, drops either the producer size entry or the unified size
 * entry, and hands the rest to an inner adapter whose holders render label and value pairs. The
 * arrow's rotation is the only expand state: a click starts a 90 degree turn, and when the turn
 * ends the list is shown or hidden according to the rotation reached. setProducerSizeShown later
 * swaps which size entry is hidden, rebuilding from the stored full list.
 */
package com.zenvalix.fragment.product.viewHolder

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.fragment.product.UnificationInterface
import com.zenvalix.model.azaApi.config.SizeUnification
import com.zenvalix.model.azaApi.product.Attribute
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.util.ui.ExpandState
import com.zenvalix.util.ui.textview.TextViewB2b
import timber.log.Timber

class ModelDescriptionViewHolder(parent : ViewGroup, val sizeUnification: SizeUnification?)
    : BaseProductDetailsViewHolder(parent, R.layout.view_holder_model_description), UnificationInterface {

    private val detailsArrow : ImageView = itemView.findViewById(R.id.details_arrow)
    private val buttonModelDescription : LinearLayout = itemView.findViewById(R.id.button_model_details)
    private val modelAttributes : RecyclerView = itemView.findViewById(R.id.model_description)
    private val modelAdapter = ProductDetailsAdapter()
    /**
     * Holds the unfiltered attributes from the last bind, so that setProducerSizeShown can rebuild
     * the list with the other size entry removed.
     */
    private var modelDimensions: List<Attribute>? = null
    /**
     * These are the keys of the two size attributes; bind and setProducerSizeShown each drop the
     * first entry carrying one of them.
     */
    private val size = "clothingSize"
    private val sizesUnified = "clothingSizeUnified"

    init {
        modelAttributes.layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
        modelAttributes.adapter = modelAdapter
        buttonModelDescription.setOnClickListener {
            // Any state other than EXPANDED or COLLAPSED is only logged and starts no turn.
            when (getExpandState()) {
                ExpandState.EXPANDED -> collapse()
                ExpandState.COLLAPSED -> expand()
                else -> Timber.v("Clicked too soon. State is IDLE, forbidden action")
            }
        }
    }

    /**
     * Derives the state from the arrow's current rotation, passing -90 and 0 as the two reference
     * angles.
     */
    private fun getExpandState() = ExpandState.parse(detailsArrow.rotation, -90f, 0f)

    override fun bind(data: ProductDetails?) {
        super.bind(data)
        // withData reads the item stored by super.bind, so super.bind must run first.
        withData {
            modelDimensions = it.attributes?.modelDimensions
            // This is a mutable copy, so removals leave modelDimensions intact. Example: with
            // [height, clothingSize, clothingSizeUnified] and a sizeUnification the list shows
            // [height, clothingSizeUnified], and without one it shows [height, clothingSize].
            val list = modelDimensions?.toMutableList()
            if (sizeUnification != null) {
                list?.remove(list.firstOrNull{ it?.key == size })
            } else {
                list?.remove(list.firstOrNull{ it?.key == sizesUnified })
            }
            modelAdapter.list = list
        }
    }

    /**
     * Turns the arrow by +90 degrees over 400 ms; the list's visibility changes only in
     * onStateChanged once the turn ends.
     */
    private fun expand() {
        detailsArrow.animate().run {
            rotationBy(90f)
            duration = 400
            setListener(animationListener)
            start()
        }
    }

    /**
     * Mirrors expand, turning the arrow back by 90 degrees.
     */
    private fun collapse() {
        detailsArrow.animate().run {
            rotationBy(-90f)
            duration = 400
            setListener(animationListener)
            start()
        }
    }

    /**
     * It is declared after init, but it is only used once a click starts a turn, by which time it
     * is initialized.
     */
    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) = onStateChanged()
    }

    /**
     * Sets visibility from the rotation reached, so the list follows the arrow rather than the
     * click.
     */
    private fun onStateChanged() {
        when (getExpandState()) {
            ExpandState.EXPANDED -> modelAttributes.visibility = View.VISIBLE
            ExpandState.COLLAPSED -> modelAttributes.visibility = View.GONE
            ExpandState.IDLE -> throw IllegalStateException("State IDLE should not be possible in this place")
        }
    }

    /**
     * Does nothing without a sizeUnification, since bind then already hides the unified entry.
     * isShow true hides the unified size and shows the producer size; false does the reverse.
     */
    override fun setProducerSizeShown(isShow: Boolean) {
        if (sizeUnification != null) {
            val list = modelDimensions?.toMutableList()
            list?.remove(list.firstOrNull{ it.key == if (isShow) sizesUnified else size})
            modelAdapter.list = list

        }
    }

    /**
     * A row of the inner list that renders one attribute as its name with a colon and its value; a
     * null attribute leaves the row's old text.
     */
    inner class ProductDetailsViewHolder(parent: ViewGroup) :
        BaseViewHolder<Attribute>(parent, R.layout.view_holder_model_size) {

        private val textLabel: TextViewB2b = itemView.findViewById(R.id.textLabel)
        private val textValue: TextViewB2b = itemView.findViewById(R.id.textValue)

        override fun bind(data: Attribute?) {
            data?.run {
                textLabel.text = "${data.name}:"
                textValue.text = data.value
            }
        }
    }

    /**
     * Inner adapter: assigning a list redraws every row, and a null list counts as zero items.
     */
    inner class ProductDetailsAdapter : RecyclerView.Adapter<ProductDetailsViewHolder>() {

        var list: List<Attribute>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailsViewHolder =
            ProductDetailsViewHolder(parent)

        override fun getItemCount() = list?.size ?: 0

        override fun onBindViewHolder(holder: ProductDetailsViewHolder, position: Int) {
            holder.bind(list?.get(position))
        }
    }

}
