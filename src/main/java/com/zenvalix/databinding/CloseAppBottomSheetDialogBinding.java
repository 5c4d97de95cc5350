/*
 * Binds the close_app_bottom_sheet_dialog layout, a ConstraintLayout root with sixteen children,
 * to an object holding a final reference to each. The children are one ButtonB2b, one
 * AppCompatImageView and fourteen AppCompatTextView views. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up the sixteen IDs in a fixed order and builds the
 * binding only if all are found. If any ID is absent, it throws, naming that ID, and no binding is
 * returned.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;

public final class CloseAppBottomSheetDialogBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout. The children are reached through the
   * public fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ButtonB2b, so the view with ID accept_button must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ButtonB2b acceptButton;

  /**
   * Held as an AppCompatImageView. Whatever close behaviour it has is attached outside this class.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView contactText;

  @NonNull
  public final AppCompatTextView content1;

  @NonNull
  public final AppCompatTextView content2;

  @NonNull
  public final AppCompatTextView content4;

  @NonNull
  public final AppCompatTextView contentDot1;

  @NonNull
  public final AppCompatTextView contentDot2;

  @NonNull
  public final AppCompatTextView contentDot3;

  @NonNull
  public final AppCompatTextView contentDot4;

  @NonNull
  public final AppCompatTextView dot1;

  @NonNull
  public final AppCompatTextView dot2;

  @NonNull
  public final AppCompatTextView dot3;

  @NonNull
  public final AppCompatTextView dot4;

  @NonNull
  public final AppCompatTextView returnsText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters arrive in the same order that bind resolves them. Adding a view means changing the
   * field, this parameter list and the constructor call in bind together.
   */
  private CloseAppBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonB2b acceptButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView contactText, @NonNull AppCompatTextView content1,
      @NonNull AppCompatTextView content2, @NonNull AppCompatTextView content4,
      @NonNull AppCompatTextView contentDot1, @NonNull AppCompatTextView contentDot2,
      @NonNull AppCompatTextView contentDot3, @NonNull AppCompatTextView contentDot4,
      @NonNull AppCompatTextView dot1, @NonNull AppCompatTextView dot2,
      @NonNull AppCompatTextView dot3, @NonNull AppCompatTextView dot4,
      @NonNull AppCompatTextView returnsText, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.closeButton = closeButton;
    this.contactText = contactText;
    this.content1 = content1;
    this.content2 = content2;
    this.content4 = content4;
    this.contentDot1 = contentDot1;
    this.contentDot2 = contentDot2;
    this.contentDot3 = contentDot3;
    this.contentDot4 = contentDot4;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.returnsText = returnsText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAppBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The caller places the root itself, for example as a
    // dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAppBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here. With attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.close_app_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAppBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so the break carries the failing ID out of the block.
    // For example, if accept_button, close_button and contact_text are found but content1 is not,
    // id ends as R.id.content1.
    missingId: {
      id = R.id.accept_button;
      ButtonB2b acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contact_text;
      AppCompatTextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.content1;
      AppCompatTextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      AppCompatTextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content4;
      AppCompatTextView content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      // contentDot fields map to IDs without an underscore before the digit, such as content_dot1.
      id = R.id.content_dot1;
      AppCompatTextView contentDot1 = ViewBindings.findChildViewById(rootView, id);
      if (contentDot1 == null) {
        break missingId;
      }

      id = R.id.content_dot2;
      AppCompatTextView contentDot2 = ViewBindings.findChildViewById(rootView, id);
      if (contentDot2 == null) {
        break missingId;
      }

      id = R.id.content_dot3;
      AppCompatTextView contentDot3 = ViewBindings.findChildViewById(rootView, id);
      if (contentDot3 == null) {
        break missingId;
      }

      id = R.id.content_dot4;
      AppCompatTextView contentDot4 = ViewBindings.findChildViewById(rootView, id);
      if (contentDot4 == null) {
        break missingId;
      }

      // dot fields map to IDs with an underscore before the digit, such as dot_1, unlike the
      // contentDot IDs above. Search the layout by the R.id names written here, not by field
      // names.
      id = R.id.dot_1;
      AppCompatTextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      AppCompatTextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      AppCompatTextView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot_4;
      AppCompatTextView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.returns_text;
      AppCompatTextView returnsText = ViewBindings.findChildViewById(rootView, id);
      if (returnsText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast then requires the root itself to
      // be a ConstraintLayout.
      return new CloseAppBottomSheetDialogBinding((ConstraintLayout) rootView, acceptButton,
          closeButton, contactText, content1, content2, content4, contentDot1, contentDot2,
          contentDot3, contentDot4, dot1, dot2, dot3, dot4, returnsText, title);
    }
    // getResourceName turns the stored integer ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
