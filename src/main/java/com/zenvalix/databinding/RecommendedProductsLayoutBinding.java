/*
 * Gives typed access to the views of the recommended_products_layout layout. The inflate overloads
 * build the view tree and hand it to bind, which looks up the RecyclerView and the title and wraps
 * them, with the root, in a holder whose fields are all final. The constructor is private, so
 * every instance goes through bind, and a returned binding always has all its fields set.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class RecommendedProductsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both from the one root view. A change
   * made through either reference touches the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout recommendationProductsSection;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextViewB2b tvTitle;

  private RecommendedProductsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout recommendationProductsSection, @NonNull RecyclerView rvProducts,
      @NonNull TextViewB2b tvTitle) {
    this.rootView = rootView;
    this.recommendationProductsSection = recommendationProductsSection;
    this.rvProducts = rvProducts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false lets parent supply layout params while the attach step
    // below stays under this method's control. Passing attachToParent true requires a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.recommended_products_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedProductsLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a RelativeLayout, and it does so
    // before any child lookup runs.
    RelativeLayout recommendationProductsSection = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewB2b tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecommendedProductsLayoutBinding((RelativeLayout) rootView,
          recommendationProductsSection, rvProducts, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
