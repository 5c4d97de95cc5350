/*
 * Extends AppCompatTextView so the XML constructor reads the font and underline attributes of the
 * TextB2b styleable and applies the app's typeface. The setters change underline, typeface and
 * bold style later from code. Agreement rich text is handed to applyToTextView.
 */
package com.zenvalix.util.ui.textview

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.model.azaApi.config.SuperRichText

/*
 * TextView with support for typeface
 */
open class TextViewB2b : androidx.appcompat.widget.AppCompatTextView {

    /**
     * The context is force-unwrapped, so a null context throws here.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.TextB2b, 0, 0)
        val typefaceType: Int
        try {
            // When the font attribute is absent, typeface type 1 is used.
            typefaceType = a.getInteger(R.styleable.TextB2b_font, 1)
            if (a.getBoolean(R.styleable.TextB2b_underline, false)) {
                setUnderline()
            }
        } finally {
            // Recycling in finally releases the styled array even if reading an attribute throws.
            a.recycle()
        }

        // Layout previews skip Application.instance, which is not set up in edit mode.
        if (!isInEditMode) {
            this.typeface = Application.instance.getTypeFace(typefaceType)
        }
    }


    fun setUnderline() {
        // Assigning paintFlags replaces every other paint flag instead of adding underline to
        // them.
        paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    fun setUnderline(typefaceType: Int) {
        paintFlags = Paint.UNDERLINE_TEXT_FLAG
        setTypeFace(typefaceType)
    }

    /*
     * enable support for normal/bold typefaces for the textview
     */
    fun setTypeFace(typefaceType: Int, isBold: Boolean = false) {
        if (!isInEditMode) {
            setTypeface(Application.instance.getTypeFace(typefaceType), if (isBold) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /*
     * Build richText for agreement
     */
    fun buildAgreementRichText(agreementItem: AgreementItem, listener: (SuperRichText) -> Unit = {}) {
        // A null richText leaves the current text unchanged.
        agreementItem.richText?.let {
            it.applyToTextView(this, listener)
        }
    }
}
