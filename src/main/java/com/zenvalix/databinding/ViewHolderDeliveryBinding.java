/*
 * Binds the view_holder_delivery layout, a RelativeLayout root holding one TextViewB2b named
 * delivery. Inflation always goes through bind, which checks that the single child exists before
 * the binding is built. As a result, the delivery field is never null on a returned object.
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

public final class ViewHolderDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b delivery;

  private ViewHolderDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b delivery) {
    this.rootView = rootView;
    this.delivery = delivery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is a separate step, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.delivery;
      TextViewB2b delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; getRoot relies on it to return the
      // narrower type.
      return new ViewHolderDeliveryBinding((RelativeLayout) rootView, delivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
