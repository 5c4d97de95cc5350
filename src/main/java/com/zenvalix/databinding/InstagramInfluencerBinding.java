/*
 * Binds the instagram_influencer layout: a LinearLayout root holding a gallery ImageView, a
 * CardView and a TextViewB2b nickname. inflate builds the hierarchy from the layout and passes it
 * to bind. bind looks up each child by id in a fixed order and keeps them in public final fields.
 * If any lookup returns null, bind stops at the first one and throws with that id's resource name.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class InstagramInfluencerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInstagramGallery;

  @NonNull
  public final CardView instagramItemRootView;

  @NonNull
  public final TextViewB2b tvNick;

  private InstagramInfluencerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInstagramGallery, @NonNull CardView instagramItemRootView,
      @NonNull TextViewB2b tvNick) {
    this.rootView = rootView;
    this.imgInstagramGallery = imgInstagramGallery;
    this.instagramItemRootView = instagramItemRootView;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstagramInfluencerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstagramInfluencerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.instagram_influencer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstagramInfluencerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set, so the code after it names
    // exactly the first missing view. The success path returns from inside the block and never
    // reaches that code.
    missingId: {
      id = R.id.img_instagram_gallery;
      ImageView imgInstagramGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagramGallery == null) {
        break missingId;
      }

      id = R.id.instagram_item_root_view;
      CardView instagramItemRootView = ViewBindings.findChildViewById(rootView, id);
      if (instagramItemRootView == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextViewB2b tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a LinearLayout throws
      // ClassCastException.
      return new InstagramInfluencerBinding((LinearLayout) rootView, imgInstagramGallery,
          instagramItemRootView, tvNick);
    }
    // For example, if tv_nick is absent, id equals R.id.tv_nick here and the message ends with its
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
