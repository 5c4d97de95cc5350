/*
 * Binds the checkout master layout, whose root holds a separator line, a checkout progress bar and
 * a step pager. bind casts the root first, then looks up the three children by ID, and throws with
 * the first ID it cannot find. inflate creates the view tree and feeds it to bind, so both entry
 * points end in the same checks.
 */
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
import com.zenvalix.util.ui.viewPager.StepViewPager;
import com.zenvalix.view.CheckoutStateProgressBarB2b;

public final class FragmentCheckoutMasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the private rootView, exposed publicly as root, because bind passes its one
   * cast root for both.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final CheckoutStateProgressBarB2b stateProgressBar;

  @NonNull
  public final StepViewPager viewpagerOrder;

  private FragmentCheckoutMasterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull View separatorLine,
      @NonNull CheckoutStateProgressBarB2b stateProgressBar,
      @NonNull StepViewPager viewpagerOrder) {
    this.rootView = rootView;
    this.root = root;
    this.separatorLine = separatorLine;
    this.stateProgressBar = stateProgressBar;
    this.viewpagerOrder = viewpagerOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; attaching is done separately and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_checkout_master, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutMasterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the view whose descendants are searched, so it cannot be found by
      // findChildViewById and is cast instead. Casting before any lookup means a root of the wrong
      // type fails with a ClassCastException before any missing child is reported.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.separator_line;
      // Looked up as a plain View, so any widget class with this ID is accepted.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.state_progress_bar;
      CheckoutStateProgressBarB2b stateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stateProgressBar == null) {
        break missingId;
      }

      id = R.id.viewpager_order;
      StepViewPager viewpagerOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerOrder == null) {
        break missingId;
      }

      return new FragmentCheckoutMasterBinding((RelativeLayout) rootView, rootView2, separatorLine,
          stateProgressBar, viewpagerOrder);
    }
    // id holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
