/*
 * Binds the view tree of R.layout.hardsell_content, a LinearLayout root holding an icon and a
 * title. bind exposes the root twice, once as the private root returned by getRoot and once as the
 * public constainer field. It then looks up the two children in order and throws naming the first
 * one missing.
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

public final class HardsellContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewB2b title;

  private HardsellContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constainer, @NonNull ImageView icon,
      @NonNull TextViewB2b title) {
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
  public static HardsellContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardsellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding the root to it is left to the
    // attachToParent check.
    View root = inflater.inflate(R.layout.hardsell_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any lookup, so a root of another type fails with
   * ClassCastException even when icon and title are both present.
   */
  @NonNull
  public static HardsellContentBinding bind(@NonNull View rootView) {
    // The root view itself is the container
    LinearLayout constainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // constainer and the root argument are the same object, so changes made through either field
      // affect the same view.
      return new HardsellContentBinding((LinearLayout) rootView, constainer, icon, title);
    }
    // id holds R.id.icon or R.id.title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
