/*
 * Binds the pending-return item layout: a RelativeLayout root holding a ButtonB2b and a
 * RecyclerView. inflate builds the tree and calls bind, which finds both children by id, button
 * first, and throws with the missing id's name if either is absent. Nothing here sets an adapter,
 * layout manager or click listener; that work stays with the caller.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;

public final class PendingReturnItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonB2b btnCancel;

  @NonNull
  public final RecyclerView productsRv;

  private PendingReturnItemBinding(@NonNull RelativeLayout rootView, @NonNull ButtonB2b btnCancel,
      @NonNull RecyclerView productsRv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.productsRv = productsRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached by addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pending_return_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingReturnItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // If both children are missing, btn_cancel is checked first and is the one reported.
    missingId: {
      id = R.id.btn_cancel;
      ButtonB2b btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.products_rv;
      RecyclerView productsRv = ViewBindings.findChildViewById(rootView, id);
      if (productsRv == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a wrong root type throws
      // ClassCastException here.
      return new PendingReturnItemBinding((RelativeLayout) rootView, btnCancel, productsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
