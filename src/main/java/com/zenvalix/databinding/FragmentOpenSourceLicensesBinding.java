/*
 * Binds the fragment_open_source_licenses layout, whose root is a NestedScrollView, to its two
 * required children, a TextViewB2b and a RecyclerView. inflate builds the tree and delegates to
 * bind, which throws if either child is missing.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentOpenSourceLicensesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextViewB2b openSourceApplicationInfo;

  /**
   * Only the reference is held here. Adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView openSourceRecycler;

  private FragmentOpenSourceLicensesBinding(@NonNull NestedScrollView rootView,
      @NonNull TextViewB2b openSourceApplicationInfo, @NonNull RecyclerView openSourceRecycler) {
    this.rootView = rootView;
    this.openSourceApplicationInfo = openSourceApplicationInfo;
    this.openSourceRecycler = openSourceRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenSourceLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenSourceLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. parent, if any, only shapes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_open_source_licenses, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenSourceLicensesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the missing child.
    // open_source_application_info is checked first.
    missingId: {
      id = R.id.open_source_application_info;
      TextViewB2b openSourceApplicationInfo = ViewBindings.findChildViewById(rootView, id);
      if (openSourceApplicationInfo == null) {
        break missingId;
      }

      id = R.id.open_source_recycler;
      RecyclerView openSourceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (openSourceRecycler == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView.
      return new FragmentOpenSourceLicensesBinding((NestedScrollView) rootView,
          openSourceApplicationInfo, openSourceRecycler);
    }
    // If open_source_recycler is missing, the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
