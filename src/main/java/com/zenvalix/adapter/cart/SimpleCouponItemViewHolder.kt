/*
 * Lets the user enter, confirm and remove one cart coupon, and shows that coupon's status
 * messages. The submit button has a confirm mode and a delete mode, held in buttonSaveState.
 * Confirm sends AddCoupon with the typed code. Delete sends RemoveCoupon and clears the field.
 * After each tap the mode is recomputed from whether the field still holds text, and editing the
 * field in delete mode switches back to confirm. Binding a coupon puts its name in the field and
 * sets a green or red status line, plus a separate red notice about disabled promotions.
 */
package com.zenvalix.adapter.cart

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.cart.Coupon
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b2
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.ifNull
import com.zenvalix.utils.isNotEmptyOrNull
import timber.log.Timber

class SimpleCouponItemViewHolder(
    parent: ViewGroup,
    couponFragmentAdapterCallback: CartFragmentAdapterCallback
) :
    BaseDataViewHolder<Coupon>(parent, R.layout.simple_coupon_item_view) {

    private val couponEditText: EditTextFloatingHintB2b2 =
        itemView.findViewById(R.id.points_edit_text)
    private val redMessageText: TextViewB2b = itemView.findViewById(R.id.red_message_text)
    private val messageText: TextViewB2b = itemView.findViewById(R.id.message)
    private val submitButton: ButtonB2b = itemView.findViewById(R.id.submit)
    /**
     * True means the button shows confirm and submits the code; false means it shows delete and
     * removes the coupon.
     */
    private var buttonSaveState = true

    private fun isFilled() = couponEditText.text.isNotEmpty()

    init {
        couponEditText.clearLine()
        submitButton.setOnClickListener {
            // Taps on an empty field do nothing in either mode.
            if (isFilled()) {
                if (buttonSaveState) {
                    couponFragmentAdapterCallback.handle(CartFragmentAdapterEvent.AddCoupon(couponEditText.text.toString()))
                } else {
                    couponFragmentAdapterCallback.handle(CartFragmentAdapterEvent.RemoveCoupon)
                    couponEditText.clearLine()
                    messageText.visibility = View.GONE
                    redMessageText.visibility = View.GONE
                }
                // Recomputed from the field: after AddCoupon the code is still there, so the mode
                // becomes delete; after RemoveCoupon the field was cleared, so it returns to
                // confirm.
                invalidateButtonSaveState()
            }
        }

        couponEditText.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Runs before each edit, so it sees the text as it was; editing an applied code
                // turns the button back to confirm, so the next tap adds the new code instead of
                // removing the old one.
                if (!buttonSaveState && isFilled()) {
                    buttonSaveState = true
                    submitButton.setText(getButtonStateText())
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }


    override fun bind(data: Coupon?) {
        super.bind(data)
        invalidateView()
    }

    private fun invalidateButtonSaveState() {
        buttonSaveState = !isFilled()
        submitButton.setText(getButtonStateText())
    }

    private fun invalidateView() {
        withData {
            // The name goes into the field before the mode is recomputed, so a bound coupon with a
            // non-empty name leaves the button in delete mode.
            couponEditText.setText(name)
            invalidateButtonSaveState()
            setUpMessage(this)
            setUpRedMessage(this)
        }.ifNull {
            couponEditText.setText("")
            setUpMessage(null)
            setUpRedMessage(null)
        }

    }

    private fun setUpRedMessage(currentCoupon: Coupon?) {
        // The red notice shows whenever disablePromotionDescription is non-null, even if it is
        // empty.
        redMessageText.text = currentCoupon?.disablePromotionDescription
        redMessageText.visibility =
            if (currentCoupon?.disablePromotionDescription != null) View.VISIBLE else View.GONE
    }

    private fun setUpMessage(currentCoupon: Coupon?) {
        messageText.visibility = getMessageFieldVisibility(currentCoupon)
        messageText.text = currentCoupon?.error ?: itemView.context.getString(R.string.coupon_active)

        messageText.setTextColor(
            if (isErrorExists(currentCoupon)) ContextCompat.getColor(
                itemView.context,
                R.color.red912424
            )
            else {
                // A bound coupon without an error locks the input, and no coupon unlocks it; when
                // an error exists this branch is skipped and the enabled state stays as it was.
                couponEditText.editText.isEnabled = currentCoupon == null
                ContextCompat.getColor(
                    itemView.context,
                    R.color.green
                )
            }
        )
    }

    private fun isErrorExists(currentCoupon: Coupon?): Boolean {
        Timber.d("isErrorExists()")
        return !currentCoupon?.error.isNullOrEmpty()
    }

    private fun getButtonStateText(): Int {
        Timber.d("getButtonStateText()")
        return if (buttonSaveState) {
            R.string.confirm
        } else {
            R.string.delete
        }
    }

    private fun getMessageFieldVisibility(currentCoupon: Coupon?): Int {
        Timber.d("getMessageFieldVisibility()")
        // Hidden only when there is no error and the name check fails, as with a null coupon; a
        // coupon with a name and no error shows the green coupon_active text.
        return if (!isErrorExists(currentCoupon) && !currentCoupon?.name.isNotEmptyOrNull()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

}
