/*
 * Binds the fragment_agreements layout, whose NestedScrollView root contains a save button, a
 * progress bar and a RecyclerView. inflate builds the tree and passes it to bind. bind finds the
 * three children in that order and constructs the binding, or throws naming the first one that is
 * absent.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;

public final class FragmentAgreementsBinding implements ViewBinding {
  /**
   * Scrolling root returned by getRoot. It is typed as NestedScrollView, so bind requires the
   * passed root to be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ButtonB2b btnSaveChanges;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView rvAgreement;

  private FragmentAgreementsBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonB2b btnSaveChanges, @NonNull ProgressBar loader,
      @NonNull RecyclerView rvAgreement) {
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.loader = loader;
    this.rvAgreement = rvAgreement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for the root's layout params only. Attachment happens
    // through addView, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so a break reports exactly that child. With
    // btn_save_changes found but loader missing, the message names loader and rv_agreement is
    // never looked up.
    missingId: {
      id = R.id.btn_save_changes;
      ButtonB2b btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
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

      // All three children exist at this point. The root is cast here and fails with
      // ClassCastException if it is not a NestedScrollView.
      return new FragmentAgreementsBinding((NestedScrollView) rootView, btnSaveChanges, loader,
          rvAgreement);
    }
    // Resolves the missing id to its full resource name and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
