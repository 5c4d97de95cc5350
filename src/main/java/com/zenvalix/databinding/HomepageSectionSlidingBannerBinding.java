/*
 * Binds the sliding banner section: a FrameLayout root holding a RecyclerView and a SliderLayout.
 * inflate creates the view and hands it to bind, which looks up both children in order. bind
 * returns the binding only when both are present; otherwise it throws with the missing id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.glide.slider.library.SliderLayout;

public final class HomepageSectionSlidingBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBannerElements;

  @NonNull
  public final SliderLayout slBannerElements;

  private HomepageSectionSlidingBannerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvBannerElements, @NonNull SliderLayout slBannerElements) {
    this.rootView = rootView;
    this.rvBannerElements = rvBannerElements;
    this.slBannerElements = slBannerElements;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageSectionSlidingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageSectionSlidingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only layout params during inflation; the view is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.homepage_section_sliding_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageSectionSlidingBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so if the RecyclerView is missing, the error names
      // rv_banner_elements and the slider is never looked up.
      id = R.id.rv_banner_elements;
      RecyclerView rvBannerElements = ViewBindings.findChildViewById(rootView, id);
      if (rvBannerElements == null) {
        break missingId;
      }

      // This is reached only after the RecyclerView has been found; a missing slider makes the
      // error name sl_banner_elements.
      id = R.id.sl_banner_elements;
      SliderLayout slBannerElements = ViewBindings.findChildViewById(rootView, id);
      if (slBannerElements == null) {
        break missingId;
      }

      return new HomepageSectionSlidingBannerBinding((FrameLayout) rootView, rvBannerElements,
          slBannerElements);
    }
    // getResourceName converts the failing int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
