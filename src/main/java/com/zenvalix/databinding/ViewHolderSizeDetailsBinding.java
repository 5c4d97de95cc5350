/*
 * Gives typed access to the view_holder_size_details layout: a LinearLayout root with two required
 * text children, textLabel and textValue. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up textLabel first, then textValue, and builds the holder only when
 * both exist. Otherwise bind throws NullPointerException naming the first id it could not find.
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

public final class ViewHolderSizeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b textLabel;

  @NonNull
  public final TextViewB2b textValue;

  private ViewHolderSizeDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderSizeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself while still taking
    // layout params from the parent. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_holder_size_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSizeDetailsBinding bind(@NonNull View rootView) {
    // Leaving this block means a required child view was not found.
    int id;
    // id is set just before each lookup. If textLabel is missing, the message names textLabel and
    // textValue is never searched.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewHolderSizeDetailsBinding((LinearLayout) rootView, textLabel, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
