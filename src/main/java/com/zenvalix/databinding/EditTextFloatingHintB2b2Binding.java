/*
 * Binds the edit_text_floating_hint_b2b2 layout: a RelativeLayout root holding a custom edit text
 * and two custom text views, reached through final public fields. inflate produces the root and
 * calls bind. bind looks up the edit text, show_hide and tv_error in that order, stopping at the
 * first one that is absent. Unlike the b2b variant below, this layout has no TextInputLayout hint,
 * so none is required.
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
import com.zenvalix.util.ui.editText.EditTextB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class EditTextFloatingHintB2b2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextB2b editText;

  @NonNull
  public final TextViewB2b showHide;

  @NonNull
  public final TextViewB2b tvError;

  private EditTextFloatingHintB2b2Binding(@NonNull RelativeLayout rootView,
      @NonNull EditTextB2b editText, @NonNull TextViewB2b showHide, @NonNull TextViewB2b tvError) {
    this.rootView = rootView;
    this.editText = editText;
    this.showHide = showHide;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextFloatingHintB2b2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextFloatingHintB2b2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root that bind needs, not parent;
    // when attaching, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.edit_text_floating_hint_b2b2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextFloatingHintB2b2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: if edit_text is found but show_hide is not, the second check breaks with id equal
    // to R.id.show_hide. tv_error is never looked up, and the throw names show_hide.
    missingId: {
      id = R.id.edit_text;
      EditTextB2b editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.show_hide;
      TextViewB2b showHide = ViewBindings.findChildViewById(rootView, id);
      if (showHide == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextViewB2b tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new EditTextFloatingHintB2b2Binding((RelativeLayout) rootView, editText, showHide,
          tvError);
    }
    // getResourceName converts the failing numeric id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
