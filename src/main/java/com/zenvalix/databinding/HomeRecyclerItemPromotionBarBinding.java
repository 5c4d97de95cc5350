/*
 * Wraps the promotion bar row: a LinearLayout root holding a button text and two text views, one
 * of them a timer. Callers inflate the layout or pass in an existing view to bind, which looks up
 * each child by id and gives back a binding whose public fields point at those views. If any child
 * is missing, no binding is built and bind throws.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class HomeRecyclerItemPromotionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b btnPromotionBar;

  @NonNull
  public final TextViewB2b tvHomepagePromotionBar;

  @NonNull
  public final TextViewB2b tvHomepagePromotionBarTimer;

  private HomeRecyclerItemPromotionBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b btnPromotionBar, @NonNull TextViewB2b tvHomepagePromotionBar,
      @NonNull TextViewB2b tvHomepagePromotionBarTimer) {
    this.rootView = rootView;
    this.btnPromotionBar = btnPromotionBar;
    this.tvHomepagePromotionBar = tvHomepagePromotionBar;
    this.tvHomepagePromotionBarTimer = tvHomepagePromotionBarTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerItemPromotionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerItemPromotionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Adding to parent is a separate step, so the
    // returned view is always this layout's own root.
    View root = inflater.inflate(R.layout.home_recycler_item_promotion_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerItemPromotionBarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup being tried, so a break from any of the three null
    // checks leaves the id of the first missing view for the error message below.
    missingId: {
      id = R.id.btn_promotion_bar;
      // findChildViewById searches the views under rootView, so a child that is not inside this
      // layout is treated as missing.
      TextViewB2b btnPromotionBar = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotionBar == null) {
        break missingId;
      }

      id = R.id.tv_homepage_promotion_bar;
      TextViewB2b tvHomepagePromotionBar = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepagePromotionBar == null) {
        break missingId;
      }

      id = R.id.tv_homepage_promotion_bar_timer;
      TextViewB2b tvHomepagePromotionBarTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepagePromotionBarTimer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new HomeRecyclerItemPromotionBarBinding((LinearLayout) rootView, btnPromotionBar,
          tvHomepagePromotionBar, tvHomepagePromotionBarTimer);
    }
    // The numeric id is turned into its resource name for the message. For example, if only
    // tv_homepage_promotion_bar_timer is absent, the exception names that id, because the two
    // earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
