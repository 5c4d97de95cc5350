/*
 * Binds a rating item that holds a RatingBar for the stars and a plain TextView for the total,
 * under a LinearLayout root. inflate builds the view and calls bind. bind looks up the star bar
 * first, then the total text, and throws on the first one absent, so a returned binding has every
 * field set.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class ProductDetailsRecyclerItemRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar productRatingStars;

  @NonNull
  public final TextView tvProductTotalRating;

  private ProductDetailsRecyclerItemRatingBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar productRatingStars, @NonNull TextView tvProductTotalRating) {
    this.rootView = rootView;
    this.productRatingStars = productRatingStars;
    this.tvProductTotalRating = tvProductTotalRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsRecyclerItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsRecyclerItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root. The parent only
    // supplies layout params unless attachToParent asks for addView, and then the parent must not
    // be null.
    View root = inflater.inflate(R.layout.product_details_recycler_item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsRecyclerItemRatingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block keeps the id of the failed lookup; if
    // product_rating_stars is absent, the second lookup never runs.
    missingId: {
      id = R.id.product_rating_stars;
      RatingBar productRatingStars = ViewBindings.findChildViewById(rootView, id);
      if (productRatingStars == null) {
        break missingId;
      }

      id = R.id.tv_product_total_rating;
      TextView tvProductTotalRating = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotalRating == null) {
        break missingId;
      }

      return new ProductDetailsRecyclerItemRatingBinding((LinearLayout) rootView, productRatingStars,
          tvProductTotalRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
