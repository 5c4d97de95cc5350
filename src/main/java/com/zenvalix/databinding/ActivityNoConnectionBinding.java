/*
 * Holds typed references to the activity_no_connection layout: a RelativeLayout root with a
 * TextViewB2b text and an AppCompatButton named refresh. Both inflate overloads pass the inflated
 * root to bind, which looks up no_net_text, then refresh. It builds the binding when both are
 * found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ActivityNoConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b noNetText;

  @NonNull
  public final AppCompatButton refresh;

  private ActivityNoConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b noNetText, @NonNull AppCompatButton refresh) {
    this.rootView = rootView;
    this.noNetText = noNetText;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container to build its layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; if attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // no_net_text is checked before refresh, so when both are missing only no_net_text is named.
      id = R.id.no_net_text;
      TextViewB2b noNetText = ViewBindings.findChildViewById(rootView, id);
      if (noNetText == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes last, so it fails with ClassCastException only after
      // both children were found.
      return new ActivityNoConnectionBinding((RelativeLayout) rootView, noNetText, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
