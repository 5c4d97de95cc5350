/*
 * Shows a product's description and attribute list in a panel that opens and closes when its
 * header is tapped. The arrow image's rotation is the only record of whether the panel is open. A
 * tap starts a 400 ms rotation, and when it ends the listener calls onStateChanged, which reads
 * the rotation again and shows or hides the description and the nested list. Binding only fills
 * the text and the inner adapter; visibility changes only after an animation.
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
import com.zenvalix.model.azaApi.product.Attribute
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.util.ui.ExpandState
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible
import timber.log.Timber

class ProductSizeTableAndDetails(parent: ViewGroup, productDetailsExpand: () -> Unit) :
    BaseProductDetailsViewHolder(parent, R.layout.view_holder_product_details) {

    private val detailsArrow: ImageView = itemView.findViewById(R.id.details_arrow)
    private val buttonProductDetails: LinearLayout = itemView.findViewById(R.id.button_product_details)
    private val detailsDescription: TextViewB2b = itemView.findViewById(R.id.details_text)
    private val detailsList: RecyclerView = itemView.findViewById(R.id.details_list)

    /**
     * Inner adapter for the attribute rows; its list is replaced on each bind.
     */
    private val detailsAdapter = ProductDetailsAdapter()
    /**
     * Shared by expand and collapse so that visibility is recomputed only once the arrow has
     * finished turning; cancel, repeat and start need no action.
     */
    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            onStateChanged()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }

    /**
     * Recomputed from the arrow's angle on every read rather than stored, so it always matches
     * what the arrow shows.
     */
    private val expandState: ExpandState
        get() = ExpandState.parse(detailsArrow.rotation, -90f, 0f)

    init {
        detailsList.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
        detailsList.adapter = detailsAdapter
        buttonProductDetails.setOnClickListener {
            // The productDetailsExpand callback runs only when opening, and before the animation
            // starts; a click in any other state, such as IDLE, is only logged.
            when (expandState) {
                ExpandState.COLLAPSED -> {
                    productDetailsExpand()
                    expand()
                }
                ExpandState.EXPANDED -> collapse()
                else -> Timber.v("Clicked too soon. State is IDLE, forbidden action")
            }
        }
    }

    /**
     * The base bind runs first; inside withData, description and attributes are read as members of
     * the bound details. Setting the adapter list redraws all rows but leaves visibility as it
     * was.
     */
    override fun bind(data: ProductDetails?) {
        super.bind(data)
        withData {
            detailsDescription.text = description
            detailsAdapter.list = attributes?.productAttributes
        }
    }

    /**
     * Turns the arrow 90 degrees further from its current angle, e.g. -90 becomes 0;
     * onStateChanged runs when the turn ends.
     */
    private fun expand() {
        detailsArrow.animate().apply {
            rotationBy(90f)
            duration = 400
            setListener(animationListener)
            start()
        }
    }

    /**
     * Mirror of expand: turns the arrow back by 90 degrees, e.g. 0 becomes -90.
     */
    private fun collapse() {
        detailsArrow.animate().apply {
            rotationBy(-90f)
            duration = 400
            setListener(animationListener)
            start()
        }
    }

    /**
     * Collapsed hides both views. Expanded shows the description only for non-empty text and sets
     * the list's visibility only when the adapter holds a list, so a null list keeps its previous
     * visibility. IDLE here throws.
     */
    private fun onStateChanged() {
        when (expandState) {
            ExpandState.COLLAPSED -> {
                detailsDescription.visibility = View.GONE
                detailsList.visibility = View.GONE
            }
            ExpandState.EXPANDED -> {
                detailsDescription.visibility = detailsDescription.text.isNotEmpty().mapToVisible()
                detailsAdapter.list?.isNotEmpty()?.mapToVisible()?.let {
                    detailsList.visibility = it
                }
            }
            ExpandState.IDLE -> error("State IDLE should not be possible in this place")
        }
    }

    inner class ProductDetailsAdapter : RecyclerView.Adapter<ProductDetailsViewHolder>() {

        /**
         * Every assignment, even of the same list, triggers a full redraw; null means no rows.
         */
        var list: List<Attribute>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailsViewHolder {
            return ProductDetailsViewHolder(parent)
        }

        /**
         * Reports zero items while the list is still null.
         */
        override fun getItemCount() = list?.size ?: 0

        /**
         * The list is never null here, because a null list gives a count of zero and no rows are
         * bound.
         */
        override fun onBindViewHolder(holder: ProductDetailsViewHolder, position: Int) {
            holder.bind(list?.get(position))
        }
    }

    inner class ProductDetailsViewHolder(parent: ViewGroup) : BaseViewHolder<Attribute?>(parent, R.layout.view_holder_details) {

        private val textLabel: TextViewB2b = itemView.findViewById(R.id.textLabel)
        private val textValue: TextViewB2b = itemView.findViewById(R.id.textValue)

        /**
         * A null attribute keeps the texts from the row's previous binding; the label gets a
         * trailing colon, so the name Size shows as Size:.
         */
        override fun bind(data: Attribute?) {
            data?.apply {
                textLabel.text = "${data.name}:"
                textValue.text = value
            }
        }
    }
}
