// Stand-in for com.github.firdausmaulan:GlideSlider (not served by the registry): the plain sliding page change.
package com.glide.slider.library.transformers;

import android.view.View;

public class DefaultTransformer extends BaseTransformer {
    @Override
    protected void onTransform(View view, float position) {
    }
}
