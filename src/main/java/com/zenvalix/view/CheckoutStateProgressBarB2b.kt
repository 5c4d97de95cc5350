/*
 * Shows a three-step checkout progress indicator by inflating a layout of three numbered step
 * badges and labels into this ConstraintLayout. Once inflation finishes, the badge views and three
 * drawables are looked up. setCurrentState then restyles the badges for the given step and reports
 * it through checkoutStateProgressChanged. Steps before the current one get the check drawable
 * with no number, the current step gets the orange circle, and later steps get the gray circle.
 */
package com.zenvalix.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvalix.R
import com.zenvalix.util.ui.textview.TextViewB2b

class CheckoutStateProgressBarB2b : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initializeViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initializeViews(context)
    }

    /**
     * Every constructor calls this, so the layout's views are attached directly under this view.
     */
    private fun initializeViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.checkout_state_progress_bar_b2b, this)
    }

    /**
     * These views and drawables are assigned only in onFinishInflate, so setCurrentState must not
     * run before it, or the lateinit access throws.
     */
    private lateinit var firstButton: TextViewB2b
    private lateinit var firstText: TextViewB2b

    private lateinit var secondButton: TextViewB2b
    private lateinit var secondText: TextViewB2b

    private lateinit var finalButton: TextViewB2b
    private lateinit var finalText: TextViewB2b

    private lateinit var circleOrange: Drawable
    private lateinit var checkOrange: Drawable
    private lateinit var circleGray: Drawable

    /**
     * These are the step numbers setCurrentState accepts; any other value matches no branch, so
     * the badges keep their look but the callback still fires with that value.
     */
    companion object {
        const val FIRST_STEP = 1
        const val SECOND_STEP = 2
        const val FINAL_STEP = 3
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        firstButton = findViewById(R.id.btnFirst)
        firstText = findViewById(R.id.textFirst)
        secondButton = findViewById(R.id.btnSecond)
        secondText = findViewById(R.id.textSecond)
        finalButton = findViewById(R.id.btnFinal)
        finalText = findViewById(R.id.textFinal)

        finalButton.setText("1")
        secondButton.setText("2")
        finalButton.setText("3")


        // If ContextCompat.getDrawable returns null, the !! throws a NullPointerException right
        // here instead of when a background is set.
        circleOrange = ContextCompat.getDrawable(context, R.drawable.circle_accent)!!
        checkOrange = ContextCompat.getDrawable(context, R.drawable.check_orange)!!
        circleGray = ContextCompat.getDrawable(context, R.drawable.circle_gray_checkout)!!
    }

    /**
     * Called at the end of every setCurrentState with the requested step; by default it does
     * nothing.
     */
    var checkoutStateProgressChanged: (state: Int) -> Unit = {}

    fun setCurrentState(state: Int) {

        when (state) {

            FIRST_STEP -> {
                firstButton.background = circleOrange
                secondButton.background = circleGray
                finalButton.background = circleGray

                firstButton.text = "1"
                secondButton.text = "2"
                finalButton.text = "3"
            }
            SECOND_STEP -> {
                // For example, state 2 marks step 1 as done with the check drawable and clears its
                // text so only the check shows.
                firstButton.background = checkOrange
                secondButton.background = circleOrange
                finalButton.background = circleGray

                firstButton.text = ""
                secondButton.text = "2"
                finalButton.text = "3"

            }
            FINAL_STEP -> {
                firstButton.background = checkOrange
                secondButton.background = checkOrange
                finalButton.background = circleOrange

                firstButton.text = ""
                secondButton.text = ""
                finalButton.text = "3"

            }
        }

        checkoutStateProgressChanged(state)
    }
}
