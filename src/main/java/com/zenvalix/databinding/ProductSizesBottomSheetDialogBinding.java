/*
 * Binds the product sizes bottom sheet: a NestedScrollView root holding a title, a sizes
 * container, a RecyclerView of sizes and an add-to-cart button inside its own layout. inflate
 * builds the tree and calls bind. bind resolves the five children in a fixed order and throws
 * naming the first missing id, so callers receive either every reference or an exception.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ProductSizesBottomSheetDialogBinding implements ViewBinding {
  /**
   * Declared as a NestedScrollView so getRoot returns the scroll container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextViewB2b addToCartButton;

  @NonNull
  public final LinearLayout addToCartButtonLayout;

  @NonNull
  public final RecyclerView rvProductSizes;

  @NonNull
  public final LinearLayout sizes;

  @NonNull
  public final TextViewB2b tvTitle;

  private ProductSizesBottomSheetDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextViewB2b addToCartButton, @NonNull LinearLayout addToCartButtonLayout,
      @NonNull RecyclerView rvProductSizes, @NonNull LinearLayout sizes,
      @NonNull TextViewB2b tvTitle) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToCartButtonLayout = addToCartButtonLayout;
    this.rvProductSizes = rvProductSizes;
    this.sizes = sizes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSizesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSizesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the scroll view itself, which bind casts; with
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.product_sizes_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSizesBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order here decides which id is reported when several are missing; add_to_cart_button is
    // checked first, so if it is absent, any later gaps go unreported.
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

      id = R.id.rv_product_sizes;
      RecyclerView rvProductSizes = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSizes == null) {
        break missingId;
      }

      id = R.id.sizes;
      LinearLayout sizes = ViewBindings.findChildViewById(rootView, id);
      if (sizes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewB2b tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView; any other root type throws
      // ClassCastException after all lookups have passed.
      return new ProductSizesBottomSheetDialogBinding((NestedScrollView) rootView, addToCartButton,
          addToCartButtonLayout, rvProductSizes, sizes, tvTitle);
    }
    // getResourceName gives the id's full resource name for the message; if the id cannot be
    // resolved, Resources throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
