/*
 * Inflates the stylization_product layout and holds its ButtonB2b, its ImageView and three
 * TextViewB2b views as final fields for direct access. inflate passes the new root to bind, which
 * looks up each child by id in the order the fields are declared. It calls the private constructor
 * only when all five are found. Any absent id ends in a NullPointerException naming that id, so a
 * built instance never has a null field.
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
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class StylizationProductBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind casts the incoming view to RelativeLayout only after the
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonB2b btnAddToCartStylizationProduct;

  @NonNull
  public final ImageView imgStylizationProduct;

  @NonNull
  public final TextViewB2b tvOldPriceStylizationProduct;

  @NonNull
  public final TextViewB2b tvPriceStylizationProduct;

  @NonNull
  public final TextViewB2b tvProductName;

  private StylizationProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonB2b btnAddToCartStylizationProduct, @NonNull ImageView imgStylizationProduct,
      @NonNull TextViewB2b tvOldPriceStylizationProduct,
      @NonNull TextViewB2b tvPriceStylizationProduct, @NonNull TextViewB2b tvProductName) {
    this.rootView = rootView;
    this.btnAddToCartStylizationProduct = btnAddToCartStylizationProduct;
    this.imgStylizationProduct = imgStylizationProduct;
    this.tvOldPriceStylizationProduct = tvOldPriceStylizationProduct;
    this.tvPriceStylizationProduct = tvPriceStylizationProduct;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StylizationProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StylizationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; attaching, when
    // asked, happens through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.stylization_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StylizationProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the resource id to report.
    int id;
    missingId: {
      id = R.id.btn_add_to_cart_stylization_product;
      ButtonB2b btnAddToCartStylizationProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCartStylizationProduct == null) {
        break missingId;
      }

      id = R.id.img_stylization_product;
      ImageView imgStylizationProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgStylizationProduct == null) {
        break missingId;
      }

      id = R.id.tv_old_price_stylization_product;
      TextViewB2b tvOldPriceStylizationProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPriceStylizationProduct == null) {
        break missingId;
      }

      id = R.id.tv_price_stylization_product;
      TextViewB2b tvPriceStylizationProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStylizationProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextViewB2b tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only when all five views resolved; a layout whose root is not a RelativeLayout
      // fails at this cast with ClassCastException.
      return new StylizationProductBinding((RelativeLayout) rootView, btnAddToCartStylizationProduct,
          imgStylizationProduct, tvOldPriceStylizationProduct, tvPriceStylizationProduct,
          tvProductName);
    }
    // Example: with the button found but img_stylization_product missing, id is that image id, and
    // the three text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
