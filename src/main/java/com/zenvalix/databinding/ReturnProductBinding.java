/*
 * Wraps a return_product view tree in a holder that exposes eighteen of its descendants with their
 * concrete types: CheckBox, ImageView, LinearLayout, RelativeLayout and TextViewB2b. Callers reach
 * it through inflate, which builds the tree, or through bind, which takes an existing root. Both
 * paths end in bind, which resolves the children one by one and only then calls the private
 * constructor. Each field is final and checked non-null before construction, so code reading the
 * binding never has to test for a missing view.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ReturnProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextViewB2b count;

  @NonNull
  public final RelativeLayout descriptionContainer;

  @NonNull
  public final TextViewB2b descriptionText;

  @NonNull
  public final TextViewB2b editBtn;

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
  public final TextViewB2b size;

  /**
   * Typed as a RelativeLayout, not as android.widget.Spinner, so only ViewGroup and RelativeLayout
   * methods are available on it.
   */
  @NonNull
  public final RelativeLayout spinner;

  @NonNull
  public final TextViewB2b spinnerText;

  @NonNull
  public final TextViewB2b tvPrice;

  @NonNull
  public final TextViewB2b tvProductCode;

  @NonNull
  public final TextViewB2b tvProductColor;

  @NonNull
  public final TextViewB2b tvProductTitle;

  /**
   * The constructor is private, so the null checks in bind are the only way to create an instance.
   * The argument order must match the call in bind exactly, because many neighbouring parameters
   * share the type TextViewB2b and a swapped pair would still compile.
   */
  private ReturnProductBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView chevron, @NonNull TextViewB2b count,
      @NonNull RelativeLayout descriptionContainer, @NonNull TextViewB2b descriptionText,
      @NonNull TextViewB2b editBtn, @NonNull ImageView imgProduct,
      @NonNull TextViewB2b internationalSize, @NonNull TextViewB2b producerSize,
      @NonNull LinearLayout productContainer, @NonNull LinearLayout productInfo,
      @NonNull TextViewB2b size, @NonNull RelativeLayout spinner, @NonNull TextViewB2b spinnerText,
      @NonNull TextViewB2b tvPrice, @NonNull TextViewB2b tvProductCode,
      @NonNull TextViewB2b tvProductColor, @NonNull TextViewB2b tvProductTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.chevron = chevron;
    this.count = count;
    this.descriptionContainer = descriptionContainer;
    this.descriptionText = descriptionText;
    this.editBtn = editBtn;
    this.imgProduct = imgProduct;
    this.internationalSize = internationalSize;
    this.producerSize = producerSize;
    this.productContainer = productContainer;
    this.productInfo = productInfo;
    this.size = size;
    this.spinner = spinner;
    this.spinnerText = spinnerText;
    this.tvPrice = tvPrice;
    this.tvProductCode = tvProductCode;
    this.tvProductColor = tvProductColor;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; instead the view is added by hand afterwards. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.return_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnProductBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. On a break it is the first id, in this order, that
    // is missing, and that id is the one reported even when later ones are also absent.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. If checkbox and tv_price
      // were both missing, the exception would name checkbox, because it is tried first.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.count;
      TextViewB2b count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.description_container;
      RelativeLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextViewB2b descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      TextViewB2b editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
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

      id = R.id.size;
      TextViewB2b size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.spinner;
      RelativeLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_text;
      TextViewB2b spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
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

      // Reached only when all eighteen lookups returned non-null. The cast throws
      // ClassCastException if the root of the bound tree is not a RelativeLayout.
      return new ReturnProductBinding((RelativeLayout) rootView, checkbox, chevron, count,
          descriptionContainer, descriptionText, editBtn, imgProduct, internationalSize,
          producerSize, productContainer, productInfo, size, spinner, spinnerText, tvPrice,
          tvProductCode, tvProductColor, tvProductTitle);
    }
    // Reached only through a break. getResourceName gives the id's full resource name for the
    // message, and the error is raised as a NullPointerException rather than returning a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
