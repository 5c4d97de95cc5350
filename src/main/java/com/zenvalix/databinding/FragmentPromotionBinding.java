/*
 * Binds the fragment_promotion layout, whose root is a RelativeLayout, to three typed child views:
 * a TextViewB2b, a ProgressBar and a RecyclerView. inflate inflates the layout and hands its root
 * to bind. bind resolves each ID in order and either constructs the binding or throws, naming the
 * first ID it could not find.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b emptyText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerViewCoupons;

  private FragmentPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b emptyText, @NonNull ProgressBar loadingView,
      @NonNull RecyclerView recyclerViewCoupons) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.loadingView = loadingView;
    this.recyclerViewCoupons = recyclerViewCoupons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params for the root are resolved. Attaching is done
    // separately below, and a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break out of this block, it identifies the
    // missing view. For example, if only R.id.recyclerViewCoupons is absent, the first two lookups
    // pass and the message names that ID.
    missingId: {
      id = R.id.empty_text;
      TextViewB2b emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCoupons;
      RecyclerView recyclerViewCoupons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCoupons == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here,
      // after all three lookups have already passed.
      return new FragmentPromotionBinding((RelativeLayout) rootView, emptyText, loadingView,
          recyclerViewCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
