/*
 * Wraps the fragment_add_product_review layout. The factories either inflate that layout or take
 * an already inflated root, and hand it to bind. bind looks up each required child by id and
 * passes them to the private constructor, so any instance has all eight child fields filled.
 * Callers reach the button, text field, image, rating bar, spinner and three text views through
 * public final fields. The top-level RelativeLayout is held twice, in rootView_ and in the public
 * rootView field, and the two are always the same object.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentAddProductReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it from the same cast root view as the public rootView field,
   * so the two never differ.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ButtonB2b btnAddOpinion;

  @NonNull
  public final EditTextB2b etReviewDescription;

  @NonNull
  public final ImageView imgSendProductOpinion;

  @NonNull
  public final RatingBar rbSendAppOpinionRate;

  /**
   * Same object as rootView_. It is exposed as a field alongside the other views, and bind assigns
   * it from rootView2, which is the passed root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Spinner sendOpinionSpinner;

  @NonNull
  public final TextViewB2b tvOldPrice;

  @NonNull
  public final TextViewB2b tvPrice;

  @NonNull
  public final TextViewB2b tvSendProductOpinionItemName;

  private FragmentAddProductReviewBinding(@NonNull RelativeLayout rootView_,
      @NonNull ButtonB2b btnAddOpinion, @NonNull EditTextB2b etReviewDescription,
      @NonNull ImageView imgSendProductOpinion, @NonNull RatingBar rbSendAppOpinionRate,
      @NonNull RelativeLayout rootView, @NonNull Spinner sendOpinionSpinner,
      @NonNull TextViewB2b tvOldPrice, @NonNull TextViewB2b tvPrice,
      @NonNull TextViewB2b tvSendProductOpinionItemName) {
    this.rootView_ = rootView_;
    this.btnAddOpinion = btnAddOpinion;
    this.etReviewDescription = etReviewDescription;
    this.imgSendProductOpinion = imgSendProductOpinion;
    this.rbSendAppOpinionRate = rbSendAppOpinionRate;
    this.rootView = rootView;
    this.sendOpinionSpinner = sendOpinionSpinner;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvSendProductOpinionItemName = tvSendProductOpinionItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentAddProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root therefore gets no layout params from any
    // container until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Passing false stops inflate from attaching it, and the addView call below does that when
    // requested.
    View root = inflater.inflate(R.layout.fragment_add_product_review, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProductReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves id naming
    // the view that was missing. Checks run in field order and stop at the first miss. For
    // example, if both tv_old_price and tv_price are absent, only tv_old_price is reported.
    missingId: {
      id = R.id.btn_add_opinion;
      ButtonB2b btnAddOpinion = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOpinion == null) {
        break missingId;
      }

      id = R.id.et_review_description;
      EditTextB2b etReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (etReviewDescription == null) {
        break missingId;
      }

      id = R.id.img_send_product_opinion;
      ImageView imgSendProductOpinion = ViewBindings.findChildViewById(rootView, id);
      if (imgSendProductOpinion == null) {
        break missingId;
      }

      id = R.id.rb_send_app_opinion_rate;
      RatingBar rbSendAppOpinionRate = ViewBindings.findChildViewById(rootView, id);
      if (rbSendAppOpinionRate == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast directly. A root that is not a RelativeLayout
      // fails here with ClassCastException, before the remaining lookups run.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.send_opinion_spinner;
      Spinner sendOpinionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sendOpinionSpinner == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextViewB2b tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextViewB2b tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_send_product_opinion_item_name;
      TextViewB2b tvSendProductOpinionItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendProductOpinionItemName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast again for rootView_,
      // giving both root fields the same object.
      return new FragmentAddProductReviewBinding((RelativeLayout) rootView, btnAddOpinion,
          etReviewDescription, imgSendProductOpinion, rbSendAppOpinionRate, rootView2,
          sendOpinionSpinner, tvOldPrice, tvPrice, tvSendProductOpinionItemName);
    }
    // Turns the last id tried into its full resource name for the message, such as the name of
    // tv_price when that view is absent. Failure is an unchecked NullPointerException, never a
    // null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
