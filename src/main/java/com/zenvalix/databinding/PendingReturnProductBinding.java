/*
 * Binds the pending-return product layout: a RelativeLayout root holding an image, three
 * LinearLayout groups and fourteen text views. These include several label-and-value pairs such as
 * return number, status and type. inflate creates the tree and hands it to bind, which resolves
 * all eighteen children by id in declaration order. bind builds the holder only when every one of
 * them is present and otherwise throws naming the first absent id. The result is an immutable set
 * of references that a caller fills for one returned product.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class PendingReturnProductBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b count;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextViewB2b internationalSize;

  @NonNull
  public final TextViewB2b producerSize;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final LinearLayout productInfo;

  @NonNull
  public final TextViewB2b returnNumber;

  /**
   * Holds the returnNumber and returnNumberValue pair, judging by the ids, so a caller can show or
   * hide the pair through one view.
   */
  @NonNull
  public final LinearLayout returnNumberContainer;

  @NonNull
  public final TextViewB2b returnNumberValue;

  @NonNull
  public final TextViewB2b size;

  @NonNull
  public final TextViewB2b status;

  @NonNull
  public final TextViewB2b statusValue;

  @NonNull
  public final TextViewB2b tvPrice;

  @NonNull
  public final TextViewB2b tvProductCode;

  @NonNull
  public final TextViewB2b tvProductColor;

  @NonNull
  public final TextViewB2b tvProductTitle;

  @NonNull
  public final TextViewB2b type;

  @NonNull
  public final TextViewB2b typeValue;

  /**
   * Private: instances come only from bind, which guarantees that every argument is a view
   * actually found under the root.
   */
  private PendingReturnProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b count, @NonNull ImageView imgProduct,
      @NonNull TextViewB2b internationalSize, @NonNull TextViewB2b producerSize,
      @NonNull LinearLayout productContainer, @NonNull LinearLayout productInfo,
      @NonNull TextViewB2b returnNumber, @NonNull LinearLayout returnNumberContainer,
      @NonNull TextViewB2b returnNumberValue, @NonNull TextViewB2b size,
      @NonNull TextViewB2b status, @NonNull TextViewB2b statusValue, @NonNull TextViewB2b tvPrice,
      @NonNull TextViewB2b tvProductCode, @NonNull TextViewB2b tvProductColor,
      @NonNull TextViewB2b tvProductTitle, @NonNull TextViewB2b type,
      @NonNull TextViewB2b typeValue) {
    this.rootView = rootView;
    this.count = count;
    this.imgProduct = imgProduct;
    this.internationalSize = internationalSize;
    this.producerSize = producerSize;
    this.productContainer = productContainer;
    this.productInfo = productInfo;
    this.returnNumber = returnNumber;
    this.returnNumberContainer = returnNumberContainer;
    this.returnNumberValue = returnNumberValue;
    this.size = size;
    this.status = status;
    this.statusValue = statusValue;
    this.tvPrice = tvPrice;
    this.tvProductCode = tvProductCode;
    this.tvProductColor = tvProductColor;
    this.tvProductTitle = tvProductTitle;
    this.type = type;
    this.typeValue = typeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false, so the root is neither
    // attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. parent is used for layout params, and addView
    // below does the attaching when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.pending_return_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PendingReturnProductBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Eighteen lookups run in a fixed sequence, each updating id first. The first null result
    // breaks out with that id, and the remaining lookups are skipped. For example, if size, status
    // and type are all missing, ten lookups succeed, the tenth (size) returns null, and size alone
    // is reported.
    missingId: {
      id = R.id.count;
      TextViewB2b count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.international_size;
      TextViewB2b internationalSize = ViewBindings.findChildViewById(rootView, id);
      if (internationalSize == null) {
        break missingId;
      }

      id = R.id.producer_size;
      TextViewB2b producerSize = ViewBindings.findChildViewById(rootView, id);
      if (producerSize == null) {
        break missingId;
      }

      id = R.id.product_container;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.product_info;
      LinearLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.return_number;
      TextViewB2b returnNumber = ViewBindings.findChildViewById(rootView, id);
      if (returnNumber == null) {
        break missingId;
      }

      id = R.id.return_number_container;
      LinearLayout returnNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnNumberContainer == null) {
        break missingId;
      }

      id = R.id.return_number_value;
      TextViewB2b returnNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (returnNumberValue == null) {
        break missingId;
      }

      // size is looked up on its own, separately from internationalSize and producerSize, so all
      // three must exist in the layout.
      id = R.id.size;
      TextViewB2b size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // status and statusValue are separate required views: a layout holding only one of the pair
      // still fails bind.
      id = R.id.status;
      TextViewB2b status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextViewB2b statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextViewB2b tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_code;
      TextViewB2b tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tv_product_color;
      TextViewB2b tvProductColor = ViewBindings.findChildViewById(rootView, id);
      if (tvProductColor == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextViewB2b tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.type;
      TextViewB2b type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_value;
      TextViewB2b typeValue = ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      // The root is cast only at the end, so a root that is not a RelativeLayout throws
      // ClassCastException after all eighteen children were found.
      return new PendingReturnProductBinding((RelativeLayout) rootView, count, imgProduct,
          internationalSize, producerSize, productContainer, productInfo, returnNumber,
          returnNumberContainer, returnNumberValue, size, status, statusValue, tvPrice, tvProductCode,
          tvProductColor, tvProductTitle, type, typeValue);
    }
    // Reached only by a break. The resource name of id, the last id assigned, gives the message a
    // readable "package:id/name" identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
