// Stand-in for the missing RangeSeekBarB2b: a slider with two thumbs that select a min..max range between absolute bounds.
package com.zenvalix.view.rangeSeekBarB2b

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zenvalix.R
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Generic over the number type set by setRangeValues; values read back are converted to the
 * runtime type of its first argument.
 */
class RangeSeekBarB2b<T : Number> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * A fun interface, so a lambda can serve as the listener.
     */
    fun interface OnRangeSeekBarChangeListener<T : Number> {
        fun onRangeSeekBarValuesChanged(bar: RangeSeekBarB2b<T>, minValue: T, maxValue: T)
    }

    // Values are kept as doubles; the thumbs as fractions 0..1 of the range.
    private var numberType: T? = null
    /**
     * The bounds are 0..1 until setRangeValues replaces them.
     */
    private var absMin = 0.0
    private var absMax = 1.0
    private var normMin = 0.0
    private var normMax = 1.0
    /**
     * Null while no drag is in progress; true when the max thumb moves, false for the min thumb.
     */
    private var draggingMax: Boolean? = null
    private var notifyWhileDragging = false
    private var listener: OnRangeSeekBarChangeListener<T>? = null
    /**
     * Thumb radius of 10 dp in pixels; it also insets both ends of the track, and the line width
     * is a third of it.
     */
    private val radius = 10 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = radius / 3 }

    val isNotifyWhileDragging: Boolean get() = notifyWhileDragging
    val absoluteMinValue: T get() = valueOf(absMin)
    val absoluteMaxValue: T get() = valueOf(absMax)

    /**
     * Maps the min fraction back into the bounds: with bounds 0..200 and normMin 0.25 it yields
     * 50.
     */
    var selectedMinValue: T
        get() = valueOf(absMin + normMin * (absMax - absMin))
        set(value) {
            // Clamped between 0 and the max thumb so the thumbs never cross; to widen a range, set
            // the max before the min.
            normMin = normalized(value).coerceIn(0.0, normMax)
            invalidate()
        }

    var selectedMaxValue: T
        get() = valueOf(absMin + normMax * (absMax - absMin))
        set(value) {
            // Clamped between the min thumb and 1, so out-of-range values pin to the nearest
            // allowed position.
            normMax = normalized(value).coerceIn(normMin, 1.0)
            invalidate()
        }

    fun setNotifyWhileDragging(notify: Boolean) {
        notifyWhileDragging = notify
    }

    fun setOnRangeSeekBarChangeListener(listener: OnRangeSeekBarChangeListener<T>) {
        this.listener = listener
    }

    /**
     * The thumb fractions are kept, so the selected values rescale to the new bounds; the number
     * type comes from minValue only, and the listener is not called.
     */
    fun setRangeValues(minValue: T, maxValue: T) {
        numberType = minValue
        absMin = minValue.toDouble()
        absMax = maxValue.toDouble()
        invalidate()
    }

    /**
     * Equal bounds give 0 to avoid dividing by zero; with bounds 10..30, value 15 gives 0.25.
     */
    private fun normalized(value: T) = if (absMax == absMin) 0.0 else (value.toDouble() - absMin) / (absMax - absMin)

    /**
     * Picks the conversion by the stored number's type; Int and Long round with ties upward, so
     * 2.5 becomes 3. Before setRangeValues the Double branch is taken.
     */
    @Suppress("UNCHECKED_CAST")
    private fun valueOf(value: Double): T = when (numberType) {
        is Int -> value.roundToInt()
        is Long -> value.roundToLong()
        is Float -> value.toFloat()
        else -> value
    } as T

    /**
     * Maps a fraction to an x pixel on a track inset by padding and radius, so both thumbs fit in
     * the view: width 300, no padding, radius 30 and fraction 0.5 give 150.
     */
    private fun xOf(norm: Double) = (paddingLeft + radius + norm * (width - paddingLeft - paddingRight - 2 * radius)).toFloat()

    /**
     * Draws the whole track grey along the vertical centre, then the selected span and both thumbs
     * in colorAccent with the same paint.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        paint.color = Color.LTGRAY
        canvas.drawLine(xOf(0.0), y, xOf(1.0), y, paint)
        paint.color = ContextCompat.getColor(context, R.color.colorAccent)
        canvas.drawLine(xOf(normMin), y, xOf(normMax), y, paint)
        canvas.drawCircle(xOf(normMin), y, radius, paint)
        canvas.drawCircle(xOf(normMax), y, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar returns false, so its touches reach other views.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is taken; when both sit together, the side of the touch decides.
                draggingMax = event.x > xOf(normMax) || abs(event.x - xOf(normMax)) < abs(event.x - xOf(normMin))
                // Keeps scrolling parents from taking the gesture mid-drag; the request is
                // released on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The chosen thumb jumps to the touch point at once.
                drag(event.x)
            }
            // Moves that arrive with no drag under way are ignored.
            MotionEvent.ACTION_MOVE -> if (draggingMax != null) {
                drag(event.x)
                if (notifyWhileDragging) notifyListener()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (draggingMax != null) {
                // Cancel keeps the last position instead of using its coordinates; both up and
                // cancel end the drag and notify once.
                if (event.actionMasked == MotionEvent.ACTION_UP) drag(event.x)
                draggingMax = null
                parent?.requestDisallowInterceptTouchEvent(false)
                notifyListener()
            }
        }
        // Every event is consumed while the bar is enabled, so this view keeps the whole gesture.
        return true
    }

    private fun drag(x: Float) {
        val track = width - paddingLeft - paddingRight - 2 * radius
        // A track of zero or negative width gives 0; otherwise x is clamped into 0..1, so width
        // 300, radius 30, no padding and x 90 give (90 - 30) / 240 = 0.25.
        val norm = if (track <= 0) 0.0 else ((x - paddingLeft - radius) / track).toDouble().coerceIn(0.0, 1.0)
        // Clamps against the other thumb, so a drag past it stops there instead of swapping the
        // thumbs.
        if (draggingMax == true) normMax = norm.coerceAtLeast(normMin) else normMin = norm.coerceAtMost(normMax)
        invalidate()
    }

    private fun notifyListener() {
        // Reports the selected values converted to T, not the fractions.
        listener?.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue)
    }
}
