/*
 * Holds typed references to the views of the fragment_register layout, so callers do not repeat id
 * lookups. Either inflate overload builds the layout and hands its root to bind. Bind resolves
 * sixteen child views in a fixed order and passes them, with the root, to the private constructor.
 * Bind can also be called on a root inflated elsewhere. The fields are final, so a binding stays
 * tied to the one view tree it was built from, and a fresh inflation needs a fresh binding. An
 * absent id makes bind throw rather than return a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor from a lookup that
   * bind has already null-checked, so callers need no null checks before use.
   */
  @NonNull
  public final RecyclerView benefitsRv;

  @NonNull
  public final LinearLayout btnFacebookB2b;

  @NonNull
  public final TextViewB2b btnFacebookB2bClaim;

  @NonNull
  public final ButtonB2b btnFragmentRegister;

  @NonNull
  public final LinearLayout btnGoogle;

  @NonNull
  public final FrameLayout fragmentContainerRegister;

  @NonNull
  public final FrameLayout joinLoyalC;

  @NonNull
  public final TextViewB2b loginWithSocial;

  @NonNull
  public final EditTextFloatingHintB2b registerConfirmPasswordEditText;

  @NonNull
  public final EditTextFloatingHintB2b registerEmailEditText;

  @NonNull
  public final TextViewB2b registerErrorTxt;

  @NonNull
  public final EditTextFloatingHintB2b registerFirstNameEditText;

  @NonNull
  public final LinearLayout registerGenderContainer;

  @NonNull
  public final EditTextFloatingHintB2b registerPasswordEditText;

  @NonNull
  public final RecyclerView rvAgreement;

  @NonNull
  public final TextViewB2b tvLogin;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after all
   * sixteen lookups have succeeded.
   */
  private FragmentRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView benefitsRv, @NonNull LinearLayout btnFacebookB2b,
      @NonNull TextViewB2b btnFacebookB2bClaim, @NonNull ButtonB2b btnFragmentRegister,
      @NonNull LinearLayout btnGoogle, @NonNull FrameLayout fragmentContainerRegister,
      @NonNull FrameLayout joinLoyalC, @NonNull TextViewB2b loginWithSocial,
      @NonNull EditTextFloatingHintB2b registerConfirmPasswordEditText,
      @NonNull EditTextFloatingHintB2b registerEmailEditText, @NonNull TextViewB2b registerErrorTxt,
      @NonNull EditTextFloatingHintB2b registerFirstNameEditText,
      @NonNull LinearLayout registerGenderContainer,
      @NonNull EditTextFloatingHintB2b registerPasswordEditText, @NonNull RecyclerView rvAgreement,
      @NonNull TextViewB2b tvLogin) {
    this.rootView = rootView;
    this.benefitsRv = benefitsRv;
    this.btnFacebookB2b = btnFacebookB2b;
    this.btnFacebookB2bClaim = btnFacebookB2bClaim;
    this.btnFragmentRegister = btnFragmentRegister;
    this.btnGoogle = btnGoogle;
    this.fragmentContainerRegister = fragmentContainerRegister;
    this.joinLoyalC = joinLoyalC;
    this.loginWithSocial = loginWithSocial;
    this.registerConfirmPasswordEditText = registerConfirmPasswordEditText;
    this.registerEmailEditText = registerEmailEditText;
    this.registerErrorTxt = registerErrorTxt;
    this.registerFirstNameEditText = registerFirstNameEditText;
    this.registerGenderContainer = registerGenderContainer;
    this.registerPasswordEditText = registerPasswordEditText;
    this.rvAgreement = rvAgreement;
    this.tvLogin = tvLogin;
  }

  /**
   * Returns the view that bind received; after inflate with attachToParent true, this is the newly
   * added child, not the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; attaching it is left to the caller.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. Inflating
    // with attach true would return the parent, while bind needs the layout's own root. The parent
    // is still passed so the root's layout params fit it.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // A true flag needs a non-null parent; parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If benefits_rv and tv_login were
      // both absent, the exception would name only benefits_rv, since the first failure stops the
      // search.
      id = R.id.benefits_rv;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when the id is absent or rootView is not a ViewGroup.
      RecyclerView benefitsRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRv == null) {
        break missingId;
      }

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

      id = R.id.btn_fragment_register;
      ButtonB2b btnFragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnFragmentRegister == null) {
        break missingId;
      }

      id = R.id.btn_google;
      LinearLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.fragment_container_register;
      FrameLayout fragmentContainerRegister = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerRegister == null) {
        break missingId;
      }

      id = R.id.join_loyal_c;
      FrameLayout joinLoyalC = ViewBindings.findChildViewById(rootView, id);
      if (joinLoyalC == null) {
        break missingId;
      }

      id = R.id.login_with_social;
      TextViewB2b loginWithSocial = ViewBindings.findChildViewById(rootView, id);
      if (loginWithSocial == null) {
        break missingId;
      }

      id = R.id.register_confirm_password_edit_text;
      EditTextFloatingHintB2b registerConfirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.register_email_edit_text;
      EditTextFloatingHintB2b registerEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailEditText == null) {
        break missingId;
      }

      id = R.id.register_error_txt;
      TextViewB2b registerErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerErrorTxt == null) {
        break missingId;
      }

      id = R.id.register_first_name_edit_text;
      EditTextFloatingHintB2b registerFirstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.register_gender_container;
      LinearLayout registerGenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerGenderContainer == null) {
        break missingId;
      }

      id = R.id.register_password_edit_text;
      EditTextFloatingHintB2b registerPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordEditText == null) {
        break missingId;
      }

      id = R.id.rv_agreement;
      RecyclerView rvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextViewB2b tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of another type throws
      // ClassCastException here even though every child was found.
      return new FragmentRegisterBinding((RelativeLayout) rootView, benefitsRv, btnFacebookB2b,
          btnFacebookB2bClaim, btnFragmentRegister, btnGoogle, fragmentContainerRegister,
          joinLoyalC, loginWithSocial, registerConfirmPasswordEditText, registerEmailEditText,
          registerErrorTxt, registerFirstNameEditText, registerGenderContainer,
          registerPasswordEditText, rvAgreement, tvLogin);
    }
    // Reached only through a break, with id holding the first absent view. getResourceName turns
    // the number into a readable name of the form package:id/entry, for example one ending in
    // id/register_email_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout missing any required view fails at bind time
    // rather than later, at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
