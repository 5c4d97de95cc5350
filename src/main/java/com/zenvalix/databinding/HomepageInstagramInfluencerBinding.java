/*
 * Binds the influencer gallery item: a RelativeLayout root with an image and a nickname text. bind
 * looks up the image and the nickname under the root and fills instagramItemRootView with the root
 * itself, so the root is exposed through two fields. If a child lookup fails, it throws with that
 * child's id.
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

public final class HomepageInstagramInfluencerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInstagramGallery;

  /**
   * This refers to the same object getRoot() returns, so changes through either affect the same
   * view.
   */
  @NonNull
  public final RelativeLayout instagramItemRootView;

  @NonNull
  public final TextViewB2b tvNick;

  private HomepageInstagramInfluencerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInstagramGallery,
      @NonNull RelativeLayout instagramItemRootView, @NonNull TextViewB2b tvNick) {
    this.rootView = rootView;
    this.imgInstagramGallery = imgInstagramGallery;
    this.instagramItemRootView = instagramItemRootView;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageInstagramInfluencerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageInstagramInfluencerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout params during inflation; attachToParent true adds the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.homepage_instagram_influencer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageInstagramInfluencerBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever lookup is in progress, so a break reports that view. The item root needs
    // no lookup, so it can never be the id reported.
    missingId: {
      id = R.id.img_instagram_gallery;
      ImageView imgInstagramGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagramGallery == null) {
        break missingId;
      }

      // The layout's root view is itself the item root view
      RelativeLayout instagramItemRootView = (RelativeLayout) rootView;

      id = R.id.tv_nick;
      TextViewB2b tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      return new HomepageInstagramInfluencerBinding((RelativeLayout) rootView,
          imgInstagramGallery, instagramItemRootView, tvNick);
    }
    // Turns the failing id into its resource name, for example tv_nick when the image is present
    // but the nickname view is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
