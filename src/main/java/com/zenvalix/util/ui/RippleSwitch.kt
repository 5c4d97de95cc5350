// Stand-in for the missing RippleSwitch: an on/off switch that reports each change to its listener.
package com.zenvalix.util.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class RippleSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckChanged(isChecked: Boolean)
    }

    /**
     * Adapts the platform listener by dropping the button argument; a later call replaces the
     * earlier listener.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        setOnCheckedChangeListener { _, isChecked -> listener.onCheckChanged(isChecked) }
    }
}
