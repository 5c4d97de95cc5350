/*
 * Binds the search_item_product layout, a RelativeLayout root with a required ImageView imgProduct
 * and a TextViewB2b tvProductName. The root is exposed both by getRoot and as
 * searchedProductRootView. Inflation hands the root to bind, which finds the two children by ID
 * and throws a NullPointerException naming the first one absent.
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

public final class SearchItemProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Same object as rootView. It comes from casting the root, not from a lookup, so it never causes
   * a missing-view error.
   */
  @NonNull
  public final RelativeLayout searchedProductRootView;

  @NonNull
  public final TextViewB2b tvProductName;

  private SearchItemProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgProduct, @NonNull RelativeLayout searchedProductRootView,
      @NonNull TextViewB2b tvProductName) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.searchedProductRootView = searchedProductRootView;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the item root. addView handles
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.search_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // Sits between the two lookups but cannot break out. id still holds img_product here, and it
      // is replaced before the next possible break, so the error message stays accurate. A root
      // that is not a RelativeLayout throws ClassCastException at this cast, after img_product has
      // already been found.
      RelativeLayout searchedProductRootView = (RelativeLayout) rootView;

      id = R.id.tv_product_name;
      TextViewB2b tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only when both children exist. The root appears twice, as rootView and as
      // searchedProductRootView.
      return new SearchItemProductBinding((RelativeLayout) rootView, imgProduct,
          searchedProductRootView, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
