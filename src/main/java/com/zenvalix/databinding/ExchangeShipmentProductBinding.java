/*
 * Wraps the inflated exchange_shipment_product layout, whose root is a RelativeLayout, and holds a
 * typed reference to each of its fifteen required child views. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up every child by id in a fixed order, stops at the
 * first one it cannot find and throws, and otherwise hands all references to the private
 * constructor. The object keeps no state beyond these final references, so callers read views
 * through its fields and get the tree for a container or adapter through getRoot.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the layout root
 * through getRoot.
 */
public final class ExchangeShipmentProductBinding implements ViewBinding {
  /**
   * The layout root is kept private and is reached only through getRoot, which returns it with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b buttonSizeTable;

  @NonNull
  public final LinearLayout exchangeContainer;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextViewB2b internationalSize;

  @NonNull
  public final TextViewB2b producerSize;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final LinearLayout productInfo;

  @NonNull
  public final TextViewB2b size;

  /**
   * Typed as a plain TextView, unlike its sibling text fields, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView sizeDescription;

  @NonNull
  public final AppCompatSpinner sizeSpinner;

  @NonNull
  public final TextViewB2b tvChooseSize;

  @NonNull
  public final TextViewB2b tvProductCode;

  @NonNull
  public final TextViewB2b tvProductColor;

  @NonNull
  public final TextViewB2b tvProductTitle;

  @NonNull
  public final TextViewB2b unificationText;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null; the parameter
   * order must match the call in bind, or views end up in the wrong fields.
   */
  private ExchangeShipmentProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b buttonSizeTable, @NonNull LinearLayout exchangeContainer,
      @NonNull ImageView imgProduct, @NonNull TextViewB2b internationalSize,
      @NonNull TextViewB2b producerSize, @NonNull LinearLayout productContainer,
      @NonNull LinearLayout productInfo, @NonNull TextViewB2b size,
      @NonNull TextView sizeDescription, @NonNull AppCompatSpinner sizeSpinner,
      @NonNull TextViewB2b tvChooseSize, @NonNull TextViewB2b tvProductCode,
      @NonNull TextViewB2b tvProductColor, @NonNull TextViewB2b tvProductTitle,
      @NonNull TextViewB2b unificationText) {
    this.rootView = rootView;
    this.buttonSizeTable = buttonSizeTable;
    this.exchangeContainer = exchangeContainer;
    this.imgProduct = imgProduct;
    this.internationalSize = internationalSize;
    this.producerSize = producerSize;
    this.productContainer = productContainer;
    this.productInfo = productInfo;
    this.size = size;
    this.sizeDescription = sizeDescription;
    this.sizeSpinner = sizeSpinner;
    this.tvChooseSize = tvChooseSize;
    this.tvProductCode = tvProductCode;
    this.tvProductColor = tvProductColor;
    this.tvProductTitle = tvProductTitle;
    this.unificationText = unificationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeShipmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because when it is true parent is used
   * for addView.
   */
  @NonNull
  public static ExchangeShipmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent while parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.exchange_shipment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every required child, or this method throws
   * before returning.
   */
  @NonNull
  public static ExchangeShipmentProductBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // A lookup that returns null breaks out of this labeled block and skips the remaining lookups;
    // leaving the block normally never happens, because its end returns the new binding.
    missingId: {
      id = R.id.button_size_table;
      // findChildViewById is generic, so the result is cast to TextViewB2b on assignment; a view
      // of another class at this id throws ClassCastException instead of breaking out.
      TextViewB2b buttonSizeTable = ViewBindings.findChildViewById(rootView, id);
      if (buttonSizeTable == null) {
        break missingId;
      }

      id = R.id.exchange_container;
      LinearLayout exchangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeContainer == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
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

      id = R.id.product_container;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.product_info;
      LinearLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.size;
      TextViewB2b size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.size_description;
      TextView sizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (sizeDescription == null) {
        break missingId;
      }

      id = R.id.size_spinner;
      AppCompatSpinner sizeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sizeSpinner == null) {
        break missingId;
      }

      id = R.id.tv_choose_size;
      TextViewB2b tvChooseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSize == null) {
        break missingId;
      }

      id = R.id.tv_product_code;
      TextViewB2b tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tv_product_color;
      TextViewB2b tvProductColor = ViewBindings.findChildViewById(rootView, id);
      if (tvProductColor == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextViewB2b tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.unification_text;
      TextViewB2b unificationText = ViewBindings.findChildViewById(rootView, id);
      if (unificationText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every child lookup and only fails here with
      // ClassCastException.
      return new ExchangeShipmentProductBinding((RelativeLayout) rootView, buttonSizeTable,
          exchangeContainer, imgProduct, internationalSize, producerSize, productContainer,
          productInfo, size, sizeDescription, sizeSpinner, tvChooseSize, tvProductCode,
          tvProductColor, tvProductTitle, unificationText);
    }
    // getResourceName gives the package:type/entry form; for example, if tv_product_code is
    // missing, the eleven earlier lookups succeeded, id holds R.id.tv_product_code, and the
    // message ends in id/tv_product_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because later views are never looked up, so fixing
    // one missing id can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
