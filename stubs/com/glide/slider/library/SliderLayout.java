// Stand-in for com.github.firdausmaulan:GlideSlider (not served by the registry): an auto-cycling image pager with a dot indicator.
package com.glide.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.transformers.BaseTransformer;
import com.glide.slider.library.transformers.DefaultTransformer;

public class SliderLayout extends RelativeLayout {
    private final ViewPager viewPager;
    /** Read by name through reflection by SlidingBannerSectionViewHolder. */
    private final SliderAdapter mSliderAdapter = new SliderAdapter();
    private final PagerIndicator pagerIndicator;
    private long duration = 4000;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = mSliderAdapter.getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(mSliderAdapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pagerIndicator = new PagerIndicator(context);
        addView(pagerIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /**
     * The preset is ignored and DefaultTransformer is always installed, while in the GlideSlider
     * library the preset chooses which transformer is used.
     */
    public void setPresetTransformer(Transformer transformer) {
        setPagerTransformer(false, new DefaultTransformer());
    }

    public void setPagerTransformer(boolean reverseDrawingOrder, BaseTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public PagerIndicator getPagerIndicator() {
        return pagerIndicator;
    }

    /**
     * The preset is ignored and the dots are always centred at the bottom, while in the library
     * the preset chooses which indicator view is used.
     */
    public void setPresetIndicator(PresetIndicators presetIndicator) {
        LayoutParams params = (LayoutParams) pagerIndicator.getLayoutParams();
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        pagerIndicator.setLayoutParams(params);
    }

    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
        pagerIndicator.setVisibility(visibility == PagerIndicator.IndicatorVisibility.Visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Time between two automatic slide changes, in milliseconds. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, duration);
    }

    public void stopAutoCycle() {
        removeCallbacks(cycle);
    }

    public void addSlider(BaseSliderView slider) {
        mSliderAdapter.addSlider(slider);
        updateIndicator();
    }

    public void removeAllSliders() {
        mSliderAdapter.removeAllSliders();
        updateIndicator();
    }

    private void updateIndicator() {
        pagerIndicator.update(mSliderAdapter.getCount(), viewPager.getCurrentItem());
    }

    public enum Transformer {
        Default
    }

    public enum PresetIndicators {
        Center_Bottom
    }
}
