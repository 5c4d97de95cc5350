/*
 * Holds typed references to the thirteen child views of the fragment_return_process layout and its
 * LinearLayout root. The inflate overloads inflate that layout and defer to bind. Bind looks up
 * each child in a fixed order and constructs the binding only once all are found. The first absent
 * id ends the lookups and is reported by name in a NullPointerException. Fields are final, so the
 * binding stays tied to the view tree it was built from.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentReturnProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ButtonB2b btnNext;

  /**
   * returnsRecycler and returnsRv are two separate RecyclerViews under distinct ids, each field
   * mapped to exactly one id, so the two are not interchangeable.
   */
  @NonNull
  public final RecyclerView returnsRecycler;

  @NonNull
  public final RecyclerView returnsRv;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextViewB2b selectedItemCount;

  /**
   * step2 and step3 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final TextViewB2b stepCount;

  @NonNull
  public final TextViewB2b stepTitle;

  /**
   * Unlike the other text fields, this one is typed as the platform TextView, so members specific
   * to TextViewB2b are not available on it.
   */
  @NonNull
  public final TextView titleReturns;

  @NonNull
  public final TextViewB2b unificationRichText;

  @NonNull
  public final TextViewB2b unificationText;

  /**
   * Private; bind constructs it only after all thirteen lookups have returned non-null.
   */
  private FragmentReturnProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowBack, @NonNull ButtonB2b btnNext,
      @NonNull RecyclerView returnsRecycler, @NonNull RecyclerView returnsRv,
      @NonNull ScrollView scroll, @NonNull TextViewB2b selectedItemCount, @NonNull View step2,
      @NonNull View step3, @NonNull TextViewB2b stepCount, @NonNull TextViewB2b stepTitle,
      @NonNull TextView titleReturns, @NonNull TextViewB2b unificationRichText,
      @NonNull TextViewB2b unificationText) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnNext = btnNext;
    this.returnsRecycler = returnsRecycler;
    this.returnsRv = returnsRv;
    this.scroll = scroll;
    this.selectedItemCount = selectedItemCount;
    this.step2 = step2;
    this.step3 = step3;
    this.stepCount = stepCount;
    this.stepTitle = stepTitle;
    this.titleReturns = titleReturns;
    this.unificationRichText = unificationRichText;
    this.unificationText = unificationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater, which would then return the parent; adding the root
    // by hand keeps the layout root as bind's argument.
    View root = inflater.inflate(R.layout.fragment_return_process, parent, false);
    // A true flag needs a non-null parent to add to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnProcessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order fixes which id is named when several are absent: with arrow_back and btn_next
      // both missing, only arrow_back appears in the message.
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ButtonB2b btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.returns_recycler;
      RecyclerView returnsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (returnsRecycler == null) {
        break missingId;
      }

      id = R.id.returns_rv;
      RecyclerView returnsRv = ViewBindings.findChildViewById(rootView, id);
      if (returnsRv == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.selected_item_count;
      TextViewB2b selectedItemCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemCount == null) {
        break missingId;
      }

      id = R.id.step2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_count;
      TextViewB2b stepCount = ViewBindings.findChildViewById(rootView, id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextViewB2b stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.title_returns;
      TextView titleReturns = ViewBindings.findChildViewById(rootView, id);
      if (titleReturns == null) {
        break missingId;
      }

      // The id name keeps its mixed case, unification_richText; R.id entries match the layout's id
      // text exactly, so the two must change together.
      id = R.id.unification_richText;
      TextViewB2b unificationRichText = ViewBindings.findChildViewById(rootView, id);
      if (unificationRichText == null) {
        break missingId;
      }

      id = R.id.unification_text;
      TextViewB2b unificationText = ViewBindings.findChildViewById(rootView, id);
      if (unificationText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all children were
      // found.
      return new FragmentReturnProcessBinding((LinearLayout) rootView, arrowBack, btnNext,
          returnsRecycler, returnsRv, scroll, selectedItemCount, step2, step3, stepCount, stepTitle,
          titleReturns, unificationRichText, unificationText);
    }
    // Reached only by a break; getResourceName renders id as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
