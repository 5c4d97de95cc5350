/*
 * Binds the item_language_checkable layout, a RelativeLayout root holding a language image, a
 * language name text and a second ImageView called picker. inflate inflates the layout and calls
 * bind, which looks up these three children by id in that order and keeps them in public final
 * fields. A missing child stops the lookups, and bind throws a NullPointerException carrying the
 * first missing id's resource name.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ItemLanguageCheckableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView languageImage;

  @NonNull
  public final TextViewB2b languageName;

  /**
   * Looked up last, so it is reported as missing only when languageImage and languageName were
   * both found.
   */
  @NonNull
  public final ImageView picker;

  private ItemLanguageCheckableBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView languageImage, @NonNull TextViewB2b languageName,
      @NonNull ImageView picker) {
    this.rootView = rootView;
    this.languageImage = languageImage;
    this.languageName = languageName;
    this.picker = picker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageCheckableBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // The block is left either by returning the binding or by a break that carries the failing id
    // to the message code below.
    missingId: {
      id = R.id.language_image;
      ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
      if (languageImage == null) {
        break missingId;
      }

      id = R.id.language_name;
      TextViewB2b languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.picker;
      ImageView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after all lookups, so a missing child is reported before a
      // wrong root type is.
      return new ItemLanguageCheckableBinding((RelativeLayout) rootView, languageImage,
          languageName, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
