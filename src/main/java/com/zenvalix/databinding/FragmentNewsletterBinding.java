/*
 * Gives typed access to the views of the fragment_newsletter layout, whose root must be a
 * RelativeLayout. These include a close button, email and phone inputs, an agreement list with its
 * error text, a subscribe button, a loader and two LinearLayout containers. inflate inflates the
 * layout and passes its root to bind. bind finds each required child by ID in a fixed order and
 * throws with the resource name of the first absent one; otherwise it calls the private
 * constructor, so every field of a returned binding is non-null. Nothing here changes text,
 * visibility or listeners.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentNewsletterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to this type, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Bound to R.id.email as a TextViewB2b, separate from the etEmail input found under
   * R.id.et_email.
   */
  @NonNull
  public final TextViewB2b email;

  @NonNull
  public final TextViewB2b errorAgreement;

  /**
   * etEmail and etPhone share the type EditTextFloatingHintB2b, so bind keeps them apart only
   * through their IDs and the constructor's argument order.
   */
  @NonNull
  public final EditTextFloatingHintB2b etEmail;

  @NonNull
  public final EditTextFloatingHintB2b etPhone;

  /**
   * One of two LinearLayout containers, the other being thanksContainer; this class only stores
   * the references and sets no visibility on either.
   */
  @NonNull
  public final LinearLayout joinNewsletterContainer;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView rvAgreement;

  @NonNull
  public final ButtonB2b subscribe;

  @NonNull
  public final LinearLayout thanksContainer;

  @NonNull
  public final TextView titleNewsletter;

  @NonNull
  public final TextViewB2b tvPersonalDataProcessing;

  /**
   * Private, so instances come only from bind after each argument has been null-checked. Several
   * parameters share a type, so the argument order in bind must match this list.
   */
  private FragmentNewsletterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextViewB2b email,
      @NonNull TextViewB2b errorAgreement, @NonNull EditTextFloatingHintB2b etEmail,
      @NonNull EditTextFloatingHintB2b etPhone, @NonNull LinearLayout joinNewsletterContainer,
      @NonNull ProgressBar loader, @NonNull RecyclerView rvAgreement, @NonNull ButtonB2b subscribe,
      @NonNull LinearLayout thanksContainer, @NonNull TextView titleNewsletter,
      @NonNull TextViewB2b tvPersonalDataProcessing) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.email = email;
    this.errorAgreement = errorAgreement;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.joinNewsletterContainer = joinNewsletterContainer;
    this.loader = loader;
    this.rvAgreement = rvAgreement;
    this.subscribe = subscribe;
    this.thanksContainer = thanksContainer;
    this.titleNewsletter = titleNewsletter;
    this.tvPersonalDataProcessing = tvPersonalDataProcessing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams, and attachToRoot stays false so that bind receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_newsletter, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsletterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id must be set before each lookup, so that a failed lookup leaves the correct ID for the
      // error message after the block.
      id = R.id.close_button;
      // Any ImageView subclass under close_button binds, but another view type fails with
      // ClassCastException at this assignment.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextViewB2b email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.error_agreement;
      TextViewB2b errorAgreement = ViewBindings.findChildViewById(rootView, id);
      if (errorAgreement == null) {
        break missingId;
      }

      id = R.id.et_email;
      // A view under et_email that is not an EditTextFloatingHintB2b fails here with
      // ClassCastException rather than being reported as missing.
      EditTextFloatingHintB2b etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditTextFloatingHintB2b etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.join_newsletter_container;
      LinearLayout joinNewsletterContainer = ViewBindings.findChildViewById(rootView, id);
      if (joinNewsletterContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rv_agreement;
      RecyclerView rvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rvAgreement == null) {
        break missingId;
      }

      id = R.id.subscribe;
      ButtonB2b subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.thanks_container;
      LinearLayout thanksContainer = ViewBindings.findChildViewById(rootView, id);
      if (thanksContainer == null) {
        break missingId;
      }

      id = R.id.title_newsletter;
      TextView titleNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (titleNewsletter == null) {
        break missingId;
      }

      id = R.id.tv_personal_data_processing;
      TextViewB2b tvPersonalDataProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDataProcessing == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentNewsletterBinding((RelativeLayout) rootView, closeButton, email,
          errorAgreement, etEmail, etPhone, joinNewsletterContainer, loader, rvAgreement, subscribe,
          thanksContainer, titleNewsletter, tvPersonalDataProcessing);
    }
    // For example, if rv_agreement is absent, the seven lookups before it succeed, id holds
    // R.id.rv_agreement, and the message ends in id/rv_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding exists when this throws, because the constructor runs only after every check has
    // passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
