// Stand-in for com.github.firdausmaulan:GlideSlider (not served by the registry): a row of dots, one per slide, the current one selected.
package com.glide.slider.library.indicators;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout {
    /**
     * The colours and sizes start at zero, so the dots stay transparent and zero-sized until the
     * setters are called, unlike the library's indicator, which has default colours and sizes.
     */
    private int selectedColor;
    private int unselectedColor;
    private float selectedWidth;
    private float selectedHeight;
    private float unselectedWidth;
    private float unselectedHeight;

    public PagerIndicator(Context context) {
        super(context);
        setGravity(android.view.Gravity.CENTER);
    }

    public void setDefaultIndicatorColor(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    public void setDefaultSelectedIndicatorSize(float width, float height, Unit unit) {
        selectedWidth = unit.toPx(this, width);
        selectedHeight = unit.toPx(this, height);
    }

    public void setDefaultUnselectedIndicatorSize(float width, float height, Unit unit) {
        unselectedWidth = unit.toPx(this, width);
        unselectedHeight = unit.toPx(this, height);
    }

    /** Redraws the dots for count slides with the one at selected highlighted. */
    public void update(int count, int selected) {
        removeAllViews();
        int margin = (int) Unit.DP.toPx(this, 3);
        for (int i = 0; i < count; i++) {
            boolean isSelected = i == selected;
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(isSelected ? selectedColor : unselectedColor);
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams((int) (isSelected ? selectedWidth : unselectedWidth),
                    (int) (isSelected ? selectedHeight : unselectedHeight));
            params.setMargins(margin, margin, margin, margin);
            addView(view, params);
        }
    }

    public enum Unit {
        DP;

        float toPx(View view, float value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
        }
    }

    public enum IndicatorVisibility {
        Visible, Invisible
    }
}
