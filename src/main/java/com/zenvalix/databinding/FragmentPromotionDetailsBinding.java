/*
 * Holds typed references to fourteen views in the fragment_promotion_details layout, whose root is
 * a RelativeLayout. Both inflate overloads inflate that layout and delegate to bind, which also
 * accepts a view inflated by other means. bind resolves each ID in a fixed order and stops at the
 * first one not found, throwing with its resource name. Only when all fourteen are present does it
 * call the private constructor. Each field type must match the view class in the layout:
 * findChildViewById infers its return type from the assigned variable, so a mismatch fails with a
 * ClassCastException at that assignment.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentPromotionDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final TextViewB2b couponText;

  /**
   * Resolved from R.id.coupon_Title, with a capital T. If that ID is renamed in the layout, this
   * spelling in bind must be changed to match.
   */
  @NonNull
  public final TextViewB2b couponTitle;

  /**
   * Typed as a plain TextView, unlike the other text fields, to match what bind looks up under
   * R.id.desc.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView piggy;

  @NonNull
  public final LinearLayout segmentContainer;

  @NonNull
  public final TextViewB2b segmentName;

  @NonNull
  public final ButtonB2b showButton;

  @NonNull
  public final TextViewB2b text;

  @NonNull
  public final TextViewB2b title;

  /**
   * Private, so instances exist only after bind has found every view non-null.
   */
  private FragmentPromotionDetailsBinding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull ScrollView content, @NonNull LinearLayout couponContainer,
      @NonNull TextViewB2b couponText, @NonNull TextViewB2b couponTitle, @NonNull TextView desc,
      @NonNull ImageView image, @NonNull ProgressBar loadingView, @NonNull ImageView piggy,
      @NonNull LinearLayout segmentContainer, @NonNull TextViewB2b segmentName,
      @NonNull ButtonB2b showButton, @NonNull TextViewB2b text, @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.center = center;
    this.content = content;
    this.couponContainer = couponContainer;
    this.couponText = couponText;
    this.couponTitle = couponTitle;
    this.desc = desc;
    this.image = image;
    this.loadingView = loadingView;
    this.piggy = piggy;
    this.segmentContainer = segmentContainer;
    this.segmentName = segmentName;
    this.showButton = showButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, and the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. It is attached below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promotion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened, so a missing ID throws while the root stays attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. When a lookup yields null, the break lands after this
    // block with id still naming that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coupon_container;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.coupon_text;
      TextViewB2b couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      // This ID differs in case from the other IDs here. R.id constants are case-sensitive, so
      // coupon_title would be a different ID.
      id = R.id.coupon_Title;
      TextViewB2b couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.piggy;
      ImageView piggy = ViewBindings.findChildViewById(rootView, id);
      if (piggy == null) {
        break missingId;
      }

      id = R.id.segment_container;
      LinearLayout segmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentContainer == null) {
        break missingId;
      }

      id = R.id.segment_name;
      TextViewB2b segmentName = ViewBindings.findChildViewById(rootView, id);
      if (segmentName == null) {
        break missingId;
      }

      id = R.id.show_button;
      ButtonB2b showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewB2b text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have succeeded. The root cast fails with a
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentPromotionDetailsBinding((RelativeLayout) rootView, center, content,
          couponContainer, couponText, couponTitle, desc, image, loadingView, piggy,
          segmentContainer, segmentName, showButton, text, title);
    }
    // Example: if R.id.piggy is absent, the eight lookups from center through loading_view pass,
    // id holds R.id.piggy, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
