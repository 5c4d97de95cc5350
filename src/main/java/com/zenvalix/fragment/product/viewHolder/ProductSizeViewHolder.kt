/*
 * Shows a product's sizes as a flexbox grid of selectable boxes, a list of description labels for
 * the chosen size, and an optional switch between producer and unified sizes. A tap on a box goes
 * through SizeBoxAdapter.currentSelection. Its setter reports the pick through itemPickedAction,
 * then runs the selection callback, which either fills SizeDetailsAdapter or, for an out-of-stock
 * size, calls itemSubscribeAction. The switch state is kept in SizeBoxAdapter.isNotUnified, which
 * the box text and both callbacks read. The size list must be assigned before the boxes are laid
 * out, and the switch must be set before setSizeUnification reads it.
 */
package com.zenvalix.fragment.product.viewHolder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.model.azaApi.config.SizeUnification
import com.zenvalix.model.azaApi.product.DescriptionLabel
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.model.azaApi.product.ProductSize
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.UnificationUri
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.util.ui.RippleSwitch
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.createBalloon
import com.skydoves.balloon.showAlignTop

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The unification controls appear only when sizeUnification is non-null; both callbacks come from
 * the owner and receive the current unification flag.
 */
class ProductSizeViewHolder(
    parent: ViewGroup,
    val sizeUnification: SizeUnification?,
    val itemPickedAction: (sizeId: Int?, isNotUnified: Boolean) -> Unit,
    val itemSubscribeAction: (sizeId: Long, size: String, isUni: Boolean) -> Unit
) : BaseProductDetailsViewHolder(parent, R.layout.view_holder_product_size), KoinComponent {

    /**
     * Stores the flag that limits the switch tooltip to a single showing.
     */
    private val preferenceRepository by inject<PreferenceRepository>()

    private val flexBox: RecyclerView = itemView.findViewById(R.id.flex_box)
    private val detailsList: RecyclerView = itemView.findViewById(R.id.details_list)
    private val sizeRichText: TextViewB2b = itemView.findViewById(R.id.unification_richText)
    private val unifiedSizeSwitch: RippleSwitch = itemView.findViewById(R.id.unified_size_switch)
    private val unificationContainer: LinearLayout = itemView.findViewById(R.id.unification_container)
    private val sizeTitle: TextViewB2b = itemView.findViewById(R.id.size_title)
    private val internationalSizeTV: TextViewB2b = itemView.findViewById(R.id.international_size)
    private val producerSizeTV: TextViewB2b = itemView.findViewById(R.id.producer_size)

    /**
     * Runs after every selection change. Null hides the details list, an out-of-stock size
     * triggers subscribe instead of showing details, and a size with no labels hides the details
     * list.
     */
    private val adapter = SizeBoxAdapter(onSelectionChanged = { productSize ->
        flexBox.requestLayout()
        detailsList.requestLayout()

        if (productSize == null) {
            sizeDetailsAdapter.data = null
            detailsList.visibility = View.GONE
        } else if (productSize.available <= 0) {
            // The currentSelection setter never stores out-of-stock sizes, so this only reports
            // the size. The unified text and true are sent only when unification is configured,
            // the switch is off and the size has a unified value; otherwise the producer size and
            // false are sent.
            itemSubscribeAction.invoke(
                productSize.id,
                if (sizeUnification != null && !unifiedSizeSwitch.isChecked && productSize.decodedSizeUnified != null)
                    productSize.decodedSizeUnified!! else productSize.decodedSize,
                sizeUnification != null && !unifiedSizeSwitch.isChecked && productSize.decodedSizeUnified != null
            )
        } else if (!productSize.descriptionLabels.isNullOrEmpty()) {
            sizeDetailsAdapter.data = productSize
            detailsList.visibility = View.VISIBLE
        } else {
            sizeDetailsAdapter.data = null
            detailsList.visibility = View.GONE
        }
    })

    /**
     * Declared after adapter, but the callback above only reads it from bind calls, after
     * construction has assigned it.
     */
    private val sizeDetailsAdapter = SizeDetailsAdapter()

    init {
        // Row direction with FLEX_START packs the size boxes from the start of each row.
        flexBox.layoutManager = FlexboxLayoutManager(parent.context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        flexBox.adapter = adapter

        detailsList.run {
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
            adapter = sizeDetailsAdapter
        }

        // Details stay hidden until a size with labels is picked.
        detailsList.visibility = View.GONE
    }

    /**
     * Resets to the product's sizes with nothing selected; a null product gives an empty list.
     * Assigning null to currentSelection also reports null through itemPickedAction and hides the
     * details.
     */
    override fun bind(data: ProductDetails?) {
        adapter.data = data
        adapter.list = data?.sizes ?: mutableListOf()
        adapter.currentSelection = null
        if (sizeUnification != null) {
            setSizeUnification(false) {}
        }
    }

    /**
     * Restores a saved state: the size list, the switch position and the selected index.
     */
    fun bind(
        list: List<ProductSize>,
        previouslySelected: Int?,
        isUnifiedChecked: Boolean,
        onDeeplinkClicked: () -> Unit
    ) {
        adapter.list = list
        // list has no notifying setter, so the boxes are redrawn here.
        adapter.notifyDataSetChanged()
        if (sizeUnification != null) {
            // Set first because setSizeUnification and initUnificationChecked read the switch
            // itself.
            unifiedSizeSwitch.isChecked = isUnifiedChecked
            setSizeUnification(isUnifiedChecked, onDeeplinkClicked)
        } else {
            sizeTitle.visibility = View.GONE
        }

        // The index is restored only if it is in range and in stock; with three sizes, index 3, or
        // an index whose available is 0, leaves nothing selected.
        if (previouslySelected != null && list.size > previouslySelected && list[previouslySelected].available > 0) {
            // Goes through the setter, so itemPickedAction and the selection callback run just as
            // on a tap.
            adapter.currentSelection = previouslySelected

            if (list[previouslySelected].descriptionLabels.isNotEmpty()) {
                sizeDetailsAdapter.data = list[previouslySelected]
                detailsList.visibility = View.VISIBLE
            }
        }
    }

    private fun setSizeUnification(isChecked: Boolean, onDeeplinkClicked: () -> Unit) {
        sizeUnification?.run {
            unificationContainer.visibility = View.VISIBLE

            sizeUnificationRichText.applyToTextView(
                sizeRichText
            ) {
                // Only segments carrying a url react to a tap: onDeeplinkClicked runs first, then
                // a deeplink event for that url is sent.
                it.url?.let { url ->
                    onDeeplinkClicked()
                    NavHelper.deeplinkUri(UnificationUri(url)).sendEvent()
                }
            }

            // The background colour comes from the second rich-text segment's style, when it has
            // one. Color.parseColor throws on a badly formed value.
            sizeUnificationRichText?.getOrNull(1)?.style?.backgroundColor?.let { color ->
                sizeRichText.setBackgroundColor(Color.parseColor(color))
            }

            // Syncs the adapter and colours with the current switch state, since the listener
            // below fires only on later changes.
            initUnificationChecked(unifiedSizeSwitch.isChecked)
            initTooltip(this)
            unifiedSizeSwitch.setOnCheckedChangeListener(object : RippleSwitch.OnCheckedChangeListener {
                override fun onCheckChanged(isChecked: Boolean) {
                    initUnificationChecked(isChecked)
                }
            })
        }
    }

    private fun initTooltip(it: SizeUnification) {
        // The flag is written right after the balloon is shown, so the tooltip appears once per
        // stored preference.
        if (preferenceRepository.isTooltipShowed.not()) {
            itemView.context?.let { context ->
                unifiedSizeSwitch.showAlignTop(
                    createBalloon(context) {
                        setArrowSize(10)
                        // The balloon spans 60% of the screen width, with its arrow centred.
                        setWidthRatio(0.6f)
                        setHeight(BalloonSizeSpec.WRAP)
                        setArrowPosition(0.5f)
                        setCornerRadius(4f)
                        setMarginBottom(4)
                        setTextSize(13f)
                        setPadding(6)
                        setText(it.toolTipText)
                        setTextColorResource(R.color.white)
                        setTextIsHtml(true)
                        setBackgroundColorResource(R.color.colorPrimary)
                        setDismissWhenClicked(true)
                        setBalloonAnimation(BalloonAnimation.FADE)
                        // Tying the balloon to a lifecycle owner lets the library dismiss it when
                        // that lifecycle ends.
                        setLifecycleOwner(lifecycleOwner)
                    }
                )
                preferenceRepository.setTooltipHasShowed()
            }
        }
    }

    /**
     * A checked switch makes isNotUnified true, so the boxes show decodedSize; unchecked shows
     * decodedSizeUnified.
     */
    private fun initUnificationChecked(isChecked: Boolean) {
        adapter.isNotUnified = isChecked
        // While a size is selected, the currentSelection setter controls the rich text; only with
        // no selection does it follow the switch, visible when checked.
        if (adapter.currentSelection == null) {
            sizeRichText?.visibility = isChecked.mapToVisible()
        }
        setSizesTypeTextColor(isChecked)
    }

    /**
     * The active size type is drawn black and the other grey: checked highlights the producer
     * size, unchecked the international one.
     */
    private fun setSizesTypeTextColor(isChecked: Boolean) {
        if (isChecked) {
            internationalSizeTV.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.text_gray
                )
            )
            producerSizeTV.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
        } else {
            internationalSizeTV.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            producerSizeTV.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.text_gray
                )
            )
        }
    }

    inner class SizeBoxAdapter(private val onSelectionChanged: (ProductSize?) -> Unit) : RecyclerView.Adapter<SizeBoxViewHolder>() {
        var data: ProductDetails? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var list: List<ProductSize>? = null
        /**
         * Defaults to true, so boxes show decodedSize until a switch state is applied.
         */
        var isNotUnified: Boolean = true
            set(value) {
                // Only a real change reports the current selection again with the new flag and
                // redraws the box texts.
                if (field != value) {
                    field = value
                    itemPickedAction.invoke(currentSelection, isNotUnified)
                    notifyDataSetChanged()
                }
            }

        var currentSelection: Int? = null
            set(value) {
                val productSize = value?.let { list?.get(it) }
                // Visible only with no size chosen, the flag true and unification configured; any
                // non-null size hides it, even an out-of-stock one that is not kept.
                sizeRichText.visibility =
                    (productSize == null && isNotUnified && sizeUnification != null).mapToVisible()
                // An out-of-stock size leaves the previous selection in place and is not reported
                // as picked.
                if (productSize == null || productSize.available > 0) {
                    field = value
                    itemPickedAction.invoke(value, isNotUnified)
                }
                // Runs on every assignment, including out-of-stock sizes, which is how the
                // subscribe path is reached.
                onSelectionChanged.invoke(productSize)
                notifyDataSetChanged()
            }

        /**
         * Tapping the selected box clears the selection, and tapping any other box selects it;
         * with selection 2, tapping 2 gives null and tapping 0 gives 0.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeBoxViewHolder = SizeBoxViewHolder(
            parent = parent,
            onItemClicked = { position -> currentSelection = if (currentSelection != null && currentSelection == position) null else position }
        )

        override fun onBindViewHolder(holder: SizeBoxViewHolder, position: Int) {
            holder.bind(list?.get(position))
            holder.setSelection(currentSelection != null && position == currentSelection)
            // Boxes with available below 1 show the unavailable icon but stay tappable, which
            // leads to the subscribe action.
            holder.setDisabled(list?.get(position)?.available!! < 1)
        }

        /**
         * list must be assigned before the RecyclerView asks for a count, because !! throws while
         * it is null.
         */
        override fun getItemCount() = list?.size!!
    }

    inner class SizeBoxViewHolder(parent: ViewGroup, onItemClicked: ((Int) -> Unit)) : BaseViewHolder<ProductSize>(
        parent = parent,
        layoutId = R.layout.view_holder_size_box
    ) {

        private val textView: TextViewB2b = itemView.findViewById(R.id.textSize)
        private val imageView: ImageView = itemView.findViewById(R.id.unavailable)

        init {
            // layoutPosition is read at tap time, so the index matches the list as it is currently
            // laid out.
            textView.setOnClickListener { onItemClicked.invoke(layoutPosition) }
        }

        fun setDisabled(isDisabled: Boolean) {
            imageView.visibility = if (isDisabled) View.VISIBLE else View.GONE
        }

        override fun bind(data: ProductSize?) {
            data?.let {
                // Reads the outer adapter's flag, so a flag change followed by
                // notifyDataSetChanged switches the text of every box.
                textView.text = if (adapter.isNotUnified) it.decodedSize else it.decodedSizeUnified
            }
        }

        fun setSelection(isSelected: Boolean) {
            textView.isSelected = isSelected
        }
    }

    inner class SizeDetailsAdapter : RecyclerView.Adapter<SizeDetailsViewHolder>() {
        var data: ProductSize? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Recomputed on each access from the current size; with no size, the list is empty and no
         * rows are shown.
         */
        val list: List<DescriptionLabel>
            get() = data?.descriptionLabels ?: mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeDetailsViewHolder = SizeDetailsViewHolder(parent)

        override fun onBindViewHolder(holder: SizeDetailsViewHolder, position: Int) {
            holder.bind(list[position])
        }

        override fun getItemCount() = list.size
    }

    inner class SizeDetailsViewHolder(parent: ViewGroup) : BaseViewHolder<DescriptionLabel>(parent, R.layout.view_holder_size_details) {
        private val textLabel: TextViewB2b = itemView.findViewById(R.id.textLabel)
        private val textValue: TextViewB2b = itemView.findViewById(R.id.textValue)

        override fun bind(data: DescriptionLabel?) {
            data?.let {
                // Each row shows the label with a trailing colon, and its value in the second text
                // view.
                textLabel.text = "${data.label}:"
                textValue.text = data.objectValue
            }
        }
    }
}
