/*
 * Binds the view_holder_model_size layout, which exposes the same pair of fields, textLabel and
 * textValue, as the details binding and looks them up with the same IDs. A returned binding always
 * carries both views; otherwise bind throws, naming the first missing ID.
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

public final class ViewHolderModelSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b textLabel;

  @NonNull
  public final TextViewB2b textValue;

  private ViewHolderModelSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b textLabel, @NonNull TextViewB2b textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderModelSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderModelSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflated root but is not attached to by the inflater.
    // The later addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_model_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderModelSizeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.textLabel;
      TextViewB2b textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextViewB2b textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The LinearLayout cast then decides whether the
      // root type fits, throwing ClassCastException if it does not.
      return new ViewHolderModelSizeBinding((LinearLayout) rootView, textLabel, textValue);
    }
    // id holds R.id.textLabel or R.id.textValue, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
