/*
 * Binds the promo_section layout: two nested LinearLayout containers and two text views under a
 * LinearLayout root. bind resolves the four children in declaration order and leaves at the first
 * missing id. The private constructor only stores what bind found, so a binding exists only when
 * all four views were present.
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

public final class PromoSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promoContainer;

  @NonNull
  public final LinearLayout promoDescriptionContainer;

  @NonNull
  public final TextViewB2b promoDescriptionText;

  @NonNull
  public final TextViewB2b promoText;

  private PromoSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout promoContainer,
      @NonNull LinearLayout promoDescriptionContainer, @NonNull TextViewB2b promoDescriptionText,
      @NonNull TextViewB2b promoText) {
    this.rootView = rootView;
    this.promoContainer = promoContainer;
    this.promoDescriptionContainer = promoDescriptionContainer;
    this.promoDescriptionText = promoDescriptionText;
    this.promoText = promoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the view after inflation and requires a non-null parent. The
    // one-argument inflate passes null and false, which leaves the view detached for the caller to
    // add.
    View root = inflater.inflate(R.layout.promo_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.promo_container;
      // The return type is generic, so the result is cast to LinearLayout at this assignment.
      // Another widget under this id throws ClassCastException instead of giving null.
      LinearLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.promo_description_container;
      LinearLayout promoDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.promo_description_text;
      TextViewB2b promoDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (promoDescriptionText == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextViewB2b promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast requires a LinearLayout.
      return new PromoSectionBinding((LinearLayout) rootView, promoContainer,
          promoDescriptionContainer, promoDescriptionText, promoText);
    }
    // id still holds the lookup that broke out, for example R.id.promo_text if only the last view
    // is absent. getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
