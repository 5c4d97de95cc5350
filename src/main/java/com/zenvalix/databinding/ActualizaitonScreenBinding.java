/*
 * Holds typed references to the views of the actualizaiton_screen layout: a ConstraintLayout,
 * seven AppCompatTextViews, a ButtonB2b and a TextViewB2b under a RelativeLayout root. Both
 * inflate overloads lead into bind. bind fetches the ten views by id in a fixed order and either
 * builds the binding or throws a NullPointerException with the resource name of the first missing
 * view. Fields are final and assigned only in the private constructor, so each binding stays tied
 * to one view tree.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ActualizaitonScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout closeAppLayout;

  /**
   * The five contentCloseApp fields follow the ids content_close_app_1 to content_close_app_5,
   * which bind looks up in that numeric order.
   */
  @NonNull
  public final AppCompatTextView contentCloseApp1;

  @NonNull
  public final AppCompatTextView contentCloseApp2;

  @NonNull
  public final AppCompatTextView contentCloseApp3;

  @NonNull
  public final AppCompatTextView contentCloseApp4;

  @NonNull
  public final AppCompatTextView contentCloseApp5;

  @NonNull
  public final ButtonB2b ok;

  @NonNull
  public final AppCompatTextView privacy;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final TextViewB2b text;

  private ActualizaitonScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout closeAppLayout, @NonNull AppCompatTextView contentCloseApp1,
      @NonNull AppCompatTextView contentCloseApp2, @NonNull AppCompatTextView contentCloseApp3,
      @NonNull AppCompatTextView contentCloseApp4, @NonNull AppCompatTextView contentCloseApp5,
      @NonNull ButtonB2b ok, @NonNull AppCompatTextView privacy,
      @NonNull AppCompatTextView privacyPolicy, @NonNull TextViewB2b text) {
    this.rootView = rootView;
    this.closeAppLayout = closeAppLayout;
    this.contentCloseApp1 = contentCloseApp1;
    this.contentCloseApp2 = contentCloseApp2;
    this.contentCloseApp3 = contentCloseApp3;
    this.contentCloseApp4 = contentCloseApp4;
    this.contentCloseApp5 = contentCloseApp5;
    this.ok = ok;
    this.privacy = privacy;
    this.privacyPolicy = privacyPolicy;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActualizaitonScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActualizaitonScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root itself; with true it would return the parent, and
    // bind would receive the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.actualizaiton_screen, parent, false);
    // parent is only used when attaching, so a null parent is acceptable only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActualizaitonScreenBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left on the failed view. For example, if
    // content_close_app_3 is missing, close_app_layout, content_close_app_1 and
    // content_close_app_2 are found, and the break skips the last six lookups and the constructor.
    missingId: {
      id = R.id.close_app_layout;
      ConstraintLayout closeAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeAppLayout == null) {
        break missingId;
      }

      id = R.id.content_close_app_1;
      AppCompatTextView contentCloseApp1 = ViewBindings.findChildViewById(rootView, id);
      if (contentCloseApp1 == null) {
        break missingId;
      }

      id = R.id.content_close_app_2;
      AppCompatTextView contentCloseApp2 = ViewBindings.findChildViewById(rootView, id);
      if (contentCloseApp2 == null) {
        break missingId;
      }

      id = R.id.content_close_app_3;
      AppCompatTextView contentCloseApp3 = ViewBindings.findChildViewById(rootView, id);
      if (contentCloseApp3 == null) {
        break missingId;
      }

      id = R.id.content_close_app_4;
      AppCompatTextView contentCloseApp4 = ViewBindings.findChildViewById(rootView, id);
      if (contentCloseApp4 == null) {
        break missingId;
      }

      id = R.id.content_close_app_5;
      AppCompatTextView contentCloseApp5 = ViewBindings.findChildViewById(rootView, id);
      if (contentCloseApp5 == null) {
        break missingId;
      }

      id = R.id.ok;
      ButtonB2b ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.privacy;
      AppCompatTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewB2b text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all ten views were found; the cast needs the root to be a
      // RelativeLayout.
      return new ActualizaitonScreenBinding((RelativeLayout) rootView, closeAppLayout,
          contentCloseApp1, contentCloseApp2, contentCloseApp3, contentCloseApp4, contentCloseApp5,
          ok, privacy, privacyPolicy, text);
    }
    // The message carries the resource name of the id that failed, which identifies the absent
    // view without its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
