/*
 * Holds typed references to the activity_gallery layout: a RelativeLayout root containing a back
 * ImageView and two RecyclerViews, galleryMiniatures and galleryPager. Both inflate overloads end
 * in bind, which finds the three ids in turn. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Both RecyclerViews are bound by their own ids, and bind checks galleryMiniatures before
   * galleryPager, so that is the order in which missing ids are reported.
   */
  @NonNull
  public final RecyclerView galleryMiniatures;

  @NonNull
  public final RecyclerView galleryPager;

  private ActivityGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView galleryMiniatures, @NonNull RecyclerView galleryPager) {
    this.rootView = rootView;
    this.back = back;
    this.galleryMiniatures = galleryMiniatures;
    this.galleryPager = galleryPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params for the root
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent; a
    // caller asking to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gallery_miniatures;
      RecyclerView galleryMiniatures = ViewBindings.findChildViewById(rootView, id);
      if (galleryMiniatures == null) {
        break missingId;
      }

      id = R.id.gallery_pager;
      RecyclerView galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after back, gallery_miniatures and gallery_pager are
      // all found, so a wrong root type is reported last.
      return new ActivityGalleryBinding((RelativeLayout) rootView, back, galleryMiniatures,
          galleryPager);
    }
    // id holds whichever of the three ids failed, for example gallery_pager if only the pager is
    // missing, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
