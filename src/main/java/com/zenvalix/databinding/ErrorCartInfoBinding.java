/*
 * Binds the error_cart_info layout, a RelativeLayout root holding an info image and two custom
 * text views, through final public fields. inflate creates the root and passes it to bind. bind
 * resolves button, info and message in that order and constructs the holder only when all three
 * exist. Otherwise it throws, naming the first id not found.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ErrorCartInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named button but typed TextViewB2b. The view with this id in error_cart_info must be that
   * class, or the assignment in bind throws ClassCastException, even though dialog_list binds the
   * same id as a Button.
   */
  @NonNull
  public final TextViewB2b button;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextViewB2b message;

  private ErrorCartInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextViewB2b button,
      @NonNull ImageView info, @NonNull TextViewB2b message) {
    this.rootView = rootView;
    this.button = button;
    this.info = info;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorCartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorCartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root rather than parent; when attachToParent is
    // true, parent is attached manually and must be non-null.
    View root = inflater.inflate(R.layout.error_cart_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorCartInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: if button and info are present but message is missing, the third check breaks with
    // id equal to R.id.message, and the exception names message.
    missingId: {
      id = R.id.button;
      TextViewB2b button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.message;
      TextViewB2b message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ErrorCartInfoBinding((RelativeLayout) rootView, button, info, message);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
