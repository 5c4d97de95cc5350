/*
 * Binds the item_wishlist layout: a RelativeLayout root with five required children, three
 * ImageView and two TextViewB2b views. Both inflate overloads inflate the layout and then call
 * bind. bind resolves each child by ID in a fixed order and builds the holder only if all five
 * exist. On the first miss it throws a NullPointerException naming that ID. The constructor is
 * private, so each instance comes through bind with non-null fields.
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

public final class ItemWishlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewB2b price;

  @NonNull
  public final TextViewB2b priceSale;

  @NonNull
  public final ImageView toCart;

  private ItemWishlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView image, @NonNull TextViewB2b price, @NonNull TextViewB2b priceSale,
      @NonNull ImageView toCart) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
    this.price = price;
    this.priceSale = priceSale;
    this.toCart = toCart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root is returned instead of parent. Attaching is then
    // optional and done separately, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported. For example, with both image and toCart
      // missing, image is named, because it is checked before toCart.
      ImageView delete = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        id = R.id.delete;
        break missingId;
      }
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }
      TextViewB2b price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        id = R.id.price;
        break missingId;
      }
      TextViewB2b priceSale = ViewBindings.findChildViewById(rootView, R.id.priceSale);
      if (priceSale == null) {
        id = R.id.priceSale;
        break missingId;
      }
      ImageView toCart = ViewBindings.findChildViewById(rootView, R.id.toCart);
      if (toCart == null) {
        id = R.id.toCart;
        break missingId;
      }
      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // all five children were found.
      return new ItemWishlistBinding((RelativeLayout) rootView, delete, image, price, priceSale,
          toCart);
    }
    // Reached only after a break. getResourceName yields the package:type/name form of the first
    // missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
