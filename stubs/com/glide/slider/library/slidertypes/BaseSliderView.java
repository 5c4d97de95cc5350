// Stand-in for com.github.firdausmaulan:GlideSlider (not served by the registry): one slide, an image URL and its click listener.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.View;

public abstract class BaseSliderView {
    protected final Context context;
    protected String url;
    protected OnSliderClickListener onSliderClickListener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        onSliderClickListener = listener;
        return this;
    }

    /** A new view of this slide, showing its current image. */
    public abstract View getView();

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
