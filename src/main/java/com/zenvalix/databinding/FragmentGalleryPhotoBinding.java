/*
 * Binds the fragment_gallery_photo layout, which holds a PhotoView for the image and a
 * ProgressBar. The inflate overloads inflate the layout and pass its root to bind. bind accepts
 * the root only if both children exist, and throws a NullPointerException naming the missing one
 * otherwise.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentGalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView galleryPhoto;

  @NonNull
  public final ProgressBar loadingView;

  private FragmentGalleryPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView galleryPhoto, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.galleryPhoto = galleryPhoto;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallery_photo, parent, false);
    // Attaching happens here rather than inside the inflater, and only when attachToParent is
    // true; in that case parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryPhotoBinding bind(@NonNull View rootView) {
    int id;
    // gallery_photo is checked before loading_view, so if both are missing the error names
    // gallery_photo.
    missingId: {
      id = R.id.gallery_photo;
      PhotoView galleryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (galleryPhoto == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The layout root is expected to be a RelativeLayout; a different root type throws a
      // ClassCastException.
      return new FragmentGalleryPhotoBinding((RelativeLayout) rootView, galleryPhoto, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
