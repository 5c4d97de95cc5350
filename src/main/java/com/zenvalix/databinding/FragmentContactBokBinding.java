/*
 * Binds the layout fragment_contact_bok, which requires just one child, a FooterView. bind finds
 * it by ID and pairs it with the linear-layout root, or throws naming that ID if the footer is
 * absent. Both inflate methods end in bind.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.view.FooterView;

public final class FragmentContactBokBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterView footerView;

  /**
   * Private, so an instance is built only by bind after the footer lookup succeeds.
   */
  private FragmentContactBokBinding(@NonNull LinearLayout rootView,
      @NonNull FooterView footerView) {
    this.rootView = rootView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching happens separately, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_contact_bok, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBokBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any missing-view exception from this method always names footerView.
      id = R.id.footerView;
      FooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root is cast only after the footer is found, so a root that is not a LinearLayout
      // throws a ClassCastException here.
      return new FragmentContactBokBinding((LinearLayout) rootView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
