/*
 * Wraps the update_modal layout, whose ConstraintLayout root has no child views bound by id, so
 * the binding carries the root alone.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvalix.R;

public final class UpdateModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UpdateModalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; addView attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.update_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateModalBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw; without this check a null would be kept as the
    // root that getRoot returns.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UpdateModalBinding((ConstraintLayout) rootView);
  }
}
