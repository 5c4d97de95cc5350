package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * The type Cart hot deal title view holder binding.
 */
public final class CartHotDealTitleViewHolderBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so any other
   * root type makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b name;

  @NonNull
  public final TextViewB2b timer;

  private CartHotDealTitleViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b name, @NonNull TextViewB2b timer) {
    this.rootView = rootView;
    this.name = name;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cart hot deal title view holder binding.
   *
   * @param inflater the inflater
   * @return the cart hot deal title view holder binding
   */
  @NonNull
  public static CartHotDealTitleViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout params of the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cart hot deal title view holder binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the cart hot deal title view holder binding
   */
  @NonNull
  public static CartHotDealTitleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false and adds the view by hand afterwards. This keeps
    // the returned root the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.cart_hot_deal_title_view_holder, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cart hot deal title view holder binding.
   *
   * @param rootView the root view
   * @return the cart hot deal title view holder binding
   */
  @NonNull
  public static CartHotDealTitleViewHolderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After the labelled block exits, it names the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.name;
      TextViewB2b name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        // Checks run in field order, so name is reported before timer when both are missing.
        break missingId;
      }

      id = R.id.timer;
      TextViewB2b timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new CartHotDealTitleViewHolderBinding((RelativeLayout) rootView, name, timer);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in the resources of
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
