/*
 * Gives typed access to the view_holder_product_size_table layout, whose one required child,
 * buttonSizeTable, is looked up by id. Both inflate overloads inflate the layout and hand its root
 * to bind. bind finds the child, casts the root to LinearLayout and builds the holder. If the
 * child is missing, bind throws an exception naming its id.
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

public final class ViewHolderProductSizeTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonSizeTable;

  private ViewHolderProductSizeTableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonSizeTable) {
    this.rootView = rootView;
    this.buttonSizeTable = buttonSizeTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductSizeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductSizeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // stays false and attaching is done below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_holder_product_size_table, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductSizeTableBinding bind(@NonNull View rootView) {
    // Leaving this block means a required child view was not found.
    int id;
    missingId: {
      id = R.id.button_size_table;
      LinearLayout buttonSizeTable = ViewBindings.findChildViewById(rootView, id);
      if (buttonSizeTable == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewHolderProductSizeTableBinding((LinearLayout) rootView, buttonSizeTable);
    }
    // id holds the id that failed the lookup. getResourceName turns it into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
