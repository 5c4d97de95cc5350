/*
 * Binds one promo_extra_products_single_item layout: a LinearLayout root that holds an image, a
 * title, a price and an add-to-cart text view. inflate builds the tree and hands it to bind. bind
 * resolves the four children by id in declaration order, then either wraps them in a new binding
 * or throws an exception naming the first id it could not find.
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

public final class PromoExtraProductsSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b addToCartButton;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextViewB2b price;

  @NonNull
  public final TextViewB2b title;

  private PromoExtraProductsSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b addToCartButton, @NonNull ImageView img, @NonNull TextViewB2b price,
      @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.img = img;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoExtraProductsSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoExtraProductsSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true the view is added
    // right after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.promo_extra_products_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoExtraProductsSingleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This layout's id is addToCartButton in camel case, a different resource from the
      // add_to_cart_button that the product screen binding looks up.
      id = R.id.addToCartButton;
      TextViewB2b addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.price;
      TextViewB2b price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PromoExtraProductsSingleItemBinding((LinearLayout) rootView, addToCartButton, img,
          price, title);
    }
    // Reached only via break, with id holding the failing lookup's id. For example, it is
    // R.id.price when the image and button were found but the price was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
