/*
 * Binds the facebook_login_modal layout: a RelativeLayout root with a ButtonB2b, an ImageView, a
 * RecyclerView and a TextViewB2b, all required. inflate builds the tree, and bind resolves the
 * four children in a fixed order, throwing on the first one missing. The binding then exposes them
 * only through final fields and getRoot.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FacebookLoginModalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonB2b doneButton;

  @NonNull
  public final ImageView logo;

  /**
   * Only located here; the caller must give it an adapter and a layout manager before it shows any
   * rows.
   */
  @NonNull
  public final RecyclerView rvAgreement;

  @NonNull
  public final TextViewB2b textMain;

  private FacebookLoginModalBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonB2b doneButton, @NonNull ImageView logo, @NonNull RecyclerView rvAgreement,
      @NonNull TextViewB2b textMain) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.logo = logo;
    this.rvAgreement = rvAgreement;
    this.textMain = textMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookLoginModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookLoginModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is what gets returned; attaching happens below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.facebook_login_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookLoginModalBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the failure path can name it; for example, if rv_agreement
    // is absent, doneButton and logo were found, the message ends in id/rv_agreement, and
    // text_main is never checked.
    missingId: {
      id = R.id.doneButton;
      ButtonB2b doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rv_agreement;
      RecyclerView rvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rvAgreement == null) {
        break missingId;
      }

      id = R.id.text_main;
      TextViewB2b textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // four children were found.
      return new FacebookLoginModalBinding((RelativeLayout) rootView, doneButton, logo, rvAgreement,
          textMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
