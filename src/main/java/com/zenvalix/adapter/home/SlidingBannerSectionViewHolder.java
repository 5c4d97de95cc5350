/*
 * Renders a home-page banner either as a full-screen slider or as a horizontal RecyclerView strip,
 * chosen once by the isFullScreen constructor flag. The constructor configures only the chosen
 * widget, and bind rebuilds the content only when a different Banner instance arrives. In slider
 * mode, the slider library's private adapter and slide list are read through reflection so that
 * existing slides can be updated in place. In strip mode, the adapter pulls its elements from the
 * shared banner field through a provider callback. Taps in both modes go through goToMore, which
 * picks a product, category or deeplink destination.
 */
package com.zenvalix.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvalix.R;
import com.zenvalix.adapter.viewHolder.base.AzaBaseViewHolder;
import com.zenvalix.manager.analytics.SunriseManager;
import com.zenvalix.model.azaApi.homepage.Banner;
import com.zenvalix.model.azaApi.homepage.BannerElement;
import com.zenvalix.model.azaApi.homepage.LinkHrefMobile;
import com.zenvalix.navigation.NavHelper;
import com.zenvalix.navigation.deeplink.uri.ProductListViewUri;
import com.zenvalix.navigation.deeplink.uri.ProductViewUri;
import com.glide.slider.library.SliderAdapter;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import com.glide.slider.library.transformers.BaseTransformer;
import com.glide.slider.library.transformers.DefaultTransformer;

import java.lang.reflect.Field;
import java.util.List;

public class SlidingBannerSectionViewHolder extends AzaBaseViewHolder<Banner> {

    /**
     * These are the names of private fields inside SliderLayout and its SliderAdapter, looked up
     * by reflection. If a name does not match, setUpHomePageSectionBanners falls into its catch
     * block.
     */
    public static final String M_SLIDER_ADAPTER = "mSliderAdapter";
    public static final String M_IMAGE_CONTENTS_FIELD = "mImageContents";

    private SliderLayout slBanner;
    public RecyclerView rvBanner;

    private Banner banner;
    private boolean isFullScreen;
    private final String BANNER_KEY = "banner";

    @Override
    public void bind(Banner data) {
        // The comparison is by reference. A new object with equal content still triggers a
        // rebuild, while rebinding the same instance after its list has changed does not.
        if (banner != data) {
            banner = data;
            setUpHomePageSectionBanners();
        }
    }

    public SlidingBannerSectionViewHolder(Context context, ViewGroup parent, boolean isFullScreen) {
        super(LayoutInflater.from(context).inflate(R.layout.homepage_section_sliding_banner, parent, false));

        this.isFullScreen = isFullScreen;
        slBanner = itemView.findViewById(R.id.sl_banner_elements);
        rvBanner = itemView.findViewById(R.id.rv_banner_elements);

        if (isFullScreen) {
            int color = ContextCompat.getColor(getContext(), R.color.white);
            RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) itemView.getLayoutParams());
            // Using the parent's measured width as the height gives a square slot; bindSize can
            // later set a different height.
            layoutParams.height = parent.getMeasuredWidth();
            itemView.setLayoutParams(layoutParams);

