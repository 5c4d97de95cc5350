/*
 * Binds the add_to_cart_bar layout to typed fields, so callers can reach its price texts,
 * add-to-cart button, wishlist view, back arrow and image views without repeated lookups. Callers
 * get an instance in one of two ways: inflate builds the view tree and then delegates to bind, or
 * bind is called directly on a tree that already exists. bind resolves every child before it calls
 * the constructor, so a returned binding never holds a null field. A missing child aborts with an
 * exception instead.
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
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.zenvalix.view.AddToWishListView;

public final class AddToCartBarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which satisfies the ViewBinding contract with the narrower
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself into this field and does not
   * look it up by ID.
   */
  @NonNull
  public final LinearLayout addToCartBarView;

  @NonNull
  public final TextViewB2b addToCartButton;

  @NonNull
  public final LinearLayout addToCartButtonLayout;

  @NonNull
  public final AddToWishListView addToWishlistsmallbutton;

  @NonNull
  public final ImageView backArrowSecond;

  @NonNull
  public final RelativeLayout expandedContainer;

  @NonNull
  public final TextViewB2b productPrice;

  @NonNull
  public final TextViewB2b productPriceOld;

  @NonNull
  public final ImageView unavaiableImage;

  private AddToCartBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addToCartBarView, @NonNull TextViewB2b addToCartButton,
      @NonNull LinearLayout addToCartButtonLayout,
      @NonNull AddToWishListView addToWishlistsmallbutton, @NonNull ImageView backArrowSecond,
      @NonNull RelativeLayout expandedContainer, @NonNull TextViewB2b productPrice,
      @NonNull TextViewB2b productPriceOld, @NonNull ImageView unavaiableImage) {
    this.rootView = rootView;
    this.addToCartBarView = addToCartBarView;
    this.addToCartButton = addToCartButton;
    this.addToCartButtonLayout = addToCartButtonLayout;
    this.addToWishlistsmallbutton = addToWishlistsmallbutton;
    this.backArrowSecond = backArrowSecond;
    this.expandedContainer = expandedContainer;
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
  @UiThread
  public static AddToCartBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static AddToCartBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and handled by hand below. Passing parent still lets
    // the inflater build layout params that match the parent's type.
    View root = inflater.inflate(R.layout.add_to_cart_bar, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToCartBarBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The root must be a LinearLayout. Any other type makes this cast throw ClassCastException
      // before any child is checked.
      LinearLayout addToCartBarView = (LinearLayout) rootView;

      // Each step stores its ID in id before searching. When a search returns null, the break
      // leaves id holding that missing view's ID for the error message.
      id = R.id.add_to_cart_button;
      // findChildViewById searches the children below the root, not the root itself, and returns
      // null when nothing matches. A view with this ID but of another type fails the assignment
      // with ClassCastException.
      TextViewB2b addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_button_layout;
      LinearLayout addToCartButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButtonLayout == null) {
        break missingId;
      }

      id = R.id.add_to_wishlistsmallbutton;
      AddToWishListView addToWishlistsmallbutton = ViewBindings.findChildViewById(rootView, id);
      if (addToWishlistsmallbutton == null) {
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

      // Checks run in declaration order. If both product_price and unavaiableImage are absent,
      // only product_price is reported, because the first break ends the block.
      id = R.id.unavaiableImage;
      ImageView unavaiableImage = ViewBindings.findChildViewById(rootView, id);
      if (unavaiableImage == null) {
        break missingId;
      }

      return new AddToCartBarBinding((LinearLayout) rootView, addToCartBarView, addToCartButton,
          addToCartButtonLayout, addToWishlistsmallbutton, backArrowSecond, expandedContainer,
          productPrice, productPriceOld, unavaiableImage);
    }
    // Reached only through a break. It converts the numeric ID to its full resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
