/*
 * Binds a points section where the user can enter, confirm or remove points, sending AddPoints or
 * RemovePoints to the adapter callback. One flag, buttonSaveState, drives the view. When it is
 * true, the button reads confirm and submits the typed number. When it is false, points are
 * already applied, the button reads delete and the success message shows. bind derives the flag
 * from the bound points, typing into the field switches back to confirm mode, and the all-points
 * link fills in the maximum and submits at once.
 */
package com.zenvalix.adapter.cart

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b2
import com.zenvalix.util.ui.textview.TextViewB2b
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.showAlignTop

class PointsSectionViewHolder(parent: ViewGroup, private val cartFragmentAdapter: CartFragmentAdapterCallback) : BaseDataViewHolder<CartSectionItem>(parent, R.layout.cart_points_section_view_holder) {

    private val description: TextViewB2b = itemView.findViewById(R.id.description)
    private val points_edit_text: EditTextFloatingHintB2b2 = itemView.findViewById(R.id.points_edit_text)
    private val submit_points: ButtonB2b = itemView.findViewById(R.id.submit_points)
    private val points_available: TextViewB2b = itemView.findViewById(R.id.points_available)
    private val all_points: TextViewB2b = itemView.findViewById(R.id.all_points)

    private val infoImg: ImageView = itemView.findViewById(R.id.info_img)
    private val successMessage: TextViewB2b = itemView.findViewById(R.id.success_message)


    /**
     * A tooltip anchored above the info icon; it closes on any tap, inside or outside.
     */
    private val balloon: Balloon = Balloon.Builder(itemView.context)
        .setArrowSize(10)
        .setWidthRatio(0.6f)
        .setHeight(BalloonSizeSpec.WRAP)
        .setArrowPosition(0.5f)
        .setCornerRadius(4f)
        .setMarginBottom(4)
        .setTextSize(13f)
        .setPadding(6)
        .setText(itemView.context.getString(R.string.promo_points_tooltip))
        .setTextColorResource(R.color.white)
        .setTextIsHtml(true)
        .setBackgroundColorResource(R.color.colorPrimary)
        .setDismissWhenTouchOutside(true)
        .setDismissWhenClicked(true)
        .setBalloonAnimation(BalloonAnimation.FADE)
        .apply { setLifecycleOwner(lifecycleOwner) }
        .build()

    /**
     * The points currently applied, taken from the bound section's intData; null or zero counts as
     * none.
     */
    var points: Int? = null
    var maxPoints: Int? = null
    private var buttonSaveState: Boolean = false

    init {
        points_edit_text.clearLine()
        all_points.setUnderline()
        all_points.setOnClickListener {
            maxPoints?.let {
                points_edit_text.setText(it.toString())
            }
            // Forces add mode so the maximum is submitted rather than removed. If maxPoints is
            // null, the field keeps its current text and that is what gets submitted.
            buttonSaveState = true
            submitAction()
        }
        infoImg.setOnClickListener {
            infoImg.showAlignTop(balloon)
        }
        description.visibility = View.GONE
        submit_points.setOnClickListener {
            submitAction()
        }
        points_edit_text.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            // When points are already applied, the first edit flips the button back to confirm, so
            // the new value is added instead of deleted.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (isFilled()) {
                    buttonSaveState = true
                    submit_points.text = Application.instance.applicationContext.getString(getButtonStateText())
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


        // Until the first bind, the holder starts in add mode.
        buttonSaveState = true

    }

    private fun isFilled(): Boolean {
        // Elvis binds tighter than the comparison, so null points count as zero and give false.
        return points ?: 0 > 0
    }

    private fun submitAction() {
        if (!buttonSaveState) {
            points_edit_text.setText(null)
            cartFragmentAdapter.handle(CartFragmentAdapterEvent.RemovePoints)
        } else {
            // An empty or non-numeric entry makes toInt throw; the exception is printed and no
            // event is sent.
            try {
                cartFragmentAdapter.handle(CartFragmentAdapterEvent.AddPoints(points_edit_text.text.toInt()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun bind(data: CartSectionItem?) {
        super.bind(data)

        withData {
            if (isPointsSection()) {
                val section = pointsSection
                points = intData
                maxPoints = section?.maxUsePoints
                section?.description?.let { it.applyToTextView(points_available) }
                this@PointsSectionViewHolder.points_edit_text.setText(points?.takeIf { x -> x > 0 }?.toString().orEmpty())
                // This runs after setText, so any mode change the text watcher makes while the
                // field is refilled is replaced by the state derived from points. For example,
                // intData 150 shows "150", the delete label and the success message, while 0
                // leaves the field empty with confirm and no message.
                invalidateButtonSaveState()
                submit_points.text = Application.instance.applicationContext.getString(getButtonStateText())
                successMessage.visibility = getSuccessMessageVisibility()
                // The field stays editable whether or not points are applied.
                points_edit_text.isEnabled = true
            }
        }
    }

    private fun invalidateButtonSaveState() {
        buttonSaveState = !isFilled()
    }

    private fun getButtonStateText(): Int {
        return when (buttonSaveState) {
            true -> R.string.confirm
            false -> R.string.delete
        }
    }

    private fun getSuccessMessageVisibility(): Int {
        return when (buttonSaveState) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }
}
