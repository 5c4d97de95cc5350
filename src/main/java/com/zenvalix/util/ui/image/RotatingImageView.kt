/*
 * Shows a down arrow whose rotation animates over 500 ms between 0 (collapsed) and -180 (expanded)
 * each time toggle runs. Each toggle builds a new ValueAnimator from the current rotation, and the
 * shared listener keeps locker true while it runs. setExpand jumps straight to a state without
 * animating, and setLocked pins the arrow at -90 and makes toggle do nothing.
 */
package com.zenvalix.util.ui.image

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zenvalix.R

class RotatingImageView : AppCompatImageView {

    var animator: ValueAnimator? = null

    var lock: Boolean = false
    var locker: Boolean = false
        private set

    constructor(context: Context) : super(context) {
        setImageResource(R.drawable.arrow_down_bold)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setImageResource(R.drawable.arrow_down_bold)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setImageResource(R.drawable.arrow_down_bold)
    }

    fun toggle() {
        if (lock) return
        // Pausing the running animator keeps it from writing rotation alongside the new one.
        animator?.let { it.pause() }

        // A finished collapse leaves rotation at -360; resetting to 0 lets the next toggle animate
        // 0 to -180.
        if (rotation == -360f) {
            rotation = 0f
        }

        animator = ValueAnimator.ofFloat(rotation, getTargetAngle()).also {
            it.duration = 500
            it.addUpdateListener {
                rotation = it.animatedValue as Float
            }
            it.addListener(animatorListener)
            it.start()
        }
    }

    /**
     * Locked is excluded because its -90 rotation would otherwise read as expanded.
     */
    fun isExpanded() = !lock && rotation % 360f != 0f

    val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            locker = true
        }

        override fun onAnimationEnd(animation: Animator) {
            locker = false
        }

        override fun onAnimationCancel(animation: Animator) {
            locker = false
        }

        override fun onAnimationRepeat(animation: Animator) {
            locker = true
        }

    }

    /**
     * Only an exact -180 heads to -360; any other angle, such as -100 mid-animation, heads to
     * -180.
     */
    private fun getTargetAngle() = if (rotation == -180f) -360f else -180f

    fun setExpand(expand: Boolean) {
        rotation = if (expand) -180f else 0f
    }

    fun setLocked(locked: Boolean) {
        lock = locked
        // Unlocking leaves rotation at -90, so the next toggle turns to -180.
        if (locked) {
            rotation = -90f
        }
    }

}
