/*
 * Binds the product size layout and exposes its two RecyclerViews, the size text views, the
 * unification container with its rich text, and the RippleSwitch as typed fields. inflate builds
 * the tree and passes the root to bind. bind resolves eight child ids in a fixed order and
 * constructs the holder only when all of them resolve. The first missing id determines the
 * NullPointerException message, so the order of the checks matters when a layout loses several
 * views.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.RippleSwitch;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ViewHolderProductSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; this class sets neither an adapter nor a layout manager on this
   * list or on flexBox.
   */
  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final RecyclerView flexBox;

  @NonNull
  public final TextViewB2b internationalSize;

  @NonNull
  public final TextViewB2b producerSize;

  @NonNull
  public final TextViewB2b sizeTitle;

  @NonNull
  public final LinearLayout unificationContainer;

  @NonNull
  public final TextViewB2b unificationRichText;

  /**
   * The lookup accepts only a view of class RippleSwitch under this id; any other class fails at
   * the assignment in bind.
   */
  @NonNull
  public final RippleSwitch unifiedSizeSwitch;

  private ViewHolderProductSizeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView detailsList, @NonNull RecyclerView flexBox,
      @NonNull TextViewB2b internationalSize, @NonNull TextViewB2b producerSize,
      @NonNull TextViewB2b sizeTitle, @NonNull LinearLayout unificationContainer,
      @NonNull TextViewB2b unificationRichText, @NonNull RippleSwitch unifiedSizeSwitch) {
    this.rootView = rootView;
    this.detailsList = detailsList;
    this.flexBox = flexBox;
    this.internationalSize = internationalSize;
    this.producerSize = producerSize;
    this.sizeTitle = sizeTitle;
    this.unificationContainer = unificationContainer;
    this.unificationRichText = unificationRichText;
    this.unifiedSizeSwitch = unifiedSizeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root itself, which bind
    // needs. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_holder_product_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductSizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // details_list is checked first, so it is the id reported whenever it is among several
      // missing ones.
      id = R.id.details_list;
      RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.flex_box;
      RecyclerView flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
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

      id = R.id.size_title;
      TextViewB2b sizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitle == null) {
        break missingId;
      }

      id = R.id.unification_container;
      LinearLayout unificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (unificationContainer == null) {
        break missingId;
      }

      id = R.id.unification_richText;
      TextViewB2b unificationRichText = ViewBindings.findChildViewById(rootView, id);
      if (unificationRichText == null) {
        break missingId;
      }

      id = R.id.unified_size_switch;
      // The result type is inferred from the variable, so a plain Switch or any other class under
      // this id raises ClassCastException rather than the missing-view error.
      RippleSwitch unifiedSizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unifiedSizeSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even though all
      // eight children were found.
      return new ViewHolderProductSizeBinding((LinearLayout) rootView, detailsList, flexBox,
          internationalSize, producerSize, sizeTitle, unificationContainer, unificationRichText,
          unifiedSizeSwitch);
    }
    // Reached only by a break, so id names the first lookup that returned null. getResourceName
    // turns it into its package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