            slBanner.setPresetTransformer(SliderLayout.Transformer.Default);
            slBanner.getPagerIndicator().setDefaultIndicatorColor(color, color);
            slBanner.getPagerIndicator().setDefaultUnselectedIndicatorSize(6, 6, PagerIndicator.Unit.DP);
            slBanner.getPagerIndicator().setDefaultSelectedIndicatorSize(9, 9, PagerIndicator.Unit.DP);
            slBanner.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            slBanner.setDuration(7000);
            // Auto cycling stays stopped until a banner with two or more elements is bound.
            slBanner.stopAutoCycle();
        } else {

            rvBanner.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvBanner.getLayoutManager().setItemPrefetchEnabled(false);
            rvBanner.getLayoutManager().setMeasurementCacheEnabled(true);
            rvBanner.setFocusable(false);
            rvBanner.setNestedScrollingEnabled(false);
            SlidingBannerBornAdapter slidingBannerBornAdapter = new SlidingBannerBornAdapter(new SlidingBannerAdapterProvider() {
                @Override
                public void showMore(BannerElement bannerElement) {
                    goToMore(bannerElement);
                }

                @Override
                public Context getContext() {
                    return SlidingBannerSectionViewHolder.this.getContext();
                }

                @Override
                public List<BannerElement> getCollection() {
                    // The list is read from the banner field at each call, so the adapter follows
                    // the latest bound banner; it must not ask for the collection before the first
                    // bind, while banner is still null.
                    return banner.getElementsList();
                }

                @Override
                public Banner getParentBanner() {
                    return banner;
                }

                @Override
                public Activity getActivity() {
                    return null;
                }
            });
            // Stable ids have to be set before setAdapter, because RecyclerView refuses the change
            // once the adapter has observers.
            slidingBannerBornAdapter.setHasStableIds(true);
            rvBanner.setAdapter(slidingBannerBornAdapter);
        }
    }

    private void setUpHomePageSectionBanners() {
        // A null banner hides both widgets.
        if (banner == null) {
            slBanner.setVisibility(View.GONE);
            rvBanner.setVisibility(View.GONE);
        } else {
            if (isFullScreen) {
                slBanner.setVisibility(View.VISIBLE);
                rvBanner.setVisibility(View.GONE);

                if (banner != null) {
                    try {
                        // The slider library keeps its adapter and slides private, so they are read via reflection
                        Field fieldWithPath = slBanner.getClass().getDeclaredField(M_SLIDER_ADAPTER);
                        fieldWithPath.setAccessible(true);
                        SliderAdapter sliderAdapter = (SliderAdapter) fieldWithPath.get(slBanner);

                        // When the slide count differs from the element count, all slides are
                        // rebuilt. When the counts match, the existing slide views get the new
                        // images and click targets, so no views are recreated. Example: going from
                        // 3 to 4 elements rebuilds all slides, while going from 3 to 3 rebinds
                        // slots 0 to 2.
                        if (banner.getElementsList().size() != sliderAdapter.getCount()) {
                            slBanner.removeAllSliders();
                            for (BannerElement element : banner.getElementsList()) {
                                DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
                                defaultSliderView
                                        .image(element.getImg_src_mobile())
                                        .setOnSliderClickListener(slider -> goToMore(element));
                                slBanner.addSlider(defaultSliderView);
                            }
                        } else {
                            Field mImageContentsField = sliderAdapter.getClass().getDeclaredField(M_IMAGE_CONTENTS_FIELD);
                            mImageContentsField.setAccessible(true);
                            List<BaseSliderView> baseSliderViewList = (List<BaseSliderView>) mImageContentsField.get(sliderAdapter);
                            // Indexing the banner list by the slide count is valid here, because
                            // this branch runs only when the two counts are equal.
                            for (int i = 0; i < baseSliderViewList.size(); i++) {
                                BannerElement element = banner.getElementsList().get(i);
                                BaseSliderView baseSliderView = baseSliderViewList.get(i);
                                baseSliderView.image(element.getImg_src_mobile());
                                baseSliderView.setOnSliderClickListener(slider -> goToMore(element));
                            }
                            sliderAdapter.notifyDataSetChanged();
                        }

                        // A single slide gets a transformer that does nothing, no auto cycle and a
                        // hidden indicator, so it stays still. Two or more slides get the default
                        // transformer, a visible indicator and auto cycling.
                        if (banner.getElementsList().size() == 1) {
                            slBanner.setPagerTransformer(false, new BaseTransformer() {

                                @Override
                                protected void onTransform(View view, float v) {

                                }
                            });
                            slBanner.stopAutoCycle();
                            slBanner.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                        } else {
                            slBanner.setPagerTransformer(false, new DefaultTransformer());
                            slBanner.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                            slBanner.startAutoCycle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Exception", e.getLocalizedMessage());
                    }
                }
            } else {
                slBanner.setVisibility(View.GONE);
                rvBanner.setVisibility(View.VISIBLE);
                // The strip's adapter reads its data through the provider, so a full refresh is
                // enough to show the new banner's elements.
                rvBanner.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void goToMore(BannerElement bannerElement) {
        if (bannerElement.getLink_href_mobile() != null) {
            LinkHrefMobile link_href_mobile = bannerElement.getLink_href_mobile();
            long product_id = bannerElement.getProduct_id();
            int categoryId = link_href_mobile.getCategoryId();
            String deeplink = link_href_mobile.getDeeplink();
            List<String> params = link_href_mobile.getParams();

            // Here the promotion click is recorded for every element with a mobile link, including
            // the deeplink branch and the case where no branch matches.
            SunriseManager.promotionClick(bannerElement);

            if (product_id > -1) {
                SunriseManager.homePageBannerClicked(bannerElement);
                NavHelper.INSTANCE.deeplinkUri(new ProductViewUri(product_id, "", false)).sendEvent();

            } else if (categoryId > -1) {
                SunriseManager.homePageBannerClicked(bannerElement);
                // Without a titles object, the product list opens with an empty title.
                String title = bannerElement.getTitles() != null ? bannerElement.getTitles().getTitle() : "";
                NavHelper.INSTANCE.deeplinkUri(new ProductListViewUri(categoryId, title, params, bannerElement.getLink_href(), null)).sendEvent();

            } else if (deeplink != null && !deeplink.equals("")) {
                NavHelper.INSTANCE.uri(Uri.parse(deeplink)).sendEvent();
            }
        }
    }

    /**
     * Sets the item height to the given value; for example, 720 gives a slot 720 pixels tall. The
     * item's layout params must be RecyclerView.LayoutParams, as the cast requires.
     */
    public void bindSize(int currentImageWidth) {
        ViewGroup parent = ((ViewGroup) itemView.getParent());
        RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) itemView.getLayoutParams());
        layoutParams.height = currentImageWidth;
        itemView.setLayoutParams(layoutParams);
    }
}
