/*
 * Binds the returns_and_exchanges layout, whose root is a FrameLayout, to a holder of seven
 * members. Six are plain views found by id. The seventh, emptyList, is itself a binding: bind
 * finds the empty_list view and passes it to EmptyExchangesBinding.bind, so the holder exposes
 * that nested layout's own typed fields. inflate builds the tree and hands off to bind, which
 * checks ids in a fixed order and throws naming the first one missing, so any returned binding is
 * complete.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.image.RotatingImageView;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ReturnsAndExchangesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding object rather than a View; callers reach its views through that binding's own
   * fields.
   */
  @NonNull
  public final EmptyExchangesBinding emptyList;

  @NonNull
  public final RotatingImageView expandIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout mainCellContainer;

  @NonNull
  public final TextViewB2b tvData;

  @NonNull
  public final TextViewB2b tvId;

  private ReturnsAndExchangesBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyExchangesBinding emptyList, @NonNull RotatingImageView expandIcon,
      @NonNull RecyclerView list, @NonNull ProgressBar loadingView,
      @NonNull LinearLayout mainCellContainer, @NonNull TextViewB2b tvData,
      @NonNull TextViewB2b tvId) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.expandIcon = expandIcon;
    this.list = list;
    this.loadingView = loadingView;
    this.mainCellContainer = mainCellContainer;
    this.tvData = tvData;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsAndExchangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsAndExchangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.returns_and_exchanges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsAndExchangesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_list;
      View emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If this nested bind throws, the exception leaves this
      // method at once and the ids below are never checked.
      EmptyExchangesBinding binding_emptyList = EmptyExchangesBinding.bind(emptyList);

      // From here the lookups resume in the outer tree, in the same order as the constructor's
      // parameters.
      id = R.id.expand_icon;
      RotatingImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_cell_container;
      LinearLayout mainCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainCellContainer == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextViewB2b tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextViewB2b tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has succeeded. It throws
      // ClassCastException if the root is some other view type.
      return new ReturnsAndExchangesBinding((FrameLayout) rootView, binding_emptyList, expandIcon,
          list, loadingView, mainCellContainer, tvData, tvId);
    }
    // Reports only the first missing id in lookup order. A missing empty_list is named here, while
    // any exception from the nested bind propagates unchanged and never arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
