/*
 * Binds the fragment_select_return_type layout: a RelativeLayout root and nine required children,
 * namely a ButtonB2b, an EditText, two LinearLayouts, two TextViewB2b views, a ProgressBar and two
 * RecyclerViews. Both inflate methods end in bind, which resolves the ids in a fixed order, casts
 * the root and passes every view to the private constructor. The references are final and taken
 * once, so views later replaced in the tree are not reflected. Binding fails fast with a
 * NullPointerException naming the first id it cannot find.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentSelectReturnTypeBinding implements ViewBinding {
  /**
   * Kept as a RelativeLayout, the root type that bind casts to, and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonB2b btnSave;

  @NonNull
  public final EditText description;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final LinearLayout kindDescription;

  @NonNull
  public final TextViewB2b kindText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView rvReasonKind;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final TextViewB2b titleNewsletter;

  /**
   * Private; bind supplies the arguments only after all nine lookups succeed.
   */
  private FragmentSelectReturnTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonB2b btnSave, @NonNull EditText description,
      @NonNull LinearLayout descriptionContainer, @NonNull LinearLayout kindDescription,
      @NonNull TextViewB2b kindText, @NonNull ProgressBar loader,
      @NonNull RecyclerView rvReasonKind, @NonNull RecyclerView rvReasons,
      @NonNull TextViewB2b titleNewsletter) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.kindDescription = kindDescription;
    this.kindText = kindText;
    this.loader = loader;
    this.rvReasonKind = rvReasonKind;
    this.rvReasons = rvReasons;
    this.titleNewsletter = titleNewsletter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectReturnTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectReturnTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind expects; the
    // parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_select_return_type, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectReturnTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.btn_save;
      ButtonB2b btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.kind_description;
      LinearLayout kindDescription = ViewBindings.findChildViewById(rootView, id);
      if (kindDescription == null) {
        break missingId;
      }

      id = R.id.kind_text;
      TextViewB2b kindText = ViewBindings.findChildViewById(rootView, id);
      if (kindText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rv_reason_kind;
      RecyclerView rvReasonKind = ViewBindings.findChildViewById(rootView, id);
      if (rvReasonKind == null) {
        break missingId;
      }

      id = R.id.rv_reasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.title_newsletter;
      TextViewB2b titleNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (titleNewsletter == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentSelectReturnTypeBinding((RelativeLayout) rootView, btnSave, description,
          descriptionContainer, kindDescription, kindText, loader, rvReasonKind, rvReasons,
          titleNewsletter);
    }
    // The message names the first missing id in lookup order; for example, with btn_save,
    // description and description_container present but kind_description absent, kind_description
    // is reported even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
