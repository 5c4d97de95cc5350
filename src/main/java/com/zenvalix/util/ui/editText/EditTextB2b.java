/*
 * EditText that, when built from XML, applies an Application typeface chosen by the TextB2b font
 * weight attribute (index 2, default 0), except in the layout editor preview.
 */
package com.zenvalix.util.ui.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenvalix.Application;
import com.zenvalix.R;

//NO FLOATING HINT

public class EditTextB2b extends AppCompatEditText {
    /**
     * Code-only constructor: no attributes are read, so the default typeface stays.
     */
    public EditTextB2b(Context context) {
        super(context);
    }

    public EditTextB2b(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextB2b, 0, 0);
        int fontWeight;

        try {
            fontWeight = attributes.getInteger(2, 0);
        } finally {
            attributes.recycle();
        }

        if(!isInEditMode()) this.setTypeface(Application.getInstance().getTypeFace(fontWeight));
    }

    public EditTextB2b(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // defStyleAttr goes only to super. The weight lookup passes 0 for both default-style
        // arguments, so the style that defStyleAttr points to is not consulted for the weight.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextB2b, 0, 0);
        int fontWeight;

        try {
            fontWeight = attributes.getInteger(2, 0);
        } finally {
            attributes.recycle();
        }

        if(!isInEditMode()) this.setTypeface(Application.getInstance().getTypeFace(fontWeight));
    }
}
