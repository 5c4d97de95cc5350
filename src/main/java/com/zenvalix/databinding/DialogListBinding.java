/*
 * Binds the dialog_list layout, a RelativeLayout root with two buttons, a RecyclerView and a title
 * text view, through final public fields. inflate creates the root and hands it to bind. bind
 * resolves each child by id in declaration order and builds the holder, or throws for the first id
 * it cannot find.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonOk;

  /**
   * Binding only locates the RecyclerView; its adapter and layout manager stay for the caller to
   * set.
   */
  @NonNull
  public final RecyclerView dialogListView;

  @NonNull
  public final TextView title;

  private DialogListBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull Button buttonOk, @NonNull RecyclerView dialogListView, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.buttonOk = buttonOk;
    this.dialogListView = dialogListView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root instead of parent; when
    // attachToParent is true, parent is attached by hand and must be non-null.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // R.id values are shared across the whole app, but each lookup searches only under rootView,
    // so an id such as R.id.button used by other layouts resolves to this layout's own view.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.dialogListView;
      RecyclerView dialogListView = ViewBindings.findChildViewById(rootView, id);
      if (dialogListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogListBinding((RelativeLayout) rootView, button, buttonOk, dialogListView,
          title);
    }
    // The id left by the failed check becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
