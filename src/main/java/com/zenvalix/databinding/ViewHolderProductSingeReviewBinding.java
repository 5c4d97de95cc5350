/*
 * Binds the single review layout, giving typed access to the textName, textCity, textContent and
 * textHelpful text views, the rating bar, the like image and the containerHelpful layout. inflate
 * produces the view tree and delegates to bind. bind checks seven child ids in declaration order
 * and builds the holder only when all are present. The first absent id ends binding with a
 * NullPointerException that names it, and no partial holder is returned.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ViewHolderProductSingeReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerHelpful;

  @NonNull
  public final ImageView like;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextViewB2b textCity;

  @NonNull
  public final TextViewB2b textContent;

  @NonNull
  public final TextViewB2b textHelpful;

  @NonNull
  public final TextViewB2b textName;

  private ViewHolderProductSingeReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerHelpful, @NonNull ImageView like, @NonNull RatingBar rating,
      @NonNull TextViewB2b textCity, @NonNull TextViewB2b textContent,
      @NonNull TextViewB2b textHelpful, @NonNull TextViewB2b textName) {
    this.rootView = rootView;
    this.containerHelpful = containerHelpful;
    this.like = like;
    this.rating = rating;
    this.textCity = textCity;
    this.textContent = textContent;
    this.textHelpful = textHelpful;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductSingeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductSingeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than the parent.
    // Attaching happens through addView only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_holder_product_singe_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductSingeReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This lookup runs first, so if container_helpful is missing along with other ids, the error
      // names container_helpful.
      id = R.id.container_helpful;
      LinearLayout containerHelpful = ViewBindings.findChildViewById(rootView, id);
      if (containerHelpful == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.rating;
      // A view with id rating that is not a RatingBar fails with ClassCastException at this
      // assignment instead of reaching the missing-id message.
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextViewB2b textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextViewB2b textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_helpful;
      TextViewB2b textHelpful = ViewBindings.findChildViewById(rootView, id);
      if (textHelpful == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextViewB2b textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups succeeded.
      return new ViewHolderProductSingeReviewBinding((LinearLayout) rootView, containerHelpful,
          like, rating, textCity, textContent, textHelpful, textName);
    }
    // id still holds the failed lookup because each break leaves it unchanged. getResourceName
    // expands it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
