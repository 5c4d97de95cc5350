/*
 * Inflates the view_holder_product_recommendations layout and binds its root LinearLayout and one
 * RecyclerView. inflate hands the tree to bind, which finds recycler_recommendations by ID or
 * throws a NullPointerException with its resource name, so a returned binding always holds the
 * RecyclerView.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class ViewHolderProductRecommendationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerRecommendations;

  private ViewHolderProductRecommendationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerRecommendations) {
    this.rootView = rootView;
    this.recyclerRecommendations = recyclerRecommendations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater build layout params from it without
    // adding the view.
    View root = inflater.inflate(R.layout.view_holder_product_recommendations, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductRecommendationsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.recycler_recommendations;
      RecyclerView recyclerRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecommendations == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewHolderProductRecommendationsBinding((LinearLayout) rootView,
          recyclerRecommendations);
    }
    // Reached only after the break, with id holding R.id.recycler_recommendations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
