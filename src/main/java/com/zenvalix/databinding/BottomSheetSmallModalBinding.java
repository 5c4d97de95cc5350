/*
 * Binds the bottom_sheet_small_modal layout under a RelativeLayout root: a close button, a close
 * icon, a content text and a logo. inflate creates the tree and passes it to bind. bind looks up
 * the four children in order and builds the binding only when all are present. When one is
 * missing, the search stops and a NullPointerException reports that view's resource name, so no
 * field of a returned binding is null.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class BottomSheetSmallModalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ButtonB2b. A view with this ID of any other type fails the lookup's assignment with
   * ClassCastException.
   */
  @NonNull
  public final ButtonB2b closeButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextViewB2b content;

  @NonNull
  public final ImageView logo;

  private BottomSheetSmallModalBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonB2b closeButton, @NonNull ImageView closeIcon, @NonNull TextViewB2b content,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    this.content = content;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static BottomSheetSmallModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static BottomSheetSmallModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here. Attaching, when asked for, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_small_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSmallModalBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Each step records its ID before searching. That way, after a failed search, the break
      // leaves id pointing at the absent view.
      id = R.id.close_button;
      ButtonB2b closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content;
      TextViewB2b content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This is the last check. If only logo is absent, three lookups succeed and the message
      // names logo.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast runs only after all four children are found.
      return new BottomSheetSmallModalBinding((RelativeLayout) rootView, closeButton, closeIcon,
          content, logo);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
