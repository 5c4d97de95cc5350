/*
 * Check box whose tint follows its state: the accent color when checked, an error color when
 * unchecked with the error flag set, and a lighter text color otherwise. It listens to its own
 * check changes to recolour itself, then passes each change on to the listener a caller registers
 * through the overridden setter. The font weight comes from the TextB2b styleable, as in the other
 * B2b widgets.
 */
package com.zenvalix.util.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.zenvalix.Application;
import com.zenvalix.R;

public class CheckBoxB2b extends CheckBox implements CompoundButton.OnCheckedChangeListener {
    private Boolean hasError = false;
    private OnCheckedChangeListener listener;

    public CheckBoxB2b(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextB2b, 0, 0);
        int fontWeight;

        try {
            fontWeight = attributes.getInteger(2, 0);
        } finally {
            attributes.recycle();
        }

        if (!isInEditMode()) this.setTypeface(Application.getInstance().getTypeFace(fontWeight));

        // Registers itself through super because the overridden setter below only stores the
        // caller's listener. This keeps the recolouring hook in place whatever listener a caller
        // sets later.
        super.setOnCheckedChangeListener(this);
        setCheckboxColor();
    }

    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
        setCheckboxColor();
    }

    private void setCheckboxColor() {
        // The tint list has a single state_enabled entry, so it is rebuilt from getCurrentColor on
        // every state or flag change instead of relying on state selectors.
        CompoundButtonCompat.setButtonTintList(this,
                new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}},
                        new int[]{ getCurrentColor() }));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Checked outranks the error flag, so a checked box with hasError true still shows the accent
     * color.
     */
    public int getCurrentColor() {
        if (isChecked()) {
            return ContextCompat.getColor(getContext(), R.color.colorAccent);
        } else if (hasError) {
            return ContextCompat.getColor(getContext(), R.color.sale_price);
        } else {
            return ContextCompat.getColor(getContext(), R.color.lighterTextColor);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setCheckboxColor();
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
