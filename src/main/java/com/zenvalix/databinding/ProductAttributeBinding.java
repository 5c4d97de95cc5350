/*
 * Holds typed references to the name view and the value view of the product_attribute layout, so
 * callers do not repeat lookups. Either inflate overload builds the view tree and passes it to
 * bind, which finds both children by id and fails at once, naming the first one missing. bind can
 * also wrap a view tree that was inflated elsewhere.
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
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ProductAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b productParamName;

  @NonNull
  public final TextViewB2b productParamValue;

  private ProductAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b productParamName, @NonNull TextViewB2b productParamValue) {
    this.rootView = rootView;
    this.productParamName = productParamName;
    this.productParamValue = productParamValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, and bind
    // needs that root; the parent still supplies layout params. The later addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAttributeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight to the error path while id still holds the
    // id that failed; if product_param_name is found but product_param_value is not, the message
    // names product_param_value.
    missingId: {
      id = R.id.product_param_name;
      TextViewB2b productParamName = ViewBindings.findChildViewById(rootView, id);
      if (productParamName == null) {
        break missingId;
      }

      id = R.id.product_param_value;
      TextViewB2b productParamValue = ViewBindings.findChildViewById(rootView, id);
      if (productParamValue == null) {
        break missingId;
      }

      return new ProductAttributeBinding((LinearLayout) rootView, productParamName,
          productParamValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
