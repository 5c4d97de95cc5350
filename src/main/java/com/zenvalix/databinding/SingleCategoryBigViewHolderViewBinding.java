/*
 * Binds the single_category_big_view_holder_view layout: a LinearLayout root holding a
 * CircleImageView and a TextViewB2b label. inflate creates the tree and passes its root to bind.
 * bind finds the two children by ID and throws a NullPointerException naming the first one absent.
 * The root is stored twice, privately for getRoot and publicly as rootView, and both refer to the
 * same LinearLayout.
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

public final class SingleCategoryBigViewHolderViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public field rootView refers to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextViewB2b itemLabel;

  @NonNull
  public final LinearLayout rootView;

  private SingleCategoryBigViewHolderViewBinding(@NonNull LinearLayout root,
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
  public static SingleCategoryBigViewHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCategoryBigViewHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_category_big_view_holder_view, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it; inflate
    // above is told not to attach, so the view is added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCategoryBigViewHolderViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    // If image is missing, break skips the item_label lookup entirely and id still holds
    // R.id.image, so only the first absent ID is ever reported.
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

      // The root is not searched for but cast, so a root that is not a LinearLayout throws
      // ClassCastException once both children were found.
      LinearLayout root = (LinearLayout) rootView;

      return new SingleCategoryBigViewHolderViewBinding((LinearLayout) rootView, image, itemLabel,
          root);
    }
    // getResourceName expands the integer ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
