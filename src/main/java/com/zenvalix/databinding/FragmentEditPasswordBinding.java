/*
 * Binds the fragment_edit_password layout: one field for the old-password entry, two for the new
 * password, plus a save button and an error text. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves all five children in a fixed order and returns a binding
 * only if each one exists. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;

public final class FragmentEditPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextFloatingHintB2b editPasswordNew1;

  @NonNull
  public final EditTextFloatingHintB2b editPasswordNew2;

  @NonNull
  public final EditTextFloatingHintB2b editPasswordOld;

  @NonNull
  public final ButtonB2b saveButton;

  /**
   * Declared as a plain TextView, so this layout may use any TextView subclass at
   * tv_error_edit_password without this field changing.
   */
  @NonNull
  public final TextView tvErrorEditPassword;

  private FragmentEditPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextFloatingHintB2b editPasswordNew1,
      @NonNull EditTextFloatingHintB2b editPasswordNew2,
      @NonNull EditTextFloatingHintB2b editPasswordOld, @NonNull ButtonB2b saveButton,
      @NonNull TextView tvErrorEditPassword) {
    this.rootView = rootView;
    this.editPasswordNew1 = editPasswordNew1;
    this.editPasswordNew2 = editPasswordNew2;
    this.editPasswordOld = editPasswordOld;
    this.saveButton = saveButton;
    this.tvErrorEditPassword = tvErrorEditPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent afterwards,
    // and only when the flag is true. A null parent is allowed only when the flag is false.
    View root = inflater.inflate(R.layout.fragment_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from edit_password_new1 through tv_error_edit_password. Each step sets id
    // first, so breaking out reports exactly the view that failed. With only edit_password_old
    // missing, the two new-password lookups succeed and the error names edit_password_old.
    missingId: {
      id = R.id.edit_password_new1;
      EditTextFloatingHintB2b editPasswordNew1 = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordNew1 == null) {
        break missingId;
      }

      id = R.id.edit_password_new2;
      EditTextFloatingHintB2b editPasswordNew2 = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordNew2 == null) {
        break missingId;
      }

      id = R.id.edit_password_old;
      EditTextFloatingHintB2b editPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordOld == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonB2b saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_error_edit_password;
      TextView tvErrorEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEditPassword == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout as the layout root; anything else throws a
      // ClassCastException instead of the missing-view error.
      return new FragmentEditPasswordBinding((RelativeLayout) rootView, editPasswordNew1,
          editPasswordNew2, editPasswordOld, saveButton, tvErrorEditPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which keeps the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
