/*
 * Binds the item_add_to_cart layout, a LinearLayout root holding the add-to-cart button and its
 * layout, a wishlist view, price texts, a loading text, images and an expanded container. inflate
 * builds the views from the layout and passes the root to bind. bind resolves nine children by id
 * in a fixed order and stores them with the root in public final fields. priceContainer1 is the
 * root itself, not a child. A missing child ends the lookups, and bind throws a
 * NullPointerException that names the first absent id.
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
import com.zenvalix.view.AddToWishListView;

public final class ItemAddToCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b addToCartButton;

  @NonNull
  public final LinearLayout addToCartButtonLayout;

  @NonNull
  public final AddToWishListView addToWishListSmallButton;

  @NonNull
  public final ImageView backArrowSecond;

  @NonNull
  public final RelativeLayout expandedContainer;

  @NonNull
  public final TextViewB2b loading;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout priceContainer1;

  @NonNull
  public final TextViewB2b productPrice;

  @NonNull
  public final TextViewB2b productPriceOld;

  @NonNull
  public final ImageView unavaiableImage;

  private ItemAddToCartBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b addToCartButton, @NonNull LinearLayout addToCartButtonLayout,
      @NonNull AddToWishListView addToWishListSmallButton, @NonNull ImageView backArrowSecond,
      @NonNull RelativeLayout expandedContainer, @NonNull TextViewB2b loading,
      @NonNull LinearLayout priceContainer1, @NonNull TextViewB2b productPrice,
      @NonNull TextViewB2b productPriceOld, @NonNull ImageView unavaiableImage) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToCartButtonLayout = addToCartButtonLayout;
    this.addToWishListSmallButton = addToWishListSmallButton;
    this.backArrowSecond = backArrowSecond;
    this.expandedContainer = expandedContainer;
    this.loading = loading;
    this.priceContainer1 = priceContainer1;
    this.productPrice = productPrice;
    this.productPriceOld = productPriceOld;
    this.unavaiableImage = unavaiableImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that fit it.
    // Attaching is left to the branch below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddToCartBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // The lookups run in this order and stop at the first null. If both loading and product_price
    // were missing, only loading would be reported.
    missingId: {
      id = R.id.add_to_cart_button;
      TextViewB2b addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_button_layout;
      LinearLayout addToCartButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButtonLayout == null) {
        break missingId;
      }

      id = R.id.addToWishListSmallButton;
      AddToWishListView addToWishListSmallButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWishListSmallButton == null) {
        break missingId;
      }

      id = R.id.back_arrow_second;
      ImageView backArrowSecond = ViewBindings.findChildViewById(rootView, id);
      if (backArrowSecond == null) {
        break missingId;
      }

      id = R.id.expanded_container;
      RelativeLayout expandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      TextViewB2b loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // There is no id lookup here, so id keeps R.id.loading until the next assignment. This line
      // throws ClassCastException if the root is not a LinearLayout, and it is reached only after
      // the first six lookups succeed.
      LinearLayout priceContainer1 = (LinearLayout) rootView;

      id = R.id.product_price;
      TextViewB2b productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_old;
      TextViewB2b productPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (productPriceOld == null) {
        break missingId;
      }

      id = R.id.unavaiableImage;
      ImageView unavaiableImage = ViewBindings.findChildViewById(rootView, id);
      if (unavaiableImage == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through priceContainer1, as a named field, so
      // both refer to one view.
      return new ItemAddToCartBinding((LinearLayout) rootView, addToCartButton,
          addToCartButtonLayout, addToWishListSmallButton, backArrowSecond, expandedContainer,
          loading, priceContainer1, productPrice, productPriceOld, unavaiableImage);
    }
    // Reached only via break, with id holding the failing lookup's id, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
