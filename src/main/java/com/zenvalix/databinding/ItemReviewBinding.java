/*
 * Wraps the item_review layout: a RelativeLayout root with a required content text view, a
 * RatingBar and a required title text view. Both inflate overloads inflate the layout and delegate
 * to bind. bind resolves the children by ID and throws on the first one that is missing. The root
 * is exposed twice: once through getRoot and once as the public rootView field.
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

public final class ItemReviewBinding implements ViewBinding {
  /**
   * Backs getRoot. The public field below is named rootView, so this private one carries a
   * trailing underscore to keep the names apart.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextViewB2b content;

  @NonNull
  public final RatingBar productReviewsStars;

  /**
   * Holds the same object as rootView_, because bind passes the one root view in both positions.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b tvReviewTitle;

  private ItemReviewBinding(@NonNull RelativeLayout rootView, @NonNull TextViewB2b content,
      @NonNull RatingBar productReviewsStars, @NonNull RelativeLayout rootView2,
      @NonNull TextViewB2b tvReviewTitle) {
    this.rootView_ = rootView;
    this.content = content;
    this.productReviewsStars = productReviewsStars;
    this.rootView = rootView2;
    this.tvReviewTitle = tvReviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      TextViewB2b content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      RatingBar productReviewsStars = ViewBindings.findChildViewById(rootView, R.id.product_reviews_stars);
      if (productReviewsStars == null) {
        id = R.id.product_reviews_stars;
        break missingId;
      }
      // This is a plain cast of the root, not a lookup, so it has no missing-view check. A
      // non-RelativeLayout root fails here with ClassCastException before tv_review_title is
      // checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;
      TextViewB2b tvReviewTitle = ViewBindings.findChildViewById(rootView, R.id.tv_review_title);
      if (tvReviewTitle == null) {
        id = R.id.tv_review_title;
        break missingId;
      }
      // The root appears twice in the arguments: first for getRoot and then as rootView2 for the
      // public rootView field.
      return new ItemReviewBinding((RelativeLayout) rootView, content, productReviewsStars,
          rootView2, tvReviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
