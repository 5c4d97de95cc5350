/*
 * Gives typed access to the wishlist_item layout: a FrameLayout root with seven required children
 * looked up by id, plus wishlistCardView. bind searches the children in a fixed order and builds
 * the holder only if every one is found. Both inflate overloads inflate the layout and pass the
 * root to bind. If any child is missing, bind throws NullPointerException naming the first id it
 * failed to find.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class WishlistItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView showDeleteOption;

  @NonNull
  public final ButtonB2b wishlistAddToCart;

  /**
   * Refers to the same FrameLayout as rootView, not a separate child, so changes made through
   * either field affect the same view.
   */
  @NonNull
  public final FrameLayout wishlistCardView;

  @NonNull
  public final RelativeLayout wishlistItemContentView;

  @NonNull
  public final TextViewB2b wishlistItemDeleteButton;

  @NonNull
  public final TextViewB2b wishlistItemPrice;

  @NonNull
  public final TextViewB2b wishlistItemTitle;

  @NonNull
  public final ImageView wishlistProductImage;

  @NonNull
  public final TextViewB2b wishlistSalePrice;

  private WishlistItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView showDeleteOption,
      @NonNull ButtonB2b wishlistAddToCart, @NonNull FrameLayout wishlistCardView,
      @NonNull RelativeLayout wishlistItemContentView,
      @NonNull TextViewB2b wishlistItemDeleteButton, @NonNull TextViewB2b wishlistItemPrice,
      @NonNull TextViewB2b wishlistItemTitle, @NonNull ImageView wishlistProductImage,
      @NonNull TextViewB2b wishlistSalePrice) {
    this.rootView = rootView;
    this.showDeleteOption = showDeleteOption;
    this.wishlistAddToCart = wishlistAddToCart;
    this.wishlistCardView = wishlistCardView;
    this.wishlistItemContentView = wishlistItemContentView;
    this.wishlistItemDeleteButton = wishlistItemDeleteButton;
    this.wishlistItemPrice = wishlistItemPrice;
    this.wishlistItemTitle = wishlistItemTitle;
    this.wishlistProductImage = wishlistProductImage;
    this.wishlistSalePrice = wishlistSalePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot is false so bind receives the item's
    // own root, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.wishlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistItemBinding bind(@NonNull View rootView) {
    // Leaving this block means a required child view was not found.
    int id;
    // The lookups run in this order: show_delete_option, wishlist_add_to_cart,
    // wishlist_item_content_view, wishlist_item_delete_button, wishlist_item_price,
    // wishlist_item_title, wishlist_product_image, wishlist_sale_price. The first null breaks out
    // with id still holding that id. For example, if only wishlist_item_price is absent, the first
    // four lookups succeed, id becomes wishlist_item_price, and the later three are never
    // searched.
    missingId: {
      id = R.id.show_delete_option;
      ImageView showDeleteOption = ViewBindings.findChildViewById(rootView, id);
      if (showDeleteOption == null) {
        break missingId;
      }

      id = R.id.wishlist_add_to_cart;
      ButtonB2b wishlistAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (wishlistAddToCart == null) {
        break missingId;
      }

      // No lookup is done for the card view: the root itself is used. This step never fails but
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout wishlistCardView = (FrameLayout) rootView;

      id = R.id.wishlist_item_content_view;
      RelativeLayout wishlistItemContentView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistItemContentView == null) {
        break missingId;
      }

      id = R.id.wishlist_item_delete_button;
      TextViewB2b wishlistItemDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistItemDeleteButton == null) {
        break missingId;
      }

      id = R.id.wishlist_item_price;
      TextViewB2b wishlistItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (wishlistItemPrice == null) {
        break missingId;
      }

      id = R.id.wishlist_item_title;
      TextViewB2b wishlistItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (wishlistItemTitle == null) {
        break missingId;
      }

      id = R.id.wishlist_product_image;
      ImageView wishlistProductImage = ViewBindings.findChildViewById(rootView, id);
      if (wishlistProductImage == null) {
        break missingId;
      }

      id = R.id.wishlist_sale_price;
      TextViewB2b wishlistSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (wishlistSalePrice == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as wishlistCardView, so both fields hold the
      // same view.
      return new WishlistItemBinding((FrameLayout) rootView, showDeleteOption, wishlistAddToCart,
          wishlistCardView, wishlistItemContentView, wishlistItemDeleteButton, wishlistItemPrice,
          wishlistItemTitle, wishlistProductImage, wishlistSalePrice);
    }
    // Reached only through a break, so id is the missing child's id. getResourceName gives it as
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
