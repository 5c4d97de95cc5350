/*
 * Holds typed references to the review_single_item layout: its LinearLayout root, two TextViews,
 * an ImageView and a RatingBar. inflate builds the tree and passes it to bind. bind resolves the
 * four children in order before creating the holder, throwing on the first id it cannot find.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class ReviewSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView nicknameCity;

  @NonNull
  public final RatingBar totalRattingStars;

  private ReviewSingleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView imgProduct, @NonNull TextView nicknameCity,
      @NonNull RatingBar totalRattingStars) {
    this.rootView = rootView;
    this.description = description;
    this.imgProduct = imgProduct;
    this.nicknameCity = nicknameCity;
    this.totalRattingStars = totalRattingStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and its
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSingleItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path below can name the exact missing id. For example,
    // if description exists but img_product does not, the message names img_product.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.nickname_city;
      TextView nicknameCity = ViewBindings.findChildViewById(rootView, id);
      if (nicknameCity == null) {
        break missingId;
      }

      id = R.id.total_ratting_stars;
      RatingBar totalRattingStars = ViewBindings.findChildViewById(rootView, id);
      if (totalRattingStars == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here,
      // after all four lookups pass.
      return new ReviewSingleItemBinding((LinearLayout) rootView, description, imgProduct,
          nicknameCity, totalRattingStars);
    }
    // A missing child is reported as a NullPointerException carrying the id's resource name, never
    // as a null field in the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
