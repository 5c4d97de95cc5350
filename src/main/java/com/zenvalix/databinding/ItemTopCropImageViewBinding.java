/*
 * Gives typed access to the item_top_crop_image_view layout: a ConstraintLayout root holding one
 * required ImageView, imageTc. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up the image by ID and returns a holder only if it is present. Otherwise it throws
 * with the ID's resource name.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class ItemTopCropImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTc;

  private ItemTopCropImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTc) {
    this.rootView = rootView;
    this.imageTc = imageTc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopCropImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopCropImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout root rather than parent.
    // Attaching, when requested, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_crop_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopCropImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      ImageView imageTc = ViewBindings.findChildViewById(rootView, R.id.image_tc);
      if (imageTc == null) {
        id = R.id.image_tc;
        break missingId;
      }
      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemTopCropImageViewBinding((ConstraintLayout) rootView, imageTc);
    }
    // Only reached when image_tc is absent. getResourceName gives its full package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
