/*
 * Binds the view tree of R.layout.gallery_miniature_photo, exposing its one required ImageView and
 * its RelativeLayout root. Callers either inflate a fresh tree, optionally adding it to a parent,
 * or call bind on a tree they already hold; both paths end in the same lookup and throw when the
 * image view is absent.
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

public final class GalleryMiniaturePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGalleryMiniature;

  private GalleryMiniaturePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgGalleryMiniature) {
    this.rootView = rootView;
    this.imgGalleryMiniature = imgGalleryMiniature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryMiniaturePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryMiniaturePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself rather than the parent, which
    // bind needs as its argument.
    View root = inflater.inflate(R.layout.gallery_miniature_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryMiniaturePhotoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only error this method can report by name is a missing
    // img_gallery_miniature.
    missingId: {
      id = R.id.img_gallery_miniature;
      ImageView imgGalleryMiniature = ViewBindings.findChildViewById(rootView, id);
      if (imgGalleryMiniature == null) {
        break missingId;
      }

      return new GalleryMiniaturePhotoBinding((RelativeLayout) rootView, imgGalleryMiniature);
    }
    // getResourceName gives the entry name of the id rather than its number, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
