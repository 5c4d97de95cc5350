/*
 * Inflates the view_holder_product_promo_block layout and binds its root LinearLayout and two
 * TextViewB2b children. inflate passes the new root to bind, which looks up text_additional and
 * then text_promo and throws at the first one missing, so both fields of a returned binding are
 * non-null.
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

public final class ViewHolderProductPromoBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b textAdditional;

  @NonNull
  public final TextViewB2b textPromo;

  private ViewHolderProductPromoBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b textAdditional, @NonNull TextViewB2b textPromo) {
    this.rootView = rootView;
    this.textAdditional = textAdditional;
    this.textPromo = textPromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductPromoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductPromoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_product_promo_block, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductPromoBlockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.text_additional;
      TextViewB2b textAdditional = ViewBindings.findChildViewById(rootView, id);
      if (textAdditional == null) {
        break missingId;
      }

      // Reached only if text_additional was found; if text_promo is missing, id now points at it
      // for the error message.
      id = R.id.text_promo;
      TextViewB2b textPromo = ViewBindings.findChildViewById(rootView, id);
      if (textPromo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new ViewHolderProductPromoBlockBinding((LinearLayout) rootView, textAdditional,
          textPromo);
    }
    // The message names only the first missing view, because the block is left as soon as one
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
