/*
 * Binds the product reviews layout and exposes its root ConstraintLayout and twenty-one child
 * views as final typed fields, among them a RatingBar, three ProgressBars and a RecyclerView.
 * inflate builds the view tree and hands it to bind. bind looks up each child id once in a fixed
 * order and constructs the holder only when every lookup succeeds. A single missing view aborts
 * the whole binding with a NullPointerException naming that id, so this class cannot bind a layout
 * variant that lacks any of these ids.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ViewHolderProductReviewsBinding implements ViewBinding {
  /**
   * Returned by getRoot; its ConstraintLayout type relies on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonShowMore;

  @NonNull
  public final LinearLayout ekomi;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewB2b label;

  /**
   * Only the reference is held; this class sets neither an adapter nor a layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RatingBar productReviewsStars;

  @NonNull
  public final ProgressBar progressOk;

  @NonNull
  public final ProgressBar progressTooLarge;

  @NonNull
  public final ProgressBar progressTooSmall;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final LinearLayout ratingDescContainer;

  @NonNull
  public final LinearLayout ratingFullContainer;

  /**
   * Typed as a plain View, so a view of any class carrying R.id.space satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextViewB2b textOk;

  @NonNull
  public final TextViewB2b textRating;

  @NonNull
  public final TextViewB2b textTitle;

  @NonNull
  public final TextViewB2b textTooLarge;

  @NonNull
  public final TextViewB2b textTooSmall;

  @NonNull
  public final TextViewB2b textView;

  @NonNull
  public final TextViewB2b textView2;

  @NonNull
  public final TextViewB2b textView3;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ViewHolderProductReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonShowMore, @NonNull LinearLayout ekomi, @NonNull ImageView image,
      @NonNull TextViewB2b label, @NonNull RecyclerView list,
      @NonNull RatingBar productReviewsStars, @NonNull ProgressBar progressOk,
      @NonNull ProgressBar progressTooLarge, @NonNull ProgressBar progressTooSmall,
      @NonNull LinearLayout ratingContainer, @NonNull LinearLayout ratingDescContainer,
      @NonNull LinearLayout ratingFullContainer, @NonNull View space, @NonNull TextViewB2b textOk,
      @NonNull TextViewB2b textRating, @NonNull TextViewB2b textTitle,
      @NonNull TextViewB2b textTooLarge, @NonNull TextViewB2b textTooSmall,
      @NonNull TextViewB2b textView, @NonNull TextViewB2b textView2, @NonNull TextViewB2b textView3) {
    this.rootView = rootView;
    this.buttonShowMore = buttonShowMore;
    this.ekomi = ekomi;
    this.image = image;
    this.label = label;
    this.list = list;
    this.productReviewsStars = productReviewsStars;
    this.progressOk = progressOk;
    this.progressTooLarge = progressTooLarge;
    this.progressTooSmall = progressTooSmall;
    this.ratingContainer = ratingContainer;
    this.ratingDescContainer = ratingDescContainer;
    this.ratingFullContainer = ratingFullContainer;
    this.space = space;
    this.textOk = textOk;
    this.textRating = textRating;
    this.textTitle = textTitle;
    this.textTooLarge = textTooLarge;
    this.textTooSmall = textTooSmall;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_holder_product_reviews, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductReviewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break jumps past the return to the throw below and leaves id at the failed lookup.
    // Passing all twenty-one checks returns from inside the block.
    missingId: {
      // The lookup order decides which id is reported. For example, if both button_show_more and
      // ekomi are absent, only button_show_more appears in the message.
      id = R.id.button_show_more;
      LinearLayout buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      id = R.id.ekomi;
      LinearLayout ekomi = ViewBindings.findChildViewById(rootView, id);
      if (ekomi == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewB2b label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.list;
      // The result type is inferred from the variable. A view with this id that is not a
      // RecyclerView therefore fails with ClassCastException at the assignment instead of reaching
      // the missing-view message.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.product_reviews_stars;
      RatingBar productReviewsStars = ViewBindings.findChildViewById(rootView, id);
      if (productReviewsStars == null) {
        break missingId;
      }

      id = R.id.progressOk;
      ProgressBar progressOk = ViewBindings.findChildViewById(rootView, id);
      if (progressOk == null) {
        break missingId;
      }

      id = R.id.progressTooLarge;
      ProgressBar progressTooLarge = ViewBindings.findChildViewById(rootView, id);
      if (progressTooLarge == null) {
        break missingId;
      }

      id = R.id.progressTooSmall;
      ProgressBar progressTooSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressTooSmall == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rating_desc_container;
      LinearLayout ratingDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescContainer == null) {
        break missingId;
      }

      id = R.id.rating_full_container;
      LinearLayout ratingFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingFullContainer == null) {
        break missingId;
      }

      id = R.id.space;
      // Any view class passes here, because the variable is typed View.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textOk;
      TextViewB2b textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.text_rating;
      TextViewB2b textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextViewB2b textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTooLarge;
      TextViewB2b textTooLarge = ViewBindings.findChildViewById(rootView, id);
      if (textTooLarge == null) {
        break missingId;
      }

      id = R.id.textTooSmall;
      TextViewB2b textTooSmall = ViewBindings.findChildViewById(rootView, id);
      if (textTooSmall == null) {
        break missingId;
      }

      id = R.id.textView;
      TextViewB2b textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextViewB2b textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextViewB2b textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException, even after all
      // children were found.
      return new ViewHolderProductReviewsBinding((ConstraintLayout) rootView, buttonShowMore, ekomi,
          image, label, list, productReviewsStars, progressOk, progressTooLarge, progressTooSmall,
          ratingContainer, ratingDescContainer, ratingFullContainer, space, textOk, textRating,
          textTitle, textTooLarge, textTooSmall, textView, textView2, textView3);
    }
    // getResourceName turns the failed id into its package:type/entry form. An id with no matching
    // resource raises Resources.NotFoundException instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
