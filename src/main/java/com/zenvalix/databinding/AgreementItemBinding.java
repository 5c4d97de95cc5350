/*
 * Binds the agreement_item layout: a header, a checkbox, the agreement text, a required-marker
 * text, a text input with its hint wrapper and container, and an error area. inflate creates the
 * view tree and passes it to bind. bind finds all ten children in a fixed order and builds the
 * binding only when every one exists. A missing child stops the search and raises a
 * NullPointerException that names that view's resource ID, so a returned binding never holds null
 * fields.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.checkbox.CheckBoxB2b;
import com.zenvalix.util.ui.editText.EditTextB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.google.android.material.textfield.TextInputLayout;

public final class AgreementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b agreementHeader;

  @NonNull
  public final CheckBoxB2b cbAgreement;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextInputLayout hint;

  @NonNull
  public final EditTextB2b input;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final TextViewB2b requiredText;

  @NonNull
  public final TextViewB2b textAgreement;

  @NonNull
  public final TextViewB2b tvError;

  private AgreementItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b agreementHeader, @NonNull CheckBoxB2b cbAgreement,
      @NonNull RelativeLayout container, @NonNull LinearLayout errorContainer,
      @NonNull TextInputLayout hint, @NonNull EditTextB2b input,
      @NonNull RelativeLayout inputContainer, @NonNull TextViewB2b requiredText,
      @NonNull TextViewB2b textAgreement, @NonNull TextViewB2b tvError) {
    this.rootView = rootView;
    this.agreementHeader = agreementHeader;
    this.cbAgreement = cbAgreement;
    this.container = container;
    this.errorContainer = errorContainer;
    this.hint = hint;
    this.input = input;
    this.inputContainer = inputContainer;
    this.requiredText = requiredText;
    this.textAgreement = textAgreement;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static AgreementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static AgreementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agreement_item, parent, false);
    // Attaching by hand after a detached inflate needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView. If rootView is not a ViewGroup, the very first lookup
   * returns null, so the error names agreement_header.
   */
  @NonNull
  public static AgreementItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Setting id before each search means that after a break it holds exactly the ID whose
      // lookup failed.
      id = R.id.agreement_header;
      TextViewB2b agreementHeader = ViewBindings.findChildViewById(rootView, id);
      if (agreementHeader == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBoxB2b cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.hint;
      // TextInputLayout comes from the Material Components library. A view with this ID but of an
      // unrelated type fails this assignment with ClassCastException rather than returning null.
      TextInputLayout hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.input;
      EditTextB2b input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_container;
      RelativeLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.required_text;
      TextViewB2b requiredText = ViewBindings.findChildViewById(rootView, id);
      if (requiredText == null) {
        break missingId;
      }

      id = R.id.text_agreement;
      TextViewB2b textAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textAgreement == null) {
        break missingId;
      }

      // This is the last of the ten checks. If both hint and tv_error were absent, only hint would
      // be reported, because the first failure breaks out.
      id = R.id.tv_error;
      TextViewB2b tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds. A root of the wrong type
      // whose children are all present therefore fails here with ClassCastException.
      return new AgreementItemBinding((LinearLayout) rootView, agreementHeader, cbAgreement,
          container, errorContainer, hint, input, inputContainer, requiredText, textAgreement,
          tvError);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
