/*
 * Binds the view_holder_cart_limit layout, whose root LinearLayout is exposed twice, through
 * getRoot and as kindDescription, plus one TextViewB2b child. bind needs only one lookup, for the
 * text child, and throws naming that ID when it is absent.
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

public final class ViewHolderCartLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout kindDescription;

  @NonNull
  public final TextViewB2b text;

  private ViewHolderCartLimitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout kindDescription, @NonNull TextViewB2b text) {
    this.rootView = rootView;
    this.kindDescription = kindDescription;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCartLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCartLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params. With attachToParent true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_holder_cart_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCartLimitBinding bind(@NonNull View rootView) {
    // The root view itself is the kindDescription layout.
    LinearLayout kindDescription = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.text;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // That is why kindDescription is taken straight from rootView instead of being looked up.
      TextViewB2b text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewHolderCartLimitBinding((LinearLayout) rootView, kindDescription, text);
    }
    // Reached only through the break, with id still R.id.text, the one ID this method can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
