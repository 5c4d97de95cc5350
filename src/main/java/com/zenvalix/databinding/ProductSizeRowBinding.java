/*
 * Binds one product-size row: an image, a size name, a status text and an inner LinearLayout,
 * under a LinearLayout root. inflate creates the row and hands it to bind. bind looks up the four
 * children in order and throws on the first missing id, so each returned row has all fields set.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ProductSizeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout productSizeRootView;

  @NonNull
  public final TextViewB2b tvSizeName;

  @NonNull
  public final TextViewB2b tvStatus;

  private ProductSizeRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout productSizeRootView, @NonNull TextViewB2b tvSizeName,
      @NonNull TextViewB2b tvStatus) {
    this.rootView = rootView;
    this.image = image;
    this.productSizeRootView = productSizeRootView;
    this.tvSizeName = tvSizeName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSizeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSizeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind receives it; when attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.product_size_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSizeRowBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. If image and product_size_root_view resolve but
    // tv_size_name does not, tv_status is never looked up and tv_size_name is reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.product_size_root_view;
      LinearLayout productSizeRootView = ViewBindings.findChildViewById(rootView, id);
      if (productSizeRootView == null) {
        break missingId;
      }

      id = R.id.tv_size_name;
      TextViewB2b tvSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewB2b tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ProductSizeRowBinding((LinearLayout) rootView, image, productSizeRootView,
          tvSizeName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
