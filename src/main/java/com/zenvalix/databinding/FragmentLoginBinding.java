/*
 * Binds the fragment_login layout to typed fields: two text inputs, several buttons and text
 * views, and a FrameLayout container. inflate creates the view tree, optionally adds it to a
 * parent, and hands it to bind. bind resolves every id under the root and builds the object only
 * if all of them are found, so no field of a returned binding is null. Otherwise it throws, naming
 * the first id that was not found.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * Holds only view references and no listeners or state; the caller owns the views and wires up
 * behaviour on them.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnFacebookB2b;

  @NonNull
  public final TextViewB2b btnFacebookB2bClaim;

  @NonNull
  public final LinearLayout btnGoogle;

  @NonNull
  public final ButtonB2b btnLogin;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextViewB2b loginWithSocial;

  @NonNull
  public final EditTextFloatingHintB2b signInEmail;

  @NonNull
  public final EditTextFloatingHintB2b signInPassword;

  @NonNull
  public final TextViewB2b tvForgotPassword;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnFacebookB2b, @NonNull TextViewB2b btnFacebookB2bClaim,
      @NonNull LinearLayout btnGoogle, @NonNull ButtonB2b btnLogin,
      @NonNull FrameLayout fragmentContainer, @NonNull TextViewB2b loginWithSocial,
      @NonNull EditTextFloatingHintB2b signInEmail,
      @NonNull EditTextFloatingHintB2b signInPassword, @NonNull TextViewB2b tvForgotPassword) {
    this.rootView = rootView;
    this.btnFacebookB2b = btnFacebookB2b;
    this.btnFacebookB2bClaim = btnFacebookB2bClaim;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.fragmentContainer = fragmentContainer;
    this.loginWithSocial = loginWithSocial;
    this.signInEmail = signInEmail;
    this.signInPassword = signInPassword;
    this.tvForgotPassword = tvForgotPassword;
  }

  /**
   * Returns the root that bind cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by hand on the next line, so
    // true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Also used directly by callers that inflate the tree themselves, for example through a
    // fragment's own view.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere inside jumps past the return to the throw, with id holding the failed
    // lookup.
    missingId: {
      // The target type is inferred from the variable; a view of a different class under this id
      // gives a ClassCastException, not the missing-id error.
      id = R.id.btn_facebook_b2b;
      LinearLayout btnFacebookB2b = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookB2b == null) {
        break missingId;
      }

      id = R.id.btn_facebook_b2b_claim;
      TextViewB2b btnFacebookB2bClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookB2bClaim == null) {
        break missingId;
      }

      id = R.id.btn_google;
      LinearLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ButtonB2b btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.login_with_social;
      TextViewB2b loginWithSocial = ViewBindings.findChildViewById(rootView, id);
      if (loginWithSocial == null) {
        break missingId;
      }

      // signInEmail and signInPassword have the same type, so swapped ids would not be caught by
      // any type check here.
      id = R.id.sign_in_email;
      EditTextFloatingHintB2b signInEmail = ViewBindings.findChildViewById(rootView, id);
      if (signInEmail == null) {
        break missingId;
      }

      id = R.id.sign_in_password;
      EditTextFloatingHintB2b signInPassword = ViewBindings.findChildViewById(rootView, id);
      if (signInPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextViewB2b tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; bind checks only the children by id.
      return new FragmentLoginBinding((RelativeLayout) rootView, btnFacebookB2b,
          btnFacebookB2bClaim, btnGoogle, btnLogin, fragmentContainer, loginWithSocial,
          signInEmail, signInPassword, tvForgotPassword);
    }
    // Example: if every lookup before fragment_container succeeds and that one returns null, id
    // equals R.id.fragment_container, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
