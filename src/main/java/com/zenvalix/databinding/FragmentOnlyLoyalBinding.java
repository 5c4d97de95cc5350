/*
 * Holds typed references to the views of the fragment_only_loyal layout so that callers avoid
 * repeated lookups. Each inflate overload builds the view tree and passes its root to bind. bind
 * finds every required child by id in a fixed order and hands them all to the private constructor.
 * bind can also be called on a view inflated elsewhere. A binding exists only when every child was
 * found and the root is a RelativeLayout, and its fields never change afterwards.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentOnlyLoyalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which callers use as the fragment's view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from bind's lookups, so none is
   * null on a constructed binding.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextViewB2b desc;

  @NonNull
  public final ButtonB2b join;

  @NonNull
  public final TextViewB2b label;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ButtonB2b login;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final TextViewB2b pointsText;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final TextViewB2b priceText;

  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final TextViewB2b returnText;

  @NonNull
  public final TextViewB2b title;

  /**
   * Private, so every instance comes through bind, which has already rejected null views.
   */
  private FragmentOnlyLoyalBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView content,
      @NonNull TextViewB2b desc, @NonNull ButtonB2b join, @NonNull TextViewB2b label,
      @NonNull ProgressBar loadingView, @NonNull ButtonB2b login,
      @NonNull LinearLayout loginContainer, @NonNull ImageView pointsIcon,
      @NonNull TextViewB2b pointsText, @NonNull ImageView priceIcon, @NonNull TextViewB2b priceText,
      @NonNull ImageView returnIcon, @NonNull TextViewB2b returnText,
      @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.join = join;
    this.label = label;
    this.loadingView = loadingView;
    this.login = login;
    this.loginContainer = loginContainer;
    this.pointsIcon = pointsIcon;
    this.pointsText = pointsText;
    this.priceIcon = priceIcon;
    this.priceText = priceText;
    this.returnIcon = returnIcon;
    this.returnText = returnText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout rather than View, so callers get the concrete root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentOnlyLoyalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params can be derived from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlyLoyalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent. A given parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_only_loyal, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlyLoyalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching. A break out of this labeled block
    // therefore leaves id holding the first missing view. Only that first absence is reported.
    missingId: {
      id = R.id.content;
      // The lookup's result is cast to the declared type, so an element of another type fails with
      // ClassCastException here rather than with a null.
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewB2b desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.join;
      ButtonB2b join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewB2b label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login;
      ButtonB2b login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.points_icon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.points_text;
      TextViewB2b pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.price_icon;
      ImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextViewB2b priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.return_icon;
      ImageView returnIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.return_text;
      TextViewB2b returnText = ViewBindings.findChildViewById(rootView, id);
      if (returnText == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentOnlyLoyalBinding((RelativeLayout) rootView, content, desc, join, label,
          loadingView, login, loginContainer, pointsIcon, pointsText, priceIcon, priceText,
          returnIcon, returnText, title);
    }
    // Example: if desc is absent, id still equals R.id.desc. getResourceName turns it into a name
    // of the form package:id/desc, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
