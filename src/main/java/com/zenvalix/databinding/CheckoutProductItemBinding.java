/*
 * Wraps the checkout_product_item layout, a RelativeLayout holding product text and image views,
 * in an object whose public final fields point straight at each child view. Callers get an
 * instance from either inflate overload or from bind on a view that is already inflated, and both
 * inflate paths end in bind. bind finds all eleven children by ID and hands them to the private
 * constructor. The fields never change, so a new view tree needs a new binding, and a layout
 * lacking any listed ID fails in bind with an exception naming that ID.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class CheckoutProductItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b cartItemCode;

  @NonNull
  public final TextViewB2b cartItemColor;

  @NonNull
  public final TextViewB2b cartItemName;

  @NonNull
  public final TextViewB2b cartItemOldPrice;

  @NonNull
  public final TextViewB2b cartItemPoints;

  @NonNull
  public final ImageView cartPointsImage;

  @NonNull
  public final TextViewB2b cartPrice;

  @NonNull
  public final ImageView cartProductImage;

  @NonNull
  public final TextViewB2b cartQuantity;

  @NonNull
  public final TextViewB2b internationalSize;

  @NonNull
  public final TextViewB2b producerSize;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private CheckoutProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b cartItemCode, @NonNull TextViewB2b cartItemColor,
      @NonNull TextViewB2b cartItemName, @NonNull TextViewB2b cartItemOldPrice,
      @NonNull TextViewB2b cartItemPoints, @NonNull ImageView cartPointsImage,
      @NonNull TextViewB2b cartPrice, @NonNull ImageView cartProductImage,
      @NonNull TextViewB2b cartQuantity, @NonNull TextViewB2b internationalSize,
      @NonNull TextViewB2b producerSize) {
    this.rootView = rootView;
    this.cartItemCode = cartItemCode;
    this.cartItemColor = cartItemColor;
    this.cartItemName = cartItemName;
    this.cartItemOldPrice = cartItemOldPrice;
    this.cartItemPoints = cartItemPoints;
    this.cartPointsImage = cartPointsImage;
    this.cartPrice = cartPrice;
    this.cartProductImage = cartProductImage;
    this.cartQuantity = cartQuantity;
    this.internationalSize = internationalSize;
    this.producerSize = producerSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters for the root
    // while attachment waits for the explicit addView below. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.checkout_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutProductItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that was not found.
    // For example, if cart_item_code and cart_item_color are found but cart_item_name is not,
    // control leaves the block with id equal to R.id.cart_item_name.
    missingId: {
      id = R.id.cart_item_code;
      // findChildViewById searches beneath rootView and returns a generic View type. If a view
      // with this ID exists but is of another class, the assignment throws ClassCastException
      // instead of the missing-view error.
      TextViewB2b cartItemCode = ViewBindings.findChildViewById(rootView, id);
      if (cartItemCode == null) {
        break missingId;
      }

      id = R.id.cart_item_color;
      TextViewB2b cartItemColor = ViewBindings.findChildViewById(rootView, id);
      if (cartItemColor == null) {
        break missingId;
      }

      id = R.id.cart_item_name;
      TextViewB2b cartItemName = ViewBindings.findChildViewById(rootView, id);
      if (cartItemName == null) {
        break missingId;
      }

      id = R.id.cart_item_old_price;
      TextViewB2b cartItemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartItemOldPrice == null) {
        break missingId;
      }

      id = R.id.cart_item_points;
      TextViewB2b cartItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (cartItemPoints == null) {
        break missingId;
      }

      id = R.id.cart_points_image;
      ImageView cartPointsImage = ViewBindings.findChildViewById(rootView, id);
      if (cartPointsImage == null) {
        break missingId;
      }

      id = R.id.cart_price;
      TextViewB2b cartPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartPrice == null) {
        break missingId;
      }

      id = R.id.cart_product_image;
      ImageView cartProductImage = ViewBindings.findChildViewById(rootView, id);
      if (cartProductImage == null) {
        break missingId;
      }

      id = R.id.cart_quantity;
      TextViewB2b cartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cartQuantity == null) {
        break missingId;
      }

      id = R.id.international_size;
      TextViewB2b internationalSize = ViewBindings.findChildViewById(rootView, id);
      if (internationalSize == null) {
        break missingId;
      }

      id = R.id.producer_size;
      TextViewB2b producerSize = ViewBindings.findChildViewById(rootView, id);
      if (producerSize == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast also requires the root itself to
      // be a RelativeLayout.
      return new CheckoutProductItemBinding((RelativeLayout) rootView, cartItemCode, cartItemColor,
          cartItemName, cartItemOldPrice, cartItemPoints, cartPointsImage, cartPrice,
          cartProductImage, cartQuantity, internationalSize, producerSize);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like "<package>:id/cart_item_name" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
