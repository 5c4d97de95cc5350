/*
 * Shows one home-page banner image that fills the parent's width and whose height follows the
 * image's aspect ratio, and sends taps to a product page, a product list or a raw deeplink.
 * Binding stores the banner element as a view tag. The single click listener set in the
 * constructor reads that tag back, so on a recycled holder a tap always acts on the element bound
 * most recently.
 */
package com.zenvalix.adapter.home;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvalix.R;
import com.zenvalix.adapter.viewHolder.base.AzaBaseViewHolder;
import com.zenvalix.manager.analytics.SunriseManager;
import com.zenvalix.model.azaApi.homepage.BannerElement;
import com.zenvalix.model.azaApi.homepage.LinkHrefMobile;
import com.zenvalix.navigation.NavHelper;
import com.zenvalix.navigation.deeplink.uri.ProductListViewUri;
import com.zenvalix.navigation.deeplink.uri.ProductViewUri;
import com.zenvalix.util.ImageLoader;

import java.util.List;

public class ImageViewHolder extends AzaBaseViewHolder<BannerElement> {

    private ImageView imgBannerElement;

    public ImageViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.homepage_section_image_view, parent, false));
        imgBannerElement = itemView.findViewById(R.id.img_banner_element);
        // The tag stays null until the first bind, so a tap before then does nothing.
        imgBannerElement.setOnClickListener(v -> {
            BannerElement bannerElement;
            if ((bannerElement = (BannerElement) v.getTag(R.id.TAG_BANNER_ELEMENT)) != null)
                goToMore(bannerElement);
        });

        ViewGroup.LayoutParams layoutParams = imgBannerElement.getLayoutParams();
        // The width is set only once, from the parent's measured width at creation time; setupData
        // scales the height from this width.
        layoutParams.width = parent.getMeasuredWidth();
        imgBannerElement.setLayoutParams(layoutParams);
    }

    @Override
    public void bind(BannerElement data) {
        setupData(data);
    }

    private void setupData(BannerElement bannerElement) {
        if (bannerElement.getImageInfo() != null) {
            ViewGroup.LayoutParams layoutParams = imgBannerElement.getLayoutParams();
            // Example: a width of 1080 and an image of 1200x600 give 1080 * (600 / 1200) = 540.
            // Without image info, this branch is skipped and the height left by an earlier bind of
            // this recycled view is kept.
            layoutParams.height = (int) ((float) layoutParams.width * ((float) bannerElement.getImageInfo().height * 1.0f / (float) bannerElement.getImageInfo().width * 1.0f));
            imgBannerElement.setLayoutParams(layoutParams);
        }
        // The scaled size is applied before loading, so the image is drawn into a slot that
        // already has the right shape.
        ImageLoader.loadImage(getContext(), bannerElement.getImg_src_mobile(), imgBannerElement);

        imgBannerElement.setTag(R.id.TAG_BANNER_ELEMENT, bannerElement);
        imgBannerElement.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void goToMore(BannerElement bannerElement) {
        if (bannerElement.getLink_href_mobile() != null) {
            LinkHrefMobile link_href_mobile = bannerElement.getLink_href_mobile();
            long product_id = bannerElement.getProduct_id();
            int categoryId = link_href_mobile.getCategoryId();
            String deeplink = link_href_mobile.getDeeplink();
            List<String> params = link_href_mobile.getParams();

            // The checks run in a fixed order. A product id above -1 wins. Otherwise a category id
            // above -1 is used. Only when both are -1 or lower is a non-empty raw deeplink opened.
            // Only the first two branches send analytics events.
            if (product_id > -1) {
                SunriseManager.promotionClick(bannerElement);
                SunriseManager.homePageBannerClicked(bannerElement);
                NavHelper.INSTANCE.deeplinkUri(new ProductViewUri(product_id, "", false)).sendEvent();

            } else if (categoryId > -1) {
                SunriseManager.promotionClick(bannerElement);
                SunriseManager.homePageBannerClicked(bannerElement);
                NavHelper.INSTANCE.deeplinkUri(new ProductListViewUri(categoryId, bannerElement.getLink_title(), params, bannerElement.getLink_href(), null)).sendEvent();

            } else if (deeplink != null && !deeplink.equals("")) {
                NavHelper.INSTANCE.uri(Uri.parse(deeplink)).sendEvent();
            }
        }
    }
}
