/*
 * Binds the view tree of R.layout.fragment_user_profile to typed fields for three text inputs, a
 * fragment container, a save button and an error label. The inflate overloads build the tree and
 * pass it to bind. bind checks the ids in a fixed order and either returns a complete binding or
 * throws for the first id it cannot find. The fields are final and set once, so a binding stays
 * tied to the one tree it was made from.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextFloatingHintB2b etFirstName;

  @NonNull
  public final EditTextFloatingHintB2b etLastName;

  @NonNull
  public final EditTextFloatingHintB2b etPhone;

  @NonNull
  public final FragmentContainerView genderFragment;

  @NonNull
  public final ButtonB2b saveButton;

  @NonNull
  public final TextViewB2b tvError;

  private FragmentUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextFloatingHintB2b etFirstName, @NonNull EditTextFloatingHintB2b etLastName,
      @NonNull EditTextFloatingHintB2b etPhone, @NonNull FragmentContainerView genderFragment,
      @NonNull ButtonB2b saveButton, @NonNull TextViewB2b tvError) {
    this.rootView = rootView;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.genderFragment = genderFragment;
    this.saveButton = saveButton;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while attachment stays under attachToParent;
    // if that flag is true with a null parent, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and the first one that returns null stops the rest;
    // for example, a layout missing both et_phone and tv_error reports only et_phone.
    missingId: {
      id = R.id.et_first_name;
      EditTextFloatingHintB2b etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditTextFloatingHintB2b etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditTextFloatingHintB2b etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Only the container view itself is bound here, as a FragmentContainerView.
      id = R.id.gender_fragment;
      FragmentContainerView genderFragment = ViewBindings.findChildViewById(rootView, id);
      if (genderFragment == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonB2b saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextViewB2b tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast needs the layout's root to be a
      // RelativeLayout.
      return new FragmentUserProfileBinding((RelativeLayout) rootView, etFirstName, etLastName,
          etPhone, genderFragment, saveButton, tvError);
    }
    // id still holds the failed lookup's id, because nothing changes it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
