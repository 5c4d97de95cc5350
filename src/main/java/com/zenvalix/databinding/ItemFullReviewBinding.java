/*
 * Binds the item_full_review layout, a RelativeLayout root with a review title, a content text and
 * a RatingBar. inflate builds the views and calls bind, which looks up the three children by id
 * and throws naming the first one missing. The root is kept twice: in the private rootLayout
 * returned by getRoot, and in the public rootView field.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ItemFullReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextViewB2b content;

  @NonNull
  public final RatingBar productReviewsStars;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b tvReviewTitle;

  private ItemFullReviewBinding(@NonNull RelativeLayout rootLayout, @NonNull TextViewB2b content,
      @NonNull RatingBar productReviewsStars, @NonNull RelativeLayout rootView,
      @NonNull TextViewB2b tvReviewTitle) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.productReviewsStars = productReviewsStars;
    this.rootView = rootView;
    this.tvReviewTitle = tvReviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFullReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_full_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullReviewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // A missing content view exits first, so the message names content even if later views are
    // missing too.
    missingId: {
      id = R.id.content;
      TextViewB2b content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.product_reviews_stars;
      RatingBar productReviewsStars = ViewBindings.findChildViewById(rootView, id);
      if (productReviewsStars == null) {
        break missingId;
      }

      // Cast from the root, not looked up, so the public rootView field and getRoot return the
      // same view. id stays R.id.product_reviews_stars across this step.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tv_review_title;
      TextViewB2b tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      // The first argument and rootView1 are the same object cast twice.
      return new ItemFullReviewBinding((RelativeLayout) rootView, content, productReviewsStars,
          rootView1, tvReviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
