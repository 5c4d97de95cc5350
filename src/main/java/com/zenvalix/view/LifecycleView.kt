/*
 * An abstract RelativeLayout that is its own LifecycleOwner. It keeps a single LifecycleRegistry,
 * marked STARTED when the view is attached to a window and DESTROYED when it is detached.
 * Subclasses expose the registry through lifecycleReg.
 */
package com.zenvalix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class LifecycleView : RelativeLayout,
    LifecycleOwner {

    private var lifecycleRegistry: LifecycleRegistry? = null

    /**
     * The registry is created on first access and the same instance is returned on every later
     * read.
     */
    val lifecycleReg: LifecycleRegistry
        get() {
            if (null == lifecycleRegistry) {
                lifecycleRegistry = LifecycleRegistry(this)
            }
            return lifecycleRegistry!!
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleReg.markState(Lifecycle.State.STARTED)
    }

    override fun onDetachedFromWindow() {
        // The state is marked before super, so observers see DESTROYED while the view is still
        // attached.
        lifecycleReg.markState(Lifecycle.State.DESTROYED)
        super.onDetachedFromWindow()
    }

    /**
     * Posts to the view's message queue, so the runnable always runs later on the main thread,
     * even when called from it.
     */
    fun runOnUIThread(runnable: Runnable) {
        post(runnable)
    }
}
