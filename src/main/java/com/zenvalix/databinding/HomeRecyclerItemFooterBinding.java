/*
 * Binds the view tree of R.layout.home_recycler_item_footer, exposing one required ImageView under
 * a RelativeLayout root. inflate creates the tree, optionally adds it to a parent, and passes it
 * to bind, which returns the binding or throws when the image is absent.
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

public final class HomeRecyclerItemFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFooter;

  private HomeRecyclerItemFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFooter) {
    this.rootView = rootView;
    this.imgFooter = imgFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent alone decides
    // whether addView is called, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recycler_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerItemFooterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block with id still set to R.id.img_footer, which the error path
    // then names.
    missingId: {
      id = R.id.img_footer;
      ImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
      if (imgFooter == null) {
        break missingId;
      }

      return new HomeRecyclerItemFooterBinding((RelativeLayout) rootView, imgFooter);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
