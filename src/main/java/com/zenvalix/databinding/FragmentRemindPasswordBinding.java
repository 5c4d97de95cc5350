/*
 * Holds typed references to the five child views of the fragment_remind_password layout, plus its
 * LinearLayout root. inflate builds the layout and passes the root to bind. Bind checks each id in
 * turn and builds the binding only when all five are present; otherwise it throws with the name of
 * the first absent id.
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
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentRemindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonB2b btnSendResetPass;

  @NonNull
  public final EditTextFloatingHintB2b etEmailResetPass;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imgSuccess;

  @NonNull
  public final TextViewB2b tvErrorResetPass;

  @NonNull
  public final TextViewB2b tvInfo;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private FragmentRemindPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonB2b btnSendResetPass, @NonNull EditTextFloatingHintB2b etEmailResetPass,
      @NonNull View imgSuccess, @NonNull TextViewB2b tvErrorResetPass,
      @NonNull TextViewB2b tvInfo) {
    this.rootView = rootView;
    this.btnSendResetPass = btnSendResetPass;
    this.etEmailResetPass = etEmailResetPass;
    this.imgSuccess = imgSuccess;
    this.tvErrorResetPass = tvErrorResetPass;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind gets the layout root; the inflater would return
    // the parent instead if asked to attach.
    View root = inflater.inflate(R.layout.fragment_remind_password, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_send_reset_pass;
      ButtonB2b btnSendResetPass = ViewBindings.findChildViewById(rootView, id);
      if (btnSendResetPass == null) {
        break missingId;
      }

      id = R.id.et_email_reset_pass;
      EditTextFloatingHintB2b etEmailResetPass = ViewBindings.findChildViewById(rootView, id);
      if (etEmailResetPass == null) {
        break missingId;
      }

      id = R.id.img_success;
      View imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tv_error_reset_pass;
      TextViewB2b tvErrorResetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorResetPass == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextViewB2b tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentRemindPasswordBinding((LinearLayout) rootView, btnSendResetPass,
          etEmailResetPass, imgSuccess, tvErrorResetPass, tvInfo);
    }
    // id still holds the first failed lookup, for example R.id.img_success if only that view were
    // absent, and becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
