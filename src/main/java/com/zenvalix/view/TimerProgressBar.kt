/*
 * Draws a countdown as a square view: centered mm:ss text over a gray full ring, an accent arc
 * that grows clockwise from the top as time elapses, and a hollow knob at the arc's end.
 * startCountDown runs a CountDownTimer that ticks every 30 ms, storing the remaining millis,
 * reformatting the text and invalidating, and onDraw renders from that shared state. Bounds,
 * radius and text offset are computed on the first draw and kept for the life of the view. The
 * color, line width and knob-size setters rebuild the paints, cancel any running timer and redraw.
 */
package com.zenvalix.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.EXACTLY
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zenvalix.Application
import com.zenvalix.R
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin

class TimerProgressBar : LinearLayout {

    /**
     * A background also lets this ViewGroup run onDraw.
     */
    init {
        setBackgroundColor(Color.WHITE)
    }

    var primaryColor = ContextCompat.getColor(context, R.color.colorAccent)
        set(value) {
            field = value
            invalidateColors()
        }
    var secondaryColor = ContextCompat.getColor(context, R.color.progress_gray)
        set(value) {
            field = value
            invalidateColors()
        }
    /**
     * Resetting remaining time to the full duration sets the arc sweep back to 0, and the text to
     * the duration; for example, 30_000 shows 00:30.
     */
    var countDownTimeMilis = 30_000L
        set(value) {
            field = value
            stopCountDown()
            millisUntilFinished = countDownTimeMilis
            setUpCountDownText()
        }
    /**
     * Used as the stroke width, in the radius inset and for the knob's hole; the radius is cached
     * at the first draw, so later changes don't move the ring.
     */
    var lineWidth = 10
        set(value) {
            field = value
            invalidateColors()
        }
    var circleRadius = 20
        set(value) {
            field = value
            invalidateColors()
        }

    var listener: TimerListener? = null

    private var timer: CountDownTimer? = null
    private var linePaint: Paint = Paint().apply {
        color = secondaryColor
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
        strokeWidth = lineWidth.toFloat()
    }
    private var progressPaint: Paint = Paint().apply {
        color = primaryColor
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
        strokeWidth = lineWidth.toFloat()
    }
    /**
     * Fills the knob's center, leaving a colored rim of lineWidth / 2 (integer division); with the
     * defaults 20 and 10, the hole radius is 15 and the rim is 5 px.
     */
    private var whitePaint: Paint = Paint().apply {
        color = Color.WHITE
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
        strokeWidth = lineWidth.toFloat()
    }
    private var textPaint: TextPaint = TextPaint().apply {
        textAlign = Paint.Align.CENTER
        style = Paint.Style.FILL_AND_STROKE
        flags = Paint.ANTI_ALIAS_FLAG
        typeface = Application.instance.getTypeFace(Typeface.BOLD)
        textSize = context.resources.getDimensionPixelSize(R.dimen.timer_text_size).toFloat()
        color = ContextCompat.getColor(context, R.color.textStudioDark)
    }
    /**
     * Stays at 00:00 until the duration setter or a tick formats the real value.
     */
    private var timerText: String = "00:00"
    private var radius: Float? = null
    private var millisUntilFinished = countDownTimeMilis
    private var bounds: Rect? = null
    private var boundsAfter: Rect? = null
    private var textOffset: Float? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    interface TimerListener {
        fun onFinished()
    }

