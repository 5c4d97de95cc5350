/*
 * Binds the view_holder_full_gallery_item layout: a ConstraintLayout root with a PhotoView for the
 * image and a ProgressBar for loading state. inflate creates the hierarchy, bind resolves the two
 * children in order, and the private constructor stores them. A binding therefore exists only when
 * both children are present.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ViewHolderFullGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView itemImage;

  @NonNull
  public final ProgressBar loadingView;

  private ViewHolderFullGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView itemImage, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFullGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFullGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps attaching under this method's control. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_holder_full_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFullGalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.item_image;
      // The declared PhotoView type must match the layout element. An element of another class
      // here fails with ClassCastException rather than with the missing-view exception.
      PhotoView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new ViewHolderFullGalleryItemBinding((ConstraintLayout) rootView, itemImage,
          loadingView);
    }
    // The resource name of whichever ID broke out, item_image or loading_view, becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
