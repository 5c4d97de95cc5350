/*
 * Holds typed references to the views of the cart_list_item layout, so callers can reach each
 * child without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up all 22 child views by id in a fixed order and only then calls the private constructor,
 * so an instance exists only when every view was found. The root must be a FrameLayout, and
 * getRoot returns that same view so it can be placed in a list row or parent.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * The type Cart list item binding.
 */
public final class CartListItemBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is private and reached only through getRoot, as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor and is never null in a built
   * instance, because bind refuses any layout where a lookup fails; callers can use them without
   * null checks.
   */
  @NonNull
  public final LinearLayout cartItemContentView;

  @NonNull
  public final TextViewB2b cartItemDeleteButton;

  @NonNull
  public final ImageView cartPointsImage;

  @NonNull
  public final TextViewB2b color;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewB2b internationalSize;

  @NonNull
  public final TextViewB2b itemName;

  @NonNull
  public final LinearLayout itemNameC;

  @NonNull
  public final FrameLayout minusButton;

  @NonNull
  public final ProgressBar minusButtonProgress;

  @NonNull
  public final FrameLayout plusButton;

  @NonNull
  public final ProgressBar plusButtonProgress;

  @NonNull
  public final TextViewB2b points;

  @NonNull
  public final RelativeLayout priceContainer;

  @NonNull
  public final TextViewB2b priceNew;

  @NonNull
  public final TextViewB2b priceOld;

  @NonNull
  public final TextViewB2b producerSize;

  @NonNull
  public final TextViewB2b productCode;

  @NonNull
  public final TextViewB2b promoBottomText;

  @NonNull
  public final TextViewB2b promoLabel;

  @NonNull
  public final TextViewB2b quantity;

  @NonNull
  public final ImageView showDeleteOption;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * parameter order must match the call in bind, since many arguments share the TextViewB2b or
   * ImageView type and a swapped pair would still compile.
   */
  private CartListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cartItemContentView, @NonNull TextViewB2b cartItemDeleteButton,
      @NonNull ImageView cartPointsImage, @NonNull TextViewB2b color, @NonNull ImageView image,
      @NonNull TextViewB2b internationalSize, @NonNull TextViewB2b itemName,
      @NonNull LinearLayout itemNameC, @NonNull FrameLayout minusButton,
      @NonNull ProgressBar minusButtonProgress, @NonNull FrameLayout plusButton,
      @NonNull ProgressBar plusButtonProgress, @NonNull TextViewB2b points,
      @NonNull RelativeLayout priceContainer, @NonNull TextViewB2b priceNew,
      @NonNull TextViewB2b priceOld, @NonNull TextViewB2b producerSize,
      @NonNull TextViewB2b productCode, @NonNull TextViewB2b promoBottomText,
      @NonNull TextViewB2b promoLabel, @NonNull TextViewB2b quantity,
      @NonNull ImageView showDeleteOption) {
    this.rootView = rootView;
    this.cartItemContentView = cartItemContentView;
    this.cartItemDeleteButton = cartItemDeleteButton;
    this.cartPointsImage = cartPointsImage;
    this.color = color;
    this.image = image;
    this.internationalSize = internationalSize;
    this.itemName = itemName;
    this.itemNameC = itemNameC;
    this.minusButton = minusButton;
    this.minusButtonProgress = minusButtonProgress;
    this.plusButton = plusButton;
    this.plusButtonProgress = plusButtonProgress;
    this.points = points;
    this.priceContainer = priceContainer;
    this.priceNew = priceNew;
    this.priceOld = priceOld;
    this.producerSize = producerSize;
    this.productCode = productCode;
    this.promoBottomText = promoBottomText;
    this.promoLabel = promoLabel;
    this.quantity = quantity;
    this.showDeleteOption = showDeleteOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cart list item binding.
   *
   * @param inflater the inflater
   * @return the cart list item binding
   */
  @NonNull
  public static CartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cart list item binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the cart list item binding
   */
  @NonNull
  public static CartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // stops it from attaching, so the attach decision is made once, below.
    View root = inflater.inflate(R.layout.cart_list_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if the layout lacks a view, the exception is thrown
    // while root is already inside parent.
    return bind(root);
  }

  /**
   * Bind cart list item binding.
   *
   * @param rootView the root view
   * @return the cart list item binding
   */
  @NonNull
  public static CartListItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the constructor call and
    // falls through to the exception below.
    missingId: {
      id = R.id.cart_item_content_view;
      // findChildViewById searches below rootView and returns the result as the declared type; a
      // view with this id but of another class fails with a ClassCastException, not with the
      // missing-view error.
      LinearLayout cartItemContentView = ViewBindings.findChildViewById(rootView, id);
      if (cartItemContentView == null) {
        break missingId;
      }

      id = R.id.cart_item_delete_button;
      TextViewB2b cartItemDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (cartItemDeleteButton == null) {
        break missingId;
      }

      id = R.id.cart_points_image;
      ImageView cartPointsImage = ViewBindings.findChildViewById(rootView, id);
      if (cartPointsImage == null) {
        break missingId;
      }

      id = R.id.color;
      TextViewB2b color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.international_size;
      TextViewB2b internationalSize = ViewBindings.findChildViewById(rootView, id);
      if (internationalSize == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextViewB2b itemName = ViewBindings.findChildViewById(rootView, id);
      // For example, if item_name is absent, the first six lookups succeed, id becomes
      // R.id.item_name, and the break skips the remaining 15 lookups, so the message names
      // item_name.
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_name_c;
      LinearLayout itemNameC = ViewBindings.findChildViewById(rootView, id);
      if (itemNameC == null) {
        break missingId;
      }

      id = R.id.minus_button;
      FrameLayout minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.minus_button_progress;
      ProgressBar minusButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (minusButtonProgress == null) {
        break missingId;
      }

      id = R.id.plus_button;
      FrameLayout plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.plus_button_progress;
      ProgressBar plusButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (plusButtonProgress == null) {
        break missingId;
      }

      id = R.id.points;
      TextViewB2b points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.price_container;
      RelativeLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_new;
      TextViewB2b priceNew = ViewBindings.findChildViewById(rootView, id);
      if (priceNew == null) {
        break missingId;
      }

      id = R.id.price_old;
      TextViewB2b priceOld = ViewBindings.findChildViewById(rootView, id);
      if (priceOld == null) {
        break missingId;
      }

      id = R.id.producer_size;
      TextViewB2b producerSize = ViewBindings.findChildViewById(rootView, id);
      if (producerSize == null) {
        break missingId;
      }

      id = R.id.productCode;
      TextViewB2b productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
        break missingId;
      }

      id = R.id.promo_bottom_text;
      TextViewB2b promoBottomText = ViewBindings.findChildViewById(rootView, id);
      if (promoBottomText == null) {
        break missingId;
      }

      id = R.id.promo_label;
      TextViewB2b promoLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoLabel == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextViewB2b quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.show_delete_option;
      ImageView showDeleteOption = ViewBindings.findChildViewById(rootView, id);
      if (showDeleteOption == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null; the cast throws a ClassCastException
      // if the root of the layout is not a FrameLayout.
      return new CartListItemBinding((FrameLayout) rootView, cartItemContentView,
          cartItemDeleteButton, cartPointsImage, color, image, internationalSize, itemName, itemNameC,
          minusButton, minusButtonProgress, plusButton, plusButtonProgress, points, priceContainer,
          priceNew, priceOld, producerSize, productCode, promoBottomText, promoLabel, quantity,
          showDeleteOption);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports that the inflated layout and this binding disagree, and no
    // binding is built in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
