/*
 * Binds the newsletter bar: a LinearLayout root holding a close image, a discount text and a
 * subscribe text. Both inflate overloads create the view and pass it to bind. bind finds the three
 * children in order and builds the binding only if all of them are present; otherwise it throws,
 * naming the first id it could not find.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class HomepageSectionNewsletterBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextViewB2b newsletterDiscount;

  @NonNull
  public final TextViewB2b newsletterSubscriptionButton;

  private HomepageSectionNewsletterBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextViewB2b newsletterDiscount,
      @NonNull TextViewB2b newsletterSubscriptionButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.newsletterDiscount = newsletterDiscount;
    this.newsletterSubscriptionButton = newsletterSubscriptionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageSectionNewsletterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageSectionNewsletterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as a source of layout params. attachToParent true then adds
    // the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.homepage_section_newsletter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageSectionNewsletterBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break from any null check leaves id pointing at the
    // view that failed; later lookups are skipped.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.newsletter_discount;
      TextViewB2b newsletterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (newsletterDiscount == null) {
        break missingId;
      }

      // This last lookup only runs once close_button and newsletter_discount have been found.
      id = R.id.newsletter_subscription_button;
      TextViewB2b newsletterSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSubscriptionButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new HomepageSectionNewsletterBarBinding((LinearLayout) rootView, closeButton,
          newsletterDiscount, newsletterSubscriptionButton);
    }
    // The int id becomes a resource name for the error. For example, a bar without its subscribe
    // button reports newsletter_subscription_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
