/*
 * Binds the filter_color_item layout: a RelativeLayout root plus two ImageViews, a FrameLayout and
 * a TextViewB2b, all required. bind resolves the children in a fixed order and throws on the first
 * one missing. It passes the root to the constructor twice, once as the private root and once as
 * the public colorRootView.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FilterColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView borderCircle;

  @NonNull
  public final ImageView colorCircle;

  /**
   * Refers to the same object as rootView, so changes made through it act on the whole layout
   * root.
   */
  @NonNull
  public final RelativeLayout colorRootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextViewB2b name;

  private FilterColorItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView borderCircle,
      @NonNull ImageView colorCircle, @NonNull RelativeLayout colorRootView,
      @NonNull FrameLayout imageContainer, @NonNull TextViewB2b name) {
    this.rootView = rootView;
    this.borderCircle = borderCircle;
    this.colorCircle = colorCircle;
    this.colorRootView = colorRootView;
    this.imageContainer = imageContainer;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.filter_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterColorItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id; for example, a missing name
    // means border_circle, color_circle and imageContainer were found and the message ends in
    // id/name.
    missingId: {
      id = R.id.border_circle;
      ImageView borderCircle = ViewBindings.findChildViewById(rootView, id);
      if (borderCircle == null) {
        break missingId;
      }

      id = R.id.color_circle;
      ImageView colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it needs no null check and leaves id
      // unchanged; a root of another class throws ClassCastException here, before the remaining
      // lookups.
      RelativeLayout colorRootView = (RelativeLayout) rootView;

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewB2b name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView and colorRootView are the same instance, so both constructor arguments point to
      // one view.
      return new FilterColorItemBinding((RelativeLayout) rootView, borderCircle, colorCircle,
          colorRootView, imageContainer, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
