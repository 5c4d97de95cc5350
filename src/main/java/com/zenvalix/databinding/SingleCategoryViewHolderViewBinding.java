/*
 * Binds the single_category_view_holder_view layout, a LinearLayout root with a CircleImageView
 * image and a TextViewB2b label. bind receives the root from inflate or from a caller, finds the
 * two children by ID in order, and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the missing ID. The root is kept in two fields, private root for
 * getRoot and public rootView, holding the same object.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleCategoryViewHolderViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; rootView below is set from the same cast and refers to the same view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextViewB2b itemLabel;

  @NonNull
  public final LinearLayout rootView;

  private SingleCategoryViewHolderViewBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView image, @NonNull TextViewB2b itemLabel,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.image = image;
    this.itemLabel = itemLabel;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleCategoryViewHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCategoryViewHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_category_view_holder_view, parent, false);
    // addView is called on parent directly, so passing true needs a non-null parent; the inflate
    // call above never attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCategoryViewHolderViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    // With image present but item_label absent, id is R.id.item_label at the break, the return is
    // skipped and the message names item_label.
    missingId: {
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextViewB2b itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here
      // rather than the missing-ID exception.
      LinearLayout root = (LinearLayout) rootView;

      return new SingleCategoryViewHolderViewBinding((LinearLayout) rootView, image, itemLabel,
          root);
    }
    // id still holds the last ID assigned before the break, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
