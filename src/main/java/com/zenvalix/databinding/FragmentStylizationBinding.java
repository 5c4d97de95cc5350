/*
 * Binds the fragment_stylization layout, a NestedScrollView root with four required children: an
 * AddToWishListView, an ImageView, a RecyclerView and a TextViewB2b. Both inflate methods reach
 * bind, which looks the ids up in a fixed order, casts the root and passes every view to the
 * private constructor. The references are final and taken once, so later changes to the tree are
 * not picked up. A missing child aborts binding with a NullPointerException naming its id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.zenvalix.view.AddToWishListView;

public final class FragmentStylizationBinding implements ViewBinding {
  /**
   * Private root, typed as the NestedScrollView that bind casts to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AddToWishListView fabAddAllProductsToWishlist;

  @NonNull
  public final ImageView mainImg;

  @NonNull
  public final RecyclerView rvProductsInstagramDetails;

  @NonNull
  public final TextViewB2b tvAddAllProductsToWishlist;

  /**
   * Private so that instances come only from bind, with every field non-null.
   */
  private FragmentStylizationBinding(@NonNull NestedScrollView rootView,
      @NonNull AddToWishListView fabAddAllProductsToWishlist, @NonNull ImageView mainImg,
      @NonNull RecyclerView rvProductsInstagramDetails,
      @NonNull TextViewB2b tvAddAllProductsToWishlist) {
    this.rootView = rootView;
    this.fabAddAllProductsToWishlist = fabAddAllProductsToWishlist;
    this.mainImg = mainImg;
    this.rvProductsInstagramDetails = rvProductsInstagramDetails;
    this.tvAddAllProductsToWishlist = tvAddAllProductsToWishlist;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStylizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStylizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this layout's root rather than the parent; attaching is
    // done by hand next and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stylization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStylizationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.fab_add_all_products_to_wishlist;
      AddToWishListView fabAddAllProductsToWishlist = ViewBindings.findChildViewById(rootView, id);
      if (fabAddAllProductsToWishlist == null) {
        break missingId;
      }

      id = R.id.mainImg;
      ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.rv_products_instagram_details;
      RecyclerView rvProductsInstagramDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsInstagramDetails == null) {
        break missingId;
      }

      id = R.id.tv_add_all_products_to_wishlist;
      TextViewB2b tvAddAllProductsToWishlist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAllProductsToWishlist == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a NestedScrollView.
      return new FragmentStylizationBinding((NestedScrollView) rootView, fabAddAllProductsToWishlist,
          mainImg, rvProductsInstagramDetails, tvAddAllProductsToWishlist);
    }
    // If fab_add_all_products_to_wishlist and mainImg resolve but rv_products_instagram_details
    // does not, that is the name reported, and the lookup of tv_add_all_products_to_wishlist never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
