/*
 * Exposes the views of the fragment_main_menu layout as typed final fields, among them a
 * RecyclerView, a RatingBar with a TextView beside it, and nested RelativeLayout sections. inflate
 * creates the tree and delegates to bind. bind checks the required ids one after another and
 * constructs the binding only when all are found. As a result, callers can use every field without
 * null checks, and a layout missing any id fails fast at bind time with the id's name.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * Nothing in this class changes after construction; it is a fixed set of references into one
 * inflated tree.
 */
public final class FragmentMainMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonB2b buttonLogin;

  /**
   * ekomi and topBar are RelativeLayout children found by id; they are distinct from the root,
   * which bind never looks up by id.
   */
  @NonNull
  public final RelativeLayout ekomi;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewB2b label;

  @NonNull
  public final ImageView menuSettings;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RatingBar stars;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextViewB2b tvMainMenuHelloText;

  @NonNull
  public final TextViewB2b warningRT;

  /**
   * Private, so every instance comes from bind with all lookups already checked.
   */
  private FragmentMainMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonB2b buttonLogin, @NonNull RelativeLayout ekomi, @NonNull ImageView image,
      @NonNull TextViewB2b label, @NonNull ImageView menuSettings, @NonNull TextView ratingValue,
      @NonNull RecyclerView rvMenu, @NonNull RatingBar stars, @NonNull RelativeLayout topBar,
      @NonNull TextViewB2b tvMainMenuHelloText, @NonNull TextViewB2b warningRT) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.ekomi = ekomi;
    this.image = image;
    this.label = label;
    this.menuSettings = menuSettings;
    this.ratingValue = ratingValue;
    this.rvMenu = rvMenu;
    this.stars = stars;
    this.topBar = topBar;
    this.tvMainMenuHelloText = tvMainMenuHelloText;
    this.warningRT = warningRT;
  }

  /**
   * Returns the root cast in bind, with its exact type kept for callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent container and without attaching.
   */
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; whether it receives the view is decided just
    // below.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    // A null parent combined with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search beneath rootView rather than matching the root itself, so the root needs no id
   * of its own.
   */
  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a single exit path that reports the current
    // id.
    missingId: {
      // Checks follow alphabetical order of the id names, from button_login to warningRT. If both
      // image and stars were missing, image would be the one reported.
      id = R.id.button_login;
      ButtonB2b buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.ekomi;
      RelativeLayout ekomi = ViewBindings.findChildViewById(rootView, id);
      if (ekomi == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewB2b label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      ImageView menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.rating_value;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The variable's type drives the generic cast, so a view under this id that is not a
      // RatingBar raises ClassCastException.
      id = R.id.stars;
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_hello_text;
      TextViewB2b tvMainMenuHelloText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuHelloText == null) {
        break missingId;
      }

      // Resource names are used exactly as declared, so this id keeps its mixed case, unlike the
      // others.
      id = R.id.warningRT;
      TextViewB2b warningRT = ViewBindings.findChildViewById(rootView, id);
      if (warningRT == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentMainMenuBinding((RelativeLayout) rootView, buttonLogin, ekomi, image,
          label, menuSettings, ratingValue, rvMenu, stars, topBar, tvMainMenuHelloText, warningRT);
    }
    // getResourceName turns the int id left from the failed lookup into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
