/*
 * Wraps a view tree inflated from R.layout.fragment_product_reviews, whose root is a
 * NestedScrollView, and holds typed references to seventeen views found beneath that root by
 * resource ID. Both inflate overloads inflate the layout and pass the result to bind. bind can
 * also be called directly on a view inflated some other way. bind looks up every required ID in a
 * fixed order and builds the instance only when all of them are found; otherwise it throws, naming
 * the first ID it could not find. The fields are final, so the references are resolved once and
 * are not refreshed if the view tree later changes.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentProductReviewsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a NestedScrollView rather than a plain View. bind
   * casts the root it receives to this type, so a layout with any other root type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the view found under R.id.product_reviews_stars. Underscored IDs become camel-case field
   * names, while IDs such as progressOk are used exactly as written.
   */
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
   * Private, so the only way to get an instance is through bind, which supplies views that were
   * all found non-null in the same tree.
   */
  private FragmentProductReviewsBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView list,
      @NonNull RatingBar productReviewsStars, @NonNull ProgressBar progressOk,
      @NonNull ProgressBar progressTooLarge, @NonNull ProgressBar progressTooSmall,
      @NonNull LinearLayout ratingContainer, @NonNull LinearLayout ratingDescContainer,
      @NonNull LinearLayout ratingFullContainer, @NonNull View space,
      @NonNull TextViewB2b textOk, @NonNull TextViewB2b textRating, @NonNull TextViewB2b textTitle,
      @NonNull TextViewB2b textTooLarge, @NonNull TextViewB2b textTooSmall,
      @NonNull TextViewB2b textView, @NonNull TextViewB2b textView2, @NonNull TextViewB2b textView3) {
    this.rootView = rootView;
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
  public NestedScrollView getRoot() {
    // Returns the same root object that was given to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML have nothing to be resolved
    // against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the inflater builds layout params for
    // the root from it. Attaching happens separately below, and only on request.
    View root = inflater.inflate(R.layout.fragment_product_reviews, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument overload always
    // passes false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an ID is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup. When a lookup returns null and the break leaves this
    // labelled block, id still names the view that was missing, and no later lookups are
    // attempted.
    missingId: {
      id = R.id.list;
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

      // Reached only when all seventeen lookups returned a view.
      return new FragmentProductReviewsBinding((NestedScrollView) rootView, list,
          productReviewsStars, progressOk, progressTooLarge, progressTooSmall, ratingContainer,
          ratingDescContainer, ratingFullContainer, space, textOk, textRating, textTitle,
          textTooLarge, textTooSmall, textView, textView2, textView3);
    }
    // Example: if R.id.textOk is absent, the first nine lookups pass, id holds R.id.textOk, and
    // the message ends with that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException. Note that getResourceName itself throws if id is not a
    // known resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
