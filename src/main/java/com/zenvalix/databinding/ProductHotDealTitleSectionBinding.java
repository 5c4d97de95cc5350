/*
 * Binds the hot-deal title section, a RelativeLayout holding a name text and a timer text. inflate
 * creates the tree and hands it to bind, which finds name, then timer, and throws naming the first
 * one absent.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ProductHotDealTitleSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b name;

  @NonNull
  public final TextViewB2b timer;

  private ProductHotDealTitleSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b name, @NonNull TextViewB2b timer) {
    this.rootView = rootView;
    this.name = name;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHotDealTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHotDealTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the section root; a true attachToParent then
    // calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_hot_deal_title_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductHotDealTitleSectionBinding bind(@NonNull View rootView) {
    int id;
    // id carries the last attempted lookup into the error path; with name present and timer
    // missing, the message names timer.
    missingId: {
      id = R.id.name;
      TextViewB2b name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.timer;
      TextViewB2b timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; if it is not, a ClassCastException
      // is thrown.
      return new ProductHotDealTitleSectionBinding((RelativeLayout) rootView, name, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
