/*
 * Binds the checkout_state_progress_bar_b2b layout, a ConstraintLayout with six TextViewB2b
 * children, to an object that exposes each child as a final field. Both inflate overloads inflate
 * the layout and pass the result to bind. bind resolves the six IDs in field order and calls the
 * private constructor only when all of them are present; otherwise it throws, naming the first
 * absent ID.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class CheckoutStateProgressBarB2bBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewB2b btnFinal;

  @NonNull
  public final TextViewB2b btnFirst;

  @NonNull
  public final TextViewB2b btnSecond;

  @NonNull
  public final TextViewB2b textFinal;

  @NonNull
  public final TextViewB2b textFirst;

  @NonNull
  public final TextViewB2b textSecond;

  private CheckoutStateProgressBarB2bBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewB2b btnFinal, @NonNull TextViewB2b btnFirst, @NonNull TextViewB2b btnSecond,
      @NonNull TextViewB2b textFinal, @NonNull TextViewB2b textFirst,
      @NonNull TextViewB2b textSecond) {
    this.rootView = rootView;
    this.btnFinal = btnFinal;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.textFinal = textFinal;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutStateProgressBarB2bBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout parameters are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutStateProgressBarB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. Attachment waits for
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_state_progress_bar_b2b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutStateProgressBarB2bBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup. If btnFinal and btnFirst are found but btnSecond is not,
    // the break leaves id set to R.id.btnSecond for the message below.
    missingId: {
      id = R.id.btnFinal;
      // A view with this ID that is not a TextViewB2b fails here with ClassCastException, not with
      // the missing-view exception.
      TextViewB2b btnFinal = ViewBindings.findChildViewById(rootView, id);
      if (btnFinal == null) {
        break missingId;
      }

      id = R.id.btnFirst;
      TextViewB2b btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      TextViewB2b btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.textFinal;
      TextViewB2b textFinal = ViewBindings.findChildViewById(rootView, id);
      if (textFinal == null) {
        break missingId;
      }

      id = R.id.textFirst;
      TextViewB2b textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      TextViewB2b textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, but only
      // after all six children were found.
      return new CheckoutStateProgressBarB2bBinding((ConstraintLayout) rootView, btnFinal, btnFirst,
          btnSecond, textFinal, textFirst, textSecond);
    }
    // The message carries the resource name of the ID left in id, which is easier to match against
    // the layout than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
