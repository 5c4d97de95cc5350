// Stand-in for com.github.firdausmaulan:GlideSlider (not served by the registry): base of the slide page transformers.
package com.glide.slider.library.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BaseTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }

    protected abstract void onTransform(View view, float position);
}
