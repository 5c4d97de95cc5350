/*
 * Binds the size_subscribtion layout to ten typed child views plus its LinearLayout root. inflate
 * creates the tree and hands the root to bind. bind looks the children up by ID in a fixed order
 * and only constructs the binding when all ten exist. Otherwise it throws a NullPointerException
 * naming the first ID not found. The fields are final, so a binding stays tied to the tree it was
 * built from.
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
import com.zenvalix.adapter.recommended.RecommendedProductsView;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class SizeSubscribtionBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout and returned by getRoot; unlike the ten public
   * fields it is not looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextFloatingHintB2b email;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final RecommendedProductsView remommendation;

  @NonNull
  public final ButtonB2b sendMail;

  @NonNull
  public final TextViewB2b sizeNameTextView;

  @NonNull
  public final LinearLayout success;

  @NonNull
  public final TextViewB2b successContent;

  @NonNull
  public final TextViewB2b successContent2;

  @NonNull
  public final TextViewB2b text;

  @NonNull
  public final LinearLayout topC;

  /**
   * Private, so only bind creates instances; it stores the arguments without checking them,
   * relying on bind to have rejected missing views.
   */
  private SizeSubscribtionBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextFloatingHintB2b email, @NonNull LinearLayout messageContainer,
      @NonNull RecommendedProductsView remommendation, @NonNull ButtonB2b sendMail,
      @NonNull TextViewB2b sizeNameTextView, @NonNull LinearLayout success,
      @NonNull TextViewB2b successContent, @NonNull TextViewB2b successContent2,
      @NonNull TextViewB2b text, @NonNull LinearLayout topC) {
    this.rootView = rootView;
    this.email = email;
    this.messageContainer = messageContainer;
    this.remommendation = remommendation;
    this.sendMail = sendMail;
    this.sizeNameTextView = sizeNameTextView;
    this.success = success;
    this.successContent = successContent;
    this.successContent2 = successContent2;
    this.text = text;
    this.topC = topC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeSubscribtionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeSubscribtionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root instead of the parent; with a parent
    // given, the XML root still gets layout params suited to it.
    View root = inflater.inflate(R.layout.size_subscribtion, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeSubscribtionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    // Lookups run in declaration order from email to top_c; e.g. with success_content2 absent, the
    // first seven succeed, id is left at R.id.success_content2, text and top_c are never searched,
    // and the message names success_content2.
    missingId: {
      id = R.id.email;
      EditTextFloatingHintB2b email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.remommendation;
      RecommendedProductsView remommendation = ViewBindings.findChildViewById(rootView, id);
      if (remommendation == null) {
        break missingId;
      }

      id = R.id.send_mail;
      ButtonB2b sendMail = ViewBindings.findChildViewById(rootView, id);
      if (sendMail == null) {
        break missingId;
      }

      id = R.id.sizeNameTextView;
      TextViewB2b sizeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeNameTextView == null) {
        break missingId;
      }

      id = R.id.success;
      LinearLayout success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.success_content;
      TextViewB2b successContent = ViewBindings.findChildViewById(rootView, id);
      if (successContent == null) {
        break missingId;
      }

      id = R.id.success_content2;
      TextViewB2b successContent2 = ViewBindings.findChildViewById(rootView, id);
      if (successContent2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewB2b text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top_c;
      LinearLayout topC = ViewBindings.findChildViewById(rootView, id);
      if (topC == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new SizeSubscribtionBinding((LinearLayout) rootView, email, messageContainer,
          remommendation, sendMail, sizeNameTextView, success, successContent, successContent2, text,
          topC);
    }
    // id holds the last ID assigned before the break, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; fixing it and binding again may surface the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
