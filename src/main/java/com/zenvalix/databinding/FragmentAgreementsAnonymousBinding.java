/*
 * Binds the fragment_agreements_anonymous layout: a RelativeLayout root with an email field, a
 * send button and a text view. inflate creates the view tree and passes its root to bind. bind
 * requires all three children and otherwise throws, naming the first one that is absent.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentAgreementsAnonymousBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextFloatingHintB2b editionEmail;

  @NonNull
  public final ButtonB2b sendMail;

  @NonNull
  public final TextViewB2b text;

  private FragmentAgreementsAnonymousBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextFloatingHintB2b editionEmail, @NonNull ButtonB2b sendMail,
      @NonNull TextViewB2b text) {
    this.rootView = rootView;
    this.editionEmail = editionEmail;
    this.sendMail = sendMail;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementsAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementsAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The false flag defers attaching to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_agreements_anonymous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementsAnonymousBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order edition_email, send_mail, text, each storing its id first. For
    // example, if send_mail is absent, the break leaves id equal to R.id.send_mail, and text is
    // never searched.
    missingId: {
      id = R.id.edition_email;
      EditTextFloatingHintB2b editionEmail = ViewBindings.findChildViewById(rootView, id);
      if (editionEmail == null) {
        break missingId;
      }

      id = R.id.send_mail;
      ButtonB2b sendMail = ViewBindings.findChildViewById(rootView, id);
      if (sendMail == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewB2b text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Only reached with all three children found. The root cast fails with ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new FragmentAgreementsAnonymousBinding((RelativeLayout) rootView, editionEmail,
          sendMail, text);
    }
    // Reports the first missing child by its full resource name as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
