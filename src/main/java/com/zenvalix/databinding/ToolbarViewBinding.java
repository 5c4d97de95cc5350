/*
 * Binds the toolbar_view layout, exposing ten child views: three ToolbarItemView entries, two
 * ImageViews, two TextViewB2b views, two LinearLayouts and a nested RelativeLayout. inflate hands
 * the root to bind, which looks up the ids one after another in field order and builds the object
 * only once all ten are found. A missing id stops the lookups at once and throws, so no instance
 * exists with a null field.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.zenvalix.view.toolbar.ToolbarItemView;

public final class ToolbarViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout only after every lookup
   * succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ToolbarItemView cartItem;

  @NonNull
  public final ImageView drawerArrow;

  @NonNull
  public final TextViewB2b extraButton;

  @NonNull
  public final ToolbarItemView filtersItem;

  @NonNull
  public final ImageView homeButton;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextViewB2b title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ToolbarItemView wishlistItem;

  private ToolbarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull ToolbarItemView cartItem,
      @NonNull ImageView drawerArrow, @NonNull TextViewB2b extraButton,
      @NonNull ToolbarItemView filtersItem, @NonNull ImageView homeButton,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextViewB2b title,
      @NonNull LinearLayout titleContainer, @NonNull ToolbarItemView wishlistItem) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cartItem = cartItem;
    this.drawerArrow = drawerArrow;
    this.extraButton = extraButton;
    this.filtersItem = filtersItem;
    this.homeButton = homeButton;
    this.relativeLayout1 = relativeLayout1;
    this.title = title;
    this.titleContainer = titleContainer;
    this.wishlistItem = wishlistItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching is left to addView, which needs
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the resource id to report.
    int id;
    missingId: {
      // Lookups run in field order, from buttonsContainer to wishlist_item; only the first missing
      // id in that order is reported.
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cart_item;
      ToolbarItemView cartItem = ViewBindings.findChildViewById(rootView, id);
      if (cartItem == null) {
        break missingId;
      }

      id = R.id.drawer_arrow;
      ImageView drawerArrow = ViewBindings.findChildViewById(rootView, id);
      if (drawerArrow == null) {
        break missingId;
      }

      id = R.id.extraButton;
      TextViewB2b extraButton = ViewBindings.findChildViewById(rootView, id);
      if (extraButton == null) {
        break missingId;
      }

      id = R.id.filters_item;
      ToolbarItemView filtersItem = ViewBindings.findChildViewById(rootView, id);
      if (filtersItem == null) {
        break missingId;
      }

      id = R.id.home_button;
      ImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      // Matched among the root's children, so this is a nested RelativeLayout, not the root view.
      id = R.id.relative_layout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.wishlist_item;
      ToolbarItemView wishlistItem = ViewBindings.findChildViewById(rootView, id);
      if (wishlistItem == null) {
        break missingId;
      }

      // The cast of the root happens last, so a layout with a missing child reports that id before
      // any wrong root type is noticed.
      return new ToolbarViewBinding((RelativeLayout) rootView, buttonsContainer, cartItem,
          drawerArrow, extraButton, filtersItem, homeButton, relativeLayout1, title, titleContainer,
          wishlistItem);
    }
    // Example: if drawer_arrow and title are both missing, buttonsContainer and cart_item are
    // found, the lookup stops at drawer_arrow, and only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
