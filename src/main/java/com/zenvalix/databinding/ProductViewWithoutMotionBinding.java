/*
 * Binds the product_view_without_motion screen layout and exposes its buttons, cart and wishlist
 * views, guidelines, loader, scroll container and list as typed fields. Inflation and binding
 * follow one path: inflate builds the view tree, then bind resolves thirteen children by id in a
 * fixed order and stops at the first absent one. The private constructor only stores the results.
 * The root ConstraintLayout is held twice, once as rootView for getRoot and again as motionLayout.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.zenvalix.view.AddToWishListView;
import com.zenvalix.view.CartView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProductViewWithoutMotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewB2b addToCartButton;

  @NonNull
  public final AddToWishListView addToWishlist;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Guideline barrierGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final CartView cartView;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final Guideline galleryImageSizeGuideline;

  @NonNull
  public final ProgressBar loader;

  /**
   * This is the same object as the root. bind assigns it from rootView rather than searching for
   * it, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Declared as a plain View, so callers get no widget-specific methods and must cast if the
   * layout puts a subclass here.
   */
  @NonNull
  public final View topBarView;

  @NonNull
  public final Guideline topGuideline;

  private ProductViewWithoutMotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewB2b addToCartButton, @NonNull AddToWishListView addToWishlist,
      @NonNull ImageView backButton, @NonNull Guideline barrierGuideline,
      @NonNull Guideline bottomGuideline, @NonNull CartView cartView,
      @NonNull CircleImageView circleImage, @NonNull Guideline galleryImageSizeGuideline,
      @NonNull ProgressBar loader, @NonNull ConstraintLayout motionLayout,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView recycler,
      @NonNull View topBarView, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToWishlist = addToWishlist;
    this.backButton = backButton;
    this.barrierGuideline = barrierGuideline;
    this.bottomGuideline = bottomGuideline;
    this.cartView = cartView;
    this.circleImage = circleImage;
    this.galleryImageSizeGuideline = galleryImageSizeGuideline;
    this.loader = loader;
    this.motionLayout = motionLayout;
    this.nestedScroll = nestedScroll;
    this.recycler = recycler;
    this.topBarView = topBarView;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewWithoutMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewWithoutMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the view is added
    // afterwards, which needs a non-null parent. The single-argument overload passes null and
    // false, so nothing is attached.
    View root = inflater.inflate(R.layout.product_view_without_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewWithoutMotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding that view's id. For
    // example, if back_button is absent while add_to_cart_button and add_to_wishlist are found, id
    // is left at R.id.back_button. The exception then names that id even if later views are
    // missing too.
    missingId: {
      id = R.id.add_to_cart_button;
      // findChildViewById has a generic return type, so the cast happens at this assignment. A
      // view of another type under this id fails with ClassCastException rather than returning
      // null.
      TextViewB2b addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.add_to_wishlist;
      AddToWishListView addToWishlist = ViewBindings.findChildViewById(rootView, id);
      if (addToWishlist == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barrier_guideline;
      Guideline barrierGuideline = ViewBindings.findChildViewById(rootView, id);
      if (barrierGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.cart_view;
      CartView cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.circle_image;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.gallery_image_size_guideline;
      Guideline galleryImageSizeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageSizeGuideline == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so this step cannot break the block. The cast
      // fails with ClassCastException if the root is another type.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. rootView and motionLayout are passed as
      // the same object.
      return new ProductViewWithoutMotionBinding((ConstraintLayout) rootView, addToCartButton,
          addToWishlist, backButton, barrierGuideline, bottomGuideline, cartView, circleImage,
          galleryImageSizeGuideline, loader, motionLayout, nestedScroll, recycler, topBarView,
          topGuideline);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so for a missing back
    // button the message ends in id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
