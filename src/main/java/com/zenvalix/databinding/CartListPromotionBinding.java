/*
 * Binds the cart_list_promotion layout and gives typed access to its promotion container, its list
 * and its text views. inflate builds the layout and hands the root to bind, which looks up the
 * five children in order. bind constructs the binding only if all five are present; otherwise it
 * throws with the name of the first missing id. The root must be a LinearLayout, and promoRecycler
 * is handed back as found, with no adapter or layout manager set here.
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
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * The type Cart list promotion binding.
 */
public final class CartListPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promoContainer;

  @NonNull
  public final RecyclerView promoRecycler;

  @NonNull
  public final TextViewB2b promoText1;

  @NonNull
  public final TextViewB2b promoTitle;

  @NonNull
  public final TextViewB2b tvRegulationsOfPromotion;

  /**
   * Only bind calls this, after every view has been found, so none of the stored references is
   * null.
   */
  private CartListPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout promoContainer, @NonNull RecyclerView promoRecycler,
      @NonNull TextViewB2b promoText1, @NonNull TextViewB2b promoTitle,
      @NonNull TextViewB2b tvRegulationsOfPromotion) {
    this.rootView = rootView;
    this.promoContainer = promoContainer;
    this.promoRecycler = promoRecycler;
    this.promoText1 = promoText1;
    this.promoTitle = promoTitle;
    this.tvRegulationsOfPromotion = tvRegulationsOfPromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cart list promotion binding.
   *
   * @param inflater the inflater
   * @return the cart list promotion binding
   */
  @NonNull
  public static CartListPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cart list promotion binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the cart list promotion binding
   */
  @NonNull
  public static CartListPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params, but attaching is left to the explicit addView below, so
    // attachToParent is honoured once.
    View root = inflater.inflate(R.layout.cart_list_promotion, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cart list promotion binding.
   *
   * @param rootView the root view
   * @return the cart list promotion binding
   */
  @NonNull
  public static CartListPromotionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails it still holds the id that was
    // missing.
    int id;
    missingId: {
      id = R.id.promo_container;
      LinearLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      // The promotion list is fetched as a RecyclerView; if the layout uses another view class
      // under this id, the assignment throws a ClassCastException.
      id = R.id.promo_recycler;
      RecyclerView promoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (promoRecycler == null) {
        break missingId;
      }

      id = R.id.promoText1;
      TextViewB2b promoText1 = ViewBindings.findChildViewById(rootView, id);
      if (promoText1 == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextViewB2b promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.tv_regulations_of_promotion;
      TextViewB2b tvRegulationsOfPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulationsOfPromotion == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root of the layout to
      // be a LinearLayout.
      return new CartListPromotionBinding((LinearLayout) rootView, promoContainer, promoRecycler,
          promoText1, promoTitle, tvRegulationsOfPromotion);
    }
    // For example, if promoTitle is missing, the first three lookups succeed, the break leaves id
    // at R.id.promoTitle, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
