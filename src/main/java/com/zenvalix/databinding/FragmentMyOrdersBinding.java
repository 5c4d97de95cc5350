/*
 * Binds the fragment_my_orders layout: a progress indicator, a list, and an included sub-layout
 * that gets its own binding object. bind finds the included view by id and hands it to
 * EmptyOrdersBinding.bind before checking the remaining views. Every field of a returned binding
 * is set; any missing id makes bind throw instead.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included layout rather than a plain View, so its child views
   * are reached through this object.
   */
  @NonNull
  public final EmptyOrdersBinding emptyOrders;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rvOrders;

  private FragmentMyOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyOrdersBinding emptyOrders, @NonNull ProgressBar loadingView,
      @NonNull RecyclerView rvOrders) {
    this.rootView = rootView;
    this.emptyOrders = emptyOrders;
    this.loadingView = loadingView;
    this.rvOrders = rvOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_orders;
      View emptyOrders = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrders == null) {
        break missingId;
      }
      // Runs before loading_view and rv_orders are looked up, so any failure raised inside the
      // nested bind surfaces before theirs. The nested bind applies its own checks to the included
      // view.
      EmptyOrdersBinding binding_emptyOrders = EmptyOrdersBinding.bind(emptyOrders);

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMyOrdersBinding((RelativeLayout) rootView, binding_emptyOrders,
          loadingView, rvOrders);
    }
    // Example: if empty_orders and loading_view are found but rv_orders is not, id still equals
    // R.id.rv_orders, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
