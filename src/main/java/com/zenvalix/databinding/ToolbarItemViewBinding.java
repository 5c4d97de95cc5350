/*
 * Binds the toolbar_item_view layout: a RelativeLayout root with a TextView badge and an ImageView
 * image, kept as final fields. inflate passes the root to bind, which resolves badge and then
 * image. It constructs the object only when both are found; otherwise it throws, naming the first
 * missing id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class ToolbarItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout after both lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView image;

  private ToolbarItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView badge,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.badge = badge;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the resource id to report.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ToolbarItemViewBinding((RelativeLayout) rootView, badge, image);
    }
    // Example: a layout with image but no badge reports the badge id, since badge is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
