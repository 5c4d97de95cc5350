/*
 * Shows one toolbar icon with a number badge. Each constructor inflates the item layout, keeps the
 * image and badge views and starts with the badge hidden. After that, bind sets the icon from a
 * ToolbarItem and updateBadge shows or hides the count.
 */
package com.zenvalix.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvalix.R
import com.zenvalix.model.toolbar.ToolbarItem
import timber.log.Timber

class ToolbarItemView : RelativeLayout {

    private val image: ImageView
    private val badge: TextView
    /**
     * This text replaces any count of 100 or more, so the badge never shows more than three
     * characters.
     */
    private val moreThan99 = "99+"

    /**
     * Holds the last item passed to bind, and stays null until bind is called.
     */
    var item: ToolbarItem? = null

    constructor(context: Context?) : super(context) {
        View.inflate(getContext(), R.layout.toolbar_item_view, this)

        image = findViewById(R.id.image)
        badge = findViewById(R.id.badge)

        // Starts with the badge hidden, the same as a count of zero.
        updateBadge(0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(getContext(), R.layout.toolbar_item_view, this)

        image = findViewById(R.id.image)
        badge = findViewById(R.id.badge)

        updateBadge(0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(getContext(), R.layout.toolbar_item_view, this)

        image = findViewById(R.id.image)
        badge = findViewById(R.id.badge)

        updateBadge(0)
    }

    fun bind(item: ToolbarItem) {
        this.item = item
        image.setImageResource(item.imageResource)
    }

    /**
     * A count above zero shows the badge, so 5 shows "5" and 150 shows the 99+ text. A count of
     * zero or below hides the badge and clears its text.
     */
    fun updateBadge(number: Int) {
        Timber.d("updateBadge: $number");

        if (number > 0) {
            badge.visibility = VISIBLE
            if (number >= 100) {
                badge.text = moreThan99
            } else {
                badge.text = number.toString()
            }
        } else {
            badge.visibility = GONE
            badge.text = ""
        }
    }

}
