/*
 * Binds the hot-deal coupon view holder layout: a title, a coupon name, a counts text, a progress
 * bar and two LinearLayout containers, all under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind resolves the six children in a fixed order and throws as soon as one is
 * missing, naming its id. A returned binding therefore has every public field non-null.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ProductHotDealCouponViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counts;

  @NonNull
  public final TextViewB2b couponName;

  @NonNull
  public final LinearLayout hotDealBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout summary;

  @NonNull
  public final TextViewB2b title;

  private ProductHotDealCouponViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counts, @NonNull TextViewB2b couponName,
      @NonNull LinearLayout hotDealBar, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout summary, @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.counts = counts;
    this.couponName = couponName;
    this.hotDealBar = hotDealBar;
    this.progressBar = progressBar;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHotDealCouponViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHotDealCouponViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same unattached inflation as the other bindings here; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_hot_deal_coupon_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductHotDealCouponViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which missing view is reported. If both counts and title are
    // absent, the break happens at counts, so only counts appears in the message.
    missingId: {
      id = R.id.counts;
      TextView counts = ViewBindings.findChildViewById(rootView, id);
      if (counts == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextViewB2b couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.hot_deal_bar;
      LinearLayout hotDealBar = ViewBindings.findChildViewById(rootView, id);
      if (hotDealBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.summary;
      LinearLayout summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The title id is resolved only among descendants of this root, so views with the same id in
      // other layouts are not picked up.
      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductHotDealCouponViewHolderBinding((LinearLayout) rootView, counts, couponName,
          hotDealBar, progressBar, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
