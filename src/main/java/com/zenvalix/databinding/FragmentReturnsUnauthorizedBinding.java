/*
 * Binds the views of the fragment_returns_unauthorized layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate methods end in bind, which resolves eleven
 * child ids in a fixed order, casts the root to LinearLayout and passes every view to the private
 * constructor. The references are taken once, so the instance reflects the view tree as it stood
 * when bind ran. If any child is absent, binding stops with a NullPointerException that names the
 * first missing id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * Holds one reference for each child that bind requires; every field is final and marked non-null
 * because an instance is built only after all lookups succeed.
 */
public final class FragmentReturnsUnauthorizedBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonB2b btnGoToPanel;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditTextFloatingHintB2b emailInput;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final EditTextFloatingHintB2b orderNumberInput;

  @NonNull
  public final TextViewB2b returnsDescription;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RelativeLayout third;

  @NonNull
  public final TextView thirdText;

  /**
   * Private so that bind is the only route to an instance.
   */
  private FragmentReturnsUnauthorizedBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonB2b btnGoToPanel, @NonNull ImageView closeButton,
      @NonNull EditTextFloatingHintB2b emailInput, @NonNull RelativeLayout first,
      @NonNull TextView firstText, @NonNull EditTextFloatingHintB2b orderNumberInput,
      @NonNull TextViewB2b returnsDescription, @NonNull RelativeLayout second,
      @NonNull TextView secondText, @NonNull RelativeLayout third, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.btnGoToPanel = btnGoToPanel;
    this.closeButton = closeButton;
    this.emailInput = emailInput;
    this.first = first;
    this.firstText = firstText;
    this.orderNumberInput = orderNumberInput;
    this.returnsDescription = returnsDescription;
    this.second = second;
    this.secondText = secondText;
    this.third = third;
    this.thirdText = thirdText;
  }

  /**
   * Narrows the View return of ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentReturnsUnauthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnsUnauthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true would return the parent instead
    // of the layout's own root, which bind needs; the parent is still given so the root gets
    // layout params generated for it.
    View root = inflater.inflate(R.layout.fragment_returns_unauthorized, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnsUnauthorizedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.btn_go_to_panel;
      ButtonB2b btnGoToPanel = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPanel == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditTextFloatingHintB2b emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.first;
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.order_number_input;
      EditTextFloatingHintB2b orderNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberInput == null) {
        break missingId;
      }

      id = R.id.returns_description;
      TextViewB2b returnsDescription = ViewBindings.findChildViewById(rootView, id);
      if (returnsDescription == null) {
        break missingId;
      }

      id = R.id.second;
      RelativeLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third;
      RelativeLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentReturnsUnauthorizedBinding((LinearLayout) rootView, btnGoToPanel,
          closeButton, emailInput, first, firstText, orderNumberInput, returnsDescription, second,
          secondText, third, thirdText);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order; for example, if btn_go_to_panel and close_button resolve but email_input does not,
    // the full resource name of email_input is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
