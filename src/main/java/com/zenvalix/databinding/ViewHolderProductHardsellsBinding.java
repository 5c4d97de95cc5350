/*
 * Binds the view_holder_product_hardsells layout, whose root LinearLayout is held twice: privately
 * as rootView and publicly as constainer, both the same object. bind casts the root first, then
 * resolves icon and title in order, and throws with the missing view's resource name if either is
 * absent.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ViewHolderProductHardsellsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewB2b title;

  private ViewHolderProductHardsellsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constainer, @NonNull ImageView icon, @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.constainer = constainer;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductHardsellsBinding inflate(@NonNull LayoutInflater inflater) {
    // The view has no parent here, so the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductHardsellsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_product_hardsells, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductHardsellsBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    LinearLayout constainer = (LinearLayout) rootView;

    // The container cast runs before this point, so a root that is not a LinearLayout throws
    // ClassCastException before any child lookup.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If icon is found but title is not, id now holds R.id.title, and that name goes into the
      // exception.
      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // constainer and getRoot() return the same view, so changes made through either one affect
      // the whole layout.
      return new ViewHolderProductHardsellsBinding((LinearLayout) rootView, constainer, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
