/*
 * Gives typed access to the eleven named views of the activity_singin_new layout under a
 * RelativeLayout root: text views, an image view, several FrameLayout containers and two
 * LinearLayouts. Callers inflate through either overload, and both end in bind. bind checks the
 * views one by one in declaration order and either returns a fully populated binding or throws a
 * NullPointerException carrying the resource name of the first absent view. All fields are final
 * and non-null once construction succeeds, so code using the binding can read any of them without
 * null checks.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ActivitySinginNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout loginContainer;

  /**
   * Declared as RelativeLayout, so the view with this id must be one; a mismatched type shows up
   * as a ClassCastException when bind assigns it.
   */
  @NonNull
  public final RelativeLayout loginRegisterContainer;

  @NonNull
  public final TextViewB2b loginTv;

  @NonNull
  public final FrameLayout parentContainter;

  @NonNull
  public final FrameLayout registerContainer;

  @NonNull
  public final TextViewB2b registerTv;

  @NonNull
  public final FrameLayout socialContainter;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextViewB2b title;

  @NonNull
  public final LinearLayout topBar;

  private ActivitySinginNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull FrameLayout loginContainer,
      @NonNull RelativeLayout loginRegisterContainer, @NonNull TextViewB2b loginTv,
      @NonNull FrameLayout parentContainter, @NonNull FrameLayout registerContainer,
      @NonNull TextViewB2b registerTv, @NonNull FrameLayout socialContainter,
      @NonNull LinearLayout tabs, @NonNull TextViewB2b title, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.loginContainer = loginContainer;
    this.loginRegisterContainer = loginRegisterContainer;
    this.loginTv = loginTv;
    this.parentContainter = parentContainter;
    this.registerContainer = registerContainer;
    this.registerTv = registerTv;
    this.socialContainter = socialContainter;
    this.tabs = tabs;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root have no container to produce layout params,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root so bind searches the right tree. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_singin_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinginNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters, and the first null ends the
    // block with id still set to it. For example, if login_tv is absent, close_button,
    // login_container and login_register_container are found, the remaining seven lookups are
    // skipped, and the message names login_tv.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.login_container;
      FrameLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_register_container;
      RelativeLayout loginRegisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterContainer == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextViewB2b loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.parent_containter;
      FrameLayout parentContainter = ViewBindings.findChildViewById(rootView, id);
      if (parentContainter == null) {
        break missingId;
      }

      id = R.id.register_container;
      FrameLayout registerContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerContainer == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextViewB2b registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.social_containter;
      FrameLayout socialContainter = ViewBindings.findChildViewById(rootView, id);
      if (socialContainter == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Only reached once all eleven views were found; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivitySinginNewBinding((RelativeLayout) rootView, closeButton, loginContainer,
          loginRegisterContainer, loginTv, parentContainter, registerContainer, registerTv,
          socialContainter, tabs, title, topBar);
    }
    // Converts the failed numeric id to its resource name so the exception identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
