/*
 * Binds the edit_text_floating_hint_b2b layout through final public fields: a custom edit text, a
 * Material TextInputLayout and two custom text views under a RelativeLayout root. inflate creates
 * the root and passes it to bind. bind checks four ids in a fixed order and constructs the holder
 * only when all are found; otherwise it throws naming the first id that is missing.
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
import com.google.android.material.textfield.TextInputLayout;

public final class EditTextFloatingHintB2bBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextB2b editText;

  /**
   * Material TextInputLayout with id R.id.hint. Requiring it is what separates this holder from
   * the b2b2 one, whose layout binds no such view.
   */
  @NonNull
  public final TextInputLayout hint;

  @NonNull
  public final TextViewB2b showHide;

  @NonNull
  public final TextViewB2b tvError;

  private EditTextFloatingHintB2bBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextB2b editText, @NonNull TextInputLayout hint, @NonNull TextViewB2b showHide,
      @NonNull TextViewB2b tvError) {
    this.rootView = rootView;
    this.editText = editText;
    this.hint = hint;
    this.showHide = showHide;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextFloatingHintB2bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextFloatingHintB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent, so bind receives the right
    // view; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_text_floating_hint_b2b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextFloatingHintB2bBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves id pointing at the failed lookup. For example, a layout that lacks
    // R.id.hint stops at the second check, and the message names hint.
    missingId: {
      id = R.id.edit_text;
      EditTextB2b editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.hint;
      TextInputLayout hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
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

      return new EditTextFloatingHintB2bBinding((RelativeLayout) rootView, editText, hint, showHide,
          tvError);
    }
    // The failing numeric id is mapped to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
