/*
 * A circular heart toggle built from an ImageView inside a FrameLayout, whose drawable shows the
 * checked state in either the default or the orange set. Every selection change goes through
 * setSelected, which calls setChecked or setUnchecked to swap the icon and update isChecked. A
 * LiveData<Boolean> can drive selection instead; its observer is bound to an AzaViewLifecycleOwner
 * that is started on attach and stopped on detach. setOrange reads isChecked, so it shows the
 * correct heart whether it is called before or after selection.
 */
package com.zenvalix.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zenvalix.R

class AddToWishListView : FrameLayout {
    /**
     * Records which heart is currently shown; setChecked and setUnchecked return early when it
     * already matches, so drawables are swapped only on a real change.
     */
    private var isChecked: Boolean = false
    private lateinit var iv: ImageView
    /**
     * Only ever set to true, by setOrange; it picks the orange drawables in later icon swaps.
     */
    private var isOrange: Boolean = false
    private val customViewLifecycleOwner = AzaViewLifecycleOwner()
    /**
     * Observers on the previous LiveData are removed before the new one is observed, so only one
     * source drives selection; assigning null just detaches.
     */
    var isSelectedLiveData: LiveData<Boolean>? = null
        set(value) {
            if (value != null) {
                field?.removeObservers(customViewLifecycleOwner)
                field = value
                initLiveDataMode()
            } else {
                field?.removeObservers(customViewLifecycleOwner)
                field = null
            }
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The owner is already started from construction, so observing before attach still
        // delivers values; this re-starts it after a detach.
        customViewLifecycleOwner.startListening()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping the owner pauses delivery while off-window; on reattach LiveData delivers its
        // latest value.
        customViewLifecycleOwner.stopListening()
    }

    private fun initLiveDataMode() {
        isSelectedLiveData?.observe(customViewLifecycleOwner, Observer {
            // Routed through isSelected so that both the View's selected flag and the icon follow
            // the value.
            isSelected = it
        })
    }

    fun init(context: Context) {
        iv = ImageView(context)
        iv.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_heart
            )
        )
        // Padding is in raw pixels, chosen by screen density: above 3 gives 22, above 2 gives 16,
        // otherwise 12; for example, density 2.75 gives 16.
        if (resources.displayMetrics.density > 3) iv.setPadding(22, 22, 22, 22) else
            if (resources.displayMetrics.density > 2)
                iv.setPadding(16, 16, 16, 16) else iv.setPadding(12, 12, 12, 12)
        addView(iv)
        background = ContextCompat.getDrawable(context, R.drawable.white_circle_with_shadow)
        this.elevation = 3F
    }

    fun setOrange() {
        isOrange = true
        this.background =
            ContextCompat.getDrawable(context, R.drawable.border_add_wishlist_button)
        if (isChecked)
            iv.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_heart_fill_orange
                )
            )
        else iv.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_heart_orange
            )
        )
    }

    /**
     * The single entry point for state changes; toggle, the LiveData observer and the visibility
     * hooks all call it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected)
            setChecked()
        else setUnchecked()
    }


    override fun setVisibility(visibility: Int) {
        // Before hiding with GONE, the selected flag is re-synced from the icon state.
        if (visibility == View.GONE) isSelected = isChecked
        super.setVisibility(visibility)
    }

    override fun onDisplayHint(hint: Int) {
        // Re-syncs the selected flag from isChecked when the hint is INVISIBLE.
        if (hint == View.INVISIBLE) isSelected = isChecked
        super.onDisplayHint(hint)
    }

    fun setChecked() {
        if (isChecked) return
        if (!isOrange)
            iv.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_heart_fill
                )
            )
        else iv.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.ic_heart_fill_orange
            )
        )
        isChecked = true
    }

    fun setUnchecked() {
        if (!isChecked) return
        if (!isOrange)
            iv.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_heart
                )
            )
        else iv.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.ic_heart_orange
            )
        )
        isChecked = false
    }

    fun toggle() {
        // Flips the shown icon state, not the View's selected flag, and then applies the result
        // through setSelected.
        isSelected = !isChecked
    }
}
