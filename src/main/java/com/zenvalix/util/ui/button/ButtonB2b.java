/*
 * Button whose typeface comes from the Application singleton, chosen by a font weight integer read
 * from index 2 of the TextB2b styleable in its XML attributes, with 0 used when the attribute is
 * absent.
 */
package com.zenvalix.util.ui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.zenvalix.Application;
import com.zenvalix.R;

public class ButtonB2b extends Button {
    public ButtonB2b(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextB2b, 0, 0);
        int fontWeight;

        try {
            fontWeight = attributes.getInteger(2, 0);
        } finally {
            attributes.recycle();
        }

        // Skipped in the layout editor preview, so the preview keeps the default typeface.
        if(!isInEditMode()) this.setTypeface(Application.getInstance().getTypeFace(fontWeight));
    }
}
