/*
 * Binds a layout whose single view is an ImageView root. bind casts that root once and stores it
 * both as the root and as imgBannerElement, so there is nothing to search for and no missing-view
 * case.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvalix.R;

public final class HomepageSectionImageViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * imgBannerElement and getRoot() return the same ImageView instance.
   */
  @NonNull
  public final ImageView imgBannerElement;

  private HomepageSectionImageViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgBannerElement) {
    this.rootView = rootView;
    this.imgBannerElement = imgBannerElement;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageSectionImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageSectionImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps this ImageView as the returned view; if asked, it is added
    // to parent afterwards.
    View root = inflater.inflate(R.layout.homepage_section_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageSectionImageViewBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView". A root that is not an ImageView
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imgBannerElement = (ImageView) rootView;

    return new HomepageSectionImageViewBinding((ImageView) rootView, imgBannerElement);
  }
}