    // Keeps the view square, preferring an exact width, then an exact height, then the smaller side
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthModeSpec = MeasureSpec.getMode(widthMeasureSpec)
        val widthSizeSpec = MeasureSpec.getSize(widthMeasureSpec)
        val heightModeSpec = MeasureSpec.getMode(heightMeasureSpec)
        val heightSizeSpec = MeasureSpec.getSize(heightMeasureSpec)
        // With width AT_MOST 300 and height AT_MOST 500, neither side is exact, so both sides
        // become 300.
        val newSize = when {
            widthModeSpec == EXACTLY && widthSizeSpec > 0 -> widthSizeSpec
            heightModeSpec == EXACTLY && heightSizeSpec > 0 -> heightSizeSpec
            else -> if (widthSizeSpec < heightSizeSpec) widthSizeSpec else heightSizeSpec
        }
        val newSizeSpec = MeasureSpec.makeMeasureSpec(newSize, EXACTLY)
        super.onMeasure(newSizeSpec, newSizeSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Captured before the rotation below, so its center is the view's center in unrotated
        // coordinates.
        if (bounds == null) {
            bounds = Rect()
            canvas.getClipBounds(bounds!!)
        }
        if (textOffset == null) {
            // Moves the baseline so the glyphs center vertically; with ascent -30 and descent 10,
            // the offset is 40/2 - 10 = 10 px below the center.
            textOffset = ((textPaint.descent() - textPaint.ascent()) / 2) - textPaint.descent()
        }
        canvas.drawText(timerText, bounds?.exactCenterX() ?: 0f, (bounds?.exactCenterY()
            ?: 0f) + (textOffset ?: 0f), textPaint)
        // Rotated so that the progress arc starts at the top
        canvas.rotate(-90f)
        if (radius == null) {
            // Insets the ring so the stroke and knob fit: for a 300 px view with no padding,
            // lineWidth 10 and circleRadius 20, the radius is (300 - 60) / 2 = 120.
            radius =
                ((minOf(width - (paddingStart + paddingEnd), height - (paddingTop + paddingBottom)) -
                        2 * (lineWidth + circleRadius)) / 2).toFloat()
        }
        // Taken after rotate(-90f), so these bounds are in rotated coordinates, and their center
        // still maps to the view's center.
        if (boundsAfter == null) {
            boundsAfter = Rect()
            canvas.getClipBounds(boundsAfter!!)
        }
        boundsAfter?.apply {
            radius?.apply {
                canvas.drawArc(
                    exactCenterX() - this, exactCenterY() - this,
                    exactCenterX() + this, exactCenterY() + this,
                    0f, 360f, false, linePaint
                )
                // Elapsed fraction of a full turn; a duration of 30_000 with 22_500 remaining
                // gives 90 degrees, putting the knob at three o'clock.
                val angle = 360f - millisUntilFinished * 1f / (countDownTimeMilis * 1f) * 360f
                canvas.drawArc(
                    exactCenterX() - this, exactCenterY() - this,
                    exactCenterX() + this, exactCenterY() + this,
                    0f, angle, false, progressPaint.apply {
                        // progressPaint is shared by the arc and the knob, so its style is set on
                        // every use, and invalidateColors builds it without one.
                        this.style = Paint.Style.STROKE
                    }
                )
                // The knob center is the arc's end point, at angle and radius around the rotated
                // center.
                canvas.drawCircle(
                    (cos(Math.toRadians(angle.toDouble())) * this + exactCenterX()).toFloat(),
                    (sin(Math.toRadians(angle.toDouble())) * this + exactCenterY()).toFloat(),
                    (circleRadius).toFloat(),
                    progressPaint.apply {
                        this.style = Paint.Style.FILL_AND_STROKE
                    }
                )
                canvas.drawCircle(
                    (cos(Math.toRadians(angle.toDouble())) * this + exactCenterX()).toFloat(),
                    (sin(Math.toRadians(angle.toDouble())) * this + exactCenterY()).toFloat(),
                    (circleRadius - lineWidth / 2).toFloat(),
                    whitePaint
                )
            }
        }
    }

    private fun setUpCountDownText() {
        // Adding 499 rounds to the nearest second: 29_600 ms shows 00:30, and 90_000 ms shows
        // 01:30.
        timerText = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished + 499),
            TimeUnit.MILLISECONDS.toSeconds((millisUntilFinished + 499) % 60000))
    }

    /**
     * Cancels a running timer without notifying the listener; millisUntilFinished keeps its value,
     * so the arc stays where it stopped.
     */
    private fun invalidateColors() {
        timer?.cancel()
        linePaint = Paint().apply {
            color = secondaryColor
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.STROKE
            strokeWidth = lineWidth.toFloat()
        }
        progressPaint = Paint().apply {
            color = primaryColor
            flags = Paint.ANTI_ALIAS_FLAG
            strokeWidth = lineWidth.toFloat()
        }
        invalidate()
    }

    /**
     * Passing from goes through the duration setter, which stops any current timer and resets the
     * remaining time first. The new timer always counts from the full countDownTimeMilis.
     */
    fun startCountDown(from: Long? = null) {
        from?.apply {
            countDownTimeMilis = this
        }
        timer = object : CountDownTimer(countDownTimeMilis, 30L) {
            override fun onFinish() {
                listener?.onFinished()
            }

            // onFinish only notifies the listener, so the final frame shows the last tick's time
            // and arc.
            override fun onTick(millisUntilFinished: Long) {
                this@TimerProgressBar.millisUntilFinished = millisUntilFinished
                setUpCountDownText()
                invalidate()
            }
        }
        timer?.start()
    }

    /**
     * Leaves the remaining time and arc as they are; a later startCountDown() starts again from
     * the full duration.
     */
    fun stopCountDown() {
        timer?.cancel()
    }
}
