/*
 * Binds the expandable product-details item: a title row, an arrow image, an ExpandableLayout and
 * a description text, all looked up once under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind checks each required child in a fixed order and throws on the first id
 * it cannot find, so the caller gets either a complete binding or an exception.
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

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ProductDetailsRecyclerItemProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b description;

  @NonNull
  public final ExpandableLayout elProductDetails;

  @NonNull
  public final ImageView imgArrowProductDetails;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout productDetailsSection;

  @NonNull
  public final LinearLayout productDetailsTitle;

  @NonNull
  public final TextViewB2b title;

  private ProductDetailsRecyclerItemProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b description, @NonNull ExpandableLayout elProductDetails,
      @NonNull ImageView imgArrowProductDetails, @NonNull LinearLayout productDetailsSection,
      @NonNull LinearLayout productDetailsTitle, @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.description = description;
    this.elProductDetails = elProductDetails;
    this.imgArrowProductDetails = imgArrowProductDetails;
    this.productDetailsSection = productDetailsSection;
    this.productDetailsTitle = productDetailsTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsRecyclerItemProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsRecyclerItemProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated item itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_details_recycler_item_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsRecyclerItemProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before every lookup so that, after a break, it names the failing view. With
    // description and el_product_details present but img_arrow_product_details absent, the
    // exception reports img_arrow_product_details.
    missingId: {
      id = R.id.description;
      TextViewB2b description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.el_product_details;
      ExpandableLayout elProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (elProductDetails == null) {
        break missingId;
      }

      id = R.id.img_arrow_product_details;
      ImageView imgArrowProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowProductDetails == null) {
        break missingId;
      }

      // The section view is the layout root, and findChildViewById searches only beneath the root,
      // so it is taken by a cast here. The cast throws ClassCastException if the inflated root is
      // not a LinearLayout.
      LinearLayout productDetailsSection = (LinearLayout) rootView;

      id = R.id.product_details_title;
      LinearLayout productDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailsRecyclerItemProductDetailsBinding((LinearLayout) rootView,
          description, elProductDetails, imgArrowProductDetails, productDetailsSection,
          productDetailsTitle, title);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
