/*
 * Binds the alert_dialog layout, exposing a button, a content text and a title beneath a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind must find all three
 * children before it constructs the binding; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain TextView, unlike the TextViewB2b fields, so the lookup accepts any
   * TextView with this ID.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextViewB2b content;

  @NonNull
  public final TextViewB2b title;

  private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull TextViewB2b content, @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attaching is done by hand below with a non-null
    // parent.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before each search so that after a break it names the failed lookup. If button
      // is absent, nothing after it is searched.
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      TextViewB2b content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed. A root of another type
      // fails here with ClassCastException.
      return new AlertDialogBinding((LinearLayout) rootView, button, content, title);
    }
    // Reached only by a break. It resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
