/*
 * Binds the product returns block, whose root LinearLayout also serves as the returns button, and
 * exposes it with its text view as typed fields. inflate creates the view and delegates to bind.
 * bind requires only the text_returns child and throws, naming that id, when it is absent.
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

public final class ViewHolderProductReturnsBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonReturns;

  @NonNull
  public final TextViewB2b textReturns;

  private ViewHolderProductReturnsBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonReturns, @NonNull TextViewB2b textReturns) {
    this.rootView = rootView;
    this.buttonReturns = buttonReturns;
    this.textReturns = textReturns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductReturnsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductReturnsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView below; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.view_holder_product_returns_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductReturnsBlockBinding bind(@NonNull View rootView) {
    // The root layout itself is the returns button.
    LinearLayout buttonReturns = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.text_returns;
      TextViewB2b textReturns = ViewBindings.findChildViewById(rootView, id);
      if (textReturns == null) {
        break missingId;
      }

      // buttonReturns and rootView reference the same object, so changes made through either field
      // affect one view. A root that is not a LinearLayout fails with ClassCastException.
      return new ViewHolderProductReturnsBlockBinding((LinearLayout) rootView, buttonReturns,
          textReturns);
    }
    // text_returns is the only lookup that can fail, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
