/*
 * Binds the seven child views of the simple_coupon_item_view layout to final fields: a title,
 * message, points input, red message, submit button, input container and divider. The inflate
 * overloads inflate that layout and pass its root to bind, and bind can also take a root inflated
 * elsewhere. Construction succeeds only after every lookup finds its view. Otherwise bind throws
 * with the first missing id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b2;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * Only bind creates instances, through the private constructor, so no binding exists with a null
 * view field.
 */
public final class SimpleCouponItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextViewB2b message;

  /**
   * Typed as EditTextFloatingHintB2b2, a different class from the EditTextFloatingHintB2b used for
   * post code input. The view with this id must be that type or a subclass, or the assignment from
   * the generic lookup throws ClassCastException.
   */
  @NonNull
  public final EditTextFloatingHintB2b2 pointsEditText;

  @NonNull
  public final TextViewB2b redMessageText;

  @NonNull
  public final ButtonB2b submit;

  @NonNull
  public final TextViewB2b title;

  private SimpleCouponItemViewBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull LinearLayout inputContainer, @NonNull TextViewB2b message,
      @NonNull EditTextFloatingHintB2b2 pointsEditText, @NonNull TextViewB2b redMessageText,
      @NonNull ButtonB2b submit, @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.divider = divider;
    this.inputContainer = inputContainer;
    this.message = message;
    this.pointsEditText = pointsEditText;
    this.redMessageText = redMessageText;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCouponItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCouponItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand afterwards so bind
    // always gets the item root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.simple_coupon_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from divider to title. For example, a layout lacking both message and submit fails
   * on message, the earlier of the two, and submit is never checked.
   */
  @NonNull
  public static SimpleCouponItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextViewB2b message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.points_edit_text;
      EditTextFloatingHintB2b2 pointsEditText = ViewBindings.findChildViewById(rootView, id);
      if (pointsEditText == null) {
        break missingId;
      }

      id = R.id.red_message_text;
      TextViewB2b redMessageText = ViewBindings.findChildViewById(rootView, id);
      if (redMessageText == null) {
        break missingId;
      }

      id = R.id.submit;
      ButtonB2b submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the bound root is another view
      // type.
      return new SimpleCouponItemViewBinding((RelativeLayout) rootView, divider, inputContainer,
          message, pointsEditText, redMessageText, submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
