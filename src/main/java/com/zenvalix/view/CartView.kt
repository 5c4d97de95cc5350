/*
 * A cart icon with a numeric badge, inflated from a layout. Setting badgeCount sets the badge text
 * and, through isBadgeVisible, shows or hides the badge and swaps the image background. Each
 * constructor inflates the layout and looks up both child views before assigning badgeCount =
 * null. That order matters because the setters touch the lateinit views, and the final assignment
 * makes the badge start hidden.
 */
package com.zenvalix.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvalix.R

class CartView : RelativeLayout {
    private lateinit var badgeTextView: TextView
    private lateinit var carImageView: ImageView

    var badgeCount: Int? = null
        set(value) {
            field = value
            // The badge is visible only for positive counts: 3 shows "3", while 0 or a negative
            // value hides the badge even though its text is still set.
            isBadgeVisible = value.let { it != null && it > 0 }
            // A null count clears the text to empty.
            badgeTextView.text = value?.toString() ?: ""
        }

    /**
     * Setting this directly shows or hides the badge without changing its text.
     */
    var isBadgeVisible: Boolean = false
        set(value) {
            field = value
            if (value) {
                badgeTextView.visibility = View.VISIBLE
                // While the badge is visible, the image gets a badge background; when hidden, the
                // background is transparent.
                carImageView.setBackgroundResource(R.drawable.badge_group_background)
            } else {
                badgeTextView.visibility = View.GONE
                carImageView.setBackgroundColor(Color.TRANSPARENT)
            }
        }

    constructor(context: Context) : super(context) {
        val view = View.inflate(context, R.layout.view_cart_view, this)
        badgeTextView = view.findViewById(R.id.badge)
        carImageView = view.findViewById(R.id.cart_item)
        // Runs the setter, which hides the badge and clears its text.
        badgeCount = null
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = View.inflate(context, R.layout.view_cart_view, this)
        badgeTextView = view.findViewById(R.id.badge)
        carImageView = view.findViewById(R.id.cart_item)
        badgeCount = null
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = View.inflate(context, R.layout.view_cart_view, this)
        badgeTextView = view.findViewById(R.id.badge)
        carImageView = view.findViewById(R.id.cart_item)
        badgeCount = null
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        val view = View.inflate(context, R.layout.view_cart_view, this)
        badgeTextView = view.findViewById(R.id.badge)
        carImageView = view.findViewById(R.id.cart_item)
        badgeCount = null
    }
}
