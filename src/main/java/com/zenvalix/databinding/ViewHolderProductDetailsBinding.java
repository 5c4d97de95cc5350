/*
 * Binds the view_holder_product_details layout: a LinearLayout, an ImageView, a RecyclerView and a
 * TextViewB2b under a root LinearLayout. inflate builds the view tree and passes it to bind, which
 * resolves the four children in a fixed order and throws on the first one missing, naming its
 * resource. Callers can then use each field without null checks. The fields are final, so a
 * binding always refers to the single view tree it was built from, and a new tree needs a new call
 * to bind.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ViewHolderProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonProductDetails;

  @NonNull
  public final ImageView detailsArrow;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final TextViewB2b detailsText;

  private ViewHolderProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonProductDetails, @NonNull ImageView detailsArrow,
      @NonNull RecyclerView detailsList, @NonNull TextViewB2b detailsText) {
    this.rootView = rootView;
    this.buttonProductDetails = buttonProductDetails;
    this.detailsArrow = detailsArrow;
    this.detailsList = detailsList;
    this.detailsText = detailsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is not attached here, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.view_holder_product_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // The lookup order matters only for the error: if details_arrow and details_list were both
      // absent, id would still hold details_arrow when the block is left, and that name would be
      // reported.
      id = R.id.button_product_details;
      LinearLayout buttonProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductDetails == null) {
        break missingId;
      }

      id = R.id.details_arrow;
      ImageView detailsArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailsArrow == null) {
        break missingId;
      }

      id = R.id.details_list;
      RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.details_text;
      TextViewB2b detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout, or ClassCastException is thrown.
      return new ViewHolderProductDetailsBinding((LinearLayout) rootView, buttonProductDetails,
          detailsArrow, detailsList, detailsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
