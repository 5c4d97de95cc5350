/*
 * Binds the description_content layout: a RelativeLayout root holding a clickable header, two
 * custom text views, an ExpandableLayout and an arrow image. Each of these is exposed through a
 * final public field. Creation always runs inflate, then bind, then the private constructor, and
 * bind alone can wrap a view inflated elsewhere. All five children are required, so a holder
 * exists only when every one of them was found under the root.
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

import net.cachapa.expandablelayout.ExpandableLayout;

public final class DescriptionContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickToExpand;

  @NonNull
  public final TextViewB2b description;

  @NonNull
  public final TextViewB2b descriptionSection;

  /**
   * Typed as ExpandableLayout from net.cachapa.expandablelayout. The view with this id must be
   * that class, because bind assigns the generic lookup result to this type and anything else
   * throws ClassCastException.
   */
  @NonNull
  public final ExpandableLayout expandableDescription;

  @NonNull
  public final ImageView imgArrowDown;

  private DescriptionContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickToExpand, @NonNull TextViewB2b description,
      @NonNull TextViewB2b descriptionSection,
      @NonNull ExpandableLayout expandableDescription, @NonNull ImageView imgArrowDown) {
    this.rootView = rootView;
    this.clickToExpand = clickToExpand;
    this.description = description;
    this.descriptionSection = descriptionSection;
    this.expandableDescription = expandableDescription;
    this.imgArrowDown = imgArrowDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the inflated root itself, which bind expects; attachment
    // happens afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.description_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: if clickToExpand and description are found but descriptionSection is not, the third
    // check breaks with id equal to R.id.descriptionSection. The last two lookups never run, and
    // the message names descriptionSection.
    missingId: {
      id = R.id.clickToExpand;
      RelativeLayout clickToExpand = ViewBindings.findChildViewById(rootView, id);
      if (clickToExpand == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewB2b description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionSection;
      TextViewB2b descriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSection == null) {
        break missingId;
      }

      id = R.id.expandableDescription;
      ExpandableLayout expandableDescription = ViewBindings.findChildViewById(rootView, id);
      if (expandableDescription == null) {
        break missingId;
      }

      id = R.id.img_arrow_down;
      ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      return new DescriptionContentBinding((RelativeLayout) rootView, clickToExpand, description,
          descriptionSection, expandableDescription, imgArrowDown);
    }
    // The numeric id is turned into its resource name so the failure message identifies the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
