// Stand-in for com.github.firdausmaulan:GlideSlider (not served by the registry): the pager adapter over the slides.
package com.glide.slider.library;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends PagerAdapter {
    /** Read by name through reflection by SlidingBannerSectionViewHolder. */
    private final List<BaseSliderView> mImageContents = new ArrayList<>();

    void addSlider(BaseSliderView slider) {
        mImageContents.add(slider);
        notifyDataSetChanged();
    }

    void removeAllSliders() {
        mImageContents.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImageContents.size();
    }

    /** Every page is rebuilt on notifyDataSetChanged, so changed images and listeners show. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mImageContents.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
