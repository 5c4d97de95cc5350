/*
 * Binds the second-style banner item: a RelativeLayout root holding an image and two text views, a
 * title and a subtitle. inflate creates the view and hands it to bind, which finds the three
 * children in a fixed order. bind builds the binding only when all three exist; otherwise it
 * throws for the first one not found.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class HomepageBannerSecondItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBannerElement;

  @NonNull
  public final TextViewB2b tvBannerElementTitle;

  @NonNull
  public final TextViewB2b tvBennerElementSubtitle;

  private HomepageBannerSecondItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBannerElement, @NonNull TextViewB2b tvBannerElementTitle,
      @NonNull TextViewB2b tvBennerElementSubtitle) {
    this.rootView = rootView;
    this.imgBannerElement = imgBannerElement;
    this.tvBannerElementTitle = tvBannerElementTitle;
    this.tvBennerElementSubtitle = tvBennerElementSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageBannerSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageBannerSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params and returns this layout's root,
    // which bind needs; attaching happens below when asked.
    View root = inflater.inflate(R.layout.homepage_banner_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageBannerSecondItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed. For
    // example, a layout with an image but no title reports tv_banner_element_title, and the
    // subtitle is never searched for.
    missingId: {
      id = R.id.img_banner_element;
      ImageView imgBannerElement = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerElement == null) {
        break missingId;
      }

      id = R.id.tv_banner_element_title;
      TextViewB2b tvBannerElementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerElementTitle == null) {
        break missingId;
      }

      // The resource id is spelled tv_benner_element_subtitle, so the layout must use that exact
      // id for this lookup to succeed.
      id = R.id.tv_benner_element_subtitle;
      TextViewB2b tvBennerElementSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBennerElementSubtitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the layout's root has another
      // type.
      return new HomepageBannerSecondItemBinding((RelativeLayout) rootView, imgBannerElement,
          tvBannerElementTitle, tvBennerElementSubtitle);
    }
    // getResourceName turns the id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
