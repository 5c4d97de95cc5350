/*
 * Binds the fragment_edit_email layout to typed fields so callers can reach its views without
 * doing their own id lookups. Either inflate overload reads the layout and hands its root to bind.
 * bind looks up each required child by id and builds the object through the private constructor
 * only when all four are found. If a child is missing, bind throws a NullPointerException naming
 * that id, so a finished binding never holds a null field.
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
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentEditEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextFloatingHintB2b etNewEmail;

  @NonNull
  public final EditTextFloatingHintB2b etPassword;

  @NonNull
  public final ButtonB2b saveButton;

  @NonNull
  public final TextViewB2b tvErrorEditPassword;

  private FragmentEditEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextFloatingHintB2b etNewEmail, @NonNull EditTextFloatingHintB2b etPassword,
      @NonNull ButtonB2b saveButton, @NonNull TextViewB2b tvErrorEditPassword) {
    this.rootView = rootView;
    this.etNewEmail = etNewEmail;
    this.etPassword = etPassword;
    this.saveButton = saveButton;
    this.tvErrorEditPassword = tvErrorEditPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand only when
    // attachToParent is true. Passing parent still lets the inflater build layout parameters for
    // it. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // pointing at the first missing view. For example, with both et_password and saveButton
    // absent, the message names et_password.
    missingId: {
      id = R.id.et_new_email;
      EditTextFloatingHintB2b etNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (etNewEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditTextFloatingHintB2b etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonB2b saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_error_edit_password;
      TextViewB2b tvErrorEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEditPassword == null) {
        break missingId;
      }

      // The root of the layout must be a RelativeLayout, or this cast throws a ClassCastException.
      return new FragmentEditEmailBinding((RelativeLayout) rootView, etNewEmail, etPassword,
          saveButton, tvErrorEditPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
