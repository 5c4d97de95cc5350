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

/**
 * The type Cart paypo section binding.
 */
public final class CartPaypoSectionBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so cart_paypo_section must keep a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final TextViewB2b paypoRichText;

  @NonNull
  public final TextViewB2b tvDescription;

  /**
   * paypoRichText and tvDescription are both TextViewB2b, so their order must match the call in
   * bind.
   */
  private CartPaypoSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descContainer, @NonNull TextViewB2b paypoRichText,
      @NonNull TextViewB2b tvDescription) {
    this.rootView = rootView;
    this.descContainer = descContainer;
    this.paypoRichText = paypoRichText;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cart paypo section binding.
   *
   * @param inflater the inflater
   * @return the cart paypo section binding
   */
  @NonNull
  public static CartPaypoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are resolved against a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cart paypo section binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the cart paypo section binding
   */
  @NonNull
  public static CartPaypoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually keeps the returned root the inflated view.
    View root = inflater.inflate(R.layout.cart_paypo_section, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cart paypo section binding.
   *
   * @param rootView the root view
   * @return the cart paypo section binding
   */
  @NonNull
  public static CartPaypoSectionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. A break leaves it naming the first missing view.
    missingId: {
      id = R.id.desc_container;
      LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      // This id mixes snake_case and camelCase (paypo_richText), and the lookup must match the
      // layout exactly.
      id = R.id.paypo_richText;
      TextViewB2b paypoRichText = ViewBindings.findChildViewById(rootView, id);
      if (paypoRichText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextViewB2b tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new CartPaypoSectionBinding((LinearLayout) rootView, descContainer, paypoRichText,
          tvDescription);
    }
    // Builds the error message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
