/*
 * Binds the complaint_shipment_product layout, a RelativeLayout root, to an object with final
 * fields for seventeen children of mixed types. These include containers, an EditText, a
 * RecyclerView, images and several TextViewB2b views. Both inflate overloads inflate the layout
 * and pass the root to bind. bind resolves every ID in field order and calls the private
 * constructor only when all are found; a single absent ID makes it throw with that ID's name. The
 * binding only holds references; it sets no text, listeners or adapters.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ComplaintShipmentProductBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a RelativeLayout. It is a different view from the
   * addPhoto field, although both have the same class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found beneath the root, not the root itself, because findChildViewById
   * searches only below rootView.
   */
  @NonNull
  public final RelativeLayout addPhoto;

  @NonNull
  public final TextView charCount;

  @NonNull
  public final LinearLayout complaintContainer;

  /**
   * Only found here. Reading, limiting or validating its text happens wherever the binding is
   * used.
   */
  @NonNull
  public final EditText description;

  @NonNull
  public final TextView descriptionError;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextViewB2b internationalSize;

  /**
   * Bound without an adapter or layout manager. Whoever uses the binding must set those before it
   * shows items.
   */
  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final TextViewB2b producerSize;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final LinearLayout productInfo;

  @NonNull
  public final TextViewB2b size;

  @NonNull
  public final TextViewB2b tvProductCode;

  @NonNull
  public final TextViewB2b tvProductColor;

  @NonNull
  public final TextViewB2b tvProductTitle;

  @NonNull
  public final TextViewB2b unificationText;

  /**
   * Seventeen parameters in the order bind resolves them. The field, this parameter and the
   * constructor call in bind must change together.
   */
  private ComplaintShipmentProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addPhoto, @NonNull TextView charCount,
      @NonNull LinearLayout complaintContainer, @NonNull EditText description,
      @NonNull TextView descriptionError, @NonNull ImageView imgProduct,
      @NonNull TextViewB2b internationalSize, @NonNull RecyclerView photoRecycler,
      @NonNull ImageView plusIcon, @NonNull TextViewB2b producerSize,
      @NonNull LinearLayout productContainer, @NonNull LinearLayout productInfo,
      @NonNull TextViewB2b size, @NonNull TextViewB2b tvProductCode,
      @NonNull TextViewB2b tvProductColor, @NonNull TextViewB2b tvProductTitle,
      @NonNull TextViewB2b unificationText) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.charCount = charCount;
    this.complaintContainer = complaintContainer;
    this.description = description;
    this.descriptionError = descriptionError;
    this.imgProduct = imgProduct;
    this.internationalSize = internationalSize;
    this.photoRecycler = photoRecycler;
    this.plusIcon = plusIcon;
    this.producerSize = producerSize;
    this.productContainer = productContainer;
    this.productInfo = productInfo;
    this.size = size;
    this.tvProductCode = tvProductCode;
    this.tvProductColor = tvProductColor;
    this.tvProductTitle = tvProductTitle;
    this.unificationText = unificationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintShipmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintShipmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here. Attaching is left to addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.complaint_shipment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintShipmentProductBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is set before every lookup, so a break leaves it on the first ID not found. For example,
    // if add_photo, char_count and complaint_container are found but description is not, id ends
    // as R.id.description.
    missingId: {
      id = R.id.add_photo;
      // If the view with this ID is not a RelativeLayout, the assignment throws ClassCastException
      // rather than reaching the missing-view path. The same holds for each typed lookup below.
      RelativeLayout addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.char_count;
      TextView charCount = ViewBindings.findChildViewById(rootView, id);
      if (charCount == null) {
        break missingId;
      }

      id = R.id.complaint_container;
      LinearLayout complaintContainer = ViewBindings.findChildViewById(rootView, id);
      if (complaintContainer == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_error;
      TextView descriptionError = ViewBindings.findChildViewById(rootView, id);
      if (descriptionError == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // international_size and producer_size also appear in the checkout product item binding.
      // Each lookup is scoped to its own root, so the shared IDs do not clash.
      id = R.id.international_size;
      TextViewB2b internationalSize = ViewBindings.findChildViewById(rootView, id);
      if (internationalSize == null) {
        break missingId;
      }

      id = R.id.photo_recycler;
      RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.plus_icon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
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

      id = R.id.size;
      TextViewB2b size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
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

      id = R.id.unification_text;
      TextViewB2b unificationText = ViewBindings.findChildViewById(rootView, id);
      if (unificationText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the root itself to be
      // a RelativeLayout, or it throws ClassCastException.
      return new ComplaintShipmentProductBinding((RelativeLayout) rootView, addPhoto, charCount,
          complaintContainer, description, descriptionError, imgProduct, internationalSize,
          photoRecycler, plusIcon, producerSize, productContainer, productInfo, size, tvProductCode,
          tvProductColor, tvProductTitle, unificationText);
    }
    // Converts the failing integer ID to its full resource name, so the message names the entry as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
