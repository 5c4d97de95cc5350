/*
 * Binds the sign screen's layout, whose root is a RelativeLayout, to typed fields for three
 * FrameLayouts and a ToolbarView. The inflate overloads create the tree and hand it to bind. bind
 * resolves the four children by id and throws a NullPointerException naming the first one it
 * cannot find, so no binding object exists unless all four are present.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.view.toolbar.ToolbarView;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentCon;

  @NonNull
  public final FrameLayout fragmentCont;

  @NonNull
  public final FrameLayout fragmentCont2;

  @NonNull
  public final ToolbarView toolbar;

  private ActivitySignBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentCon, @NonNull FrameLayout fragmentCont,
      @NonNull FrameLayout fragmentCont2, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.fragmentCon = fragmentCon;
    this.fragmentCont = fragmentCont;
    this.fragmentCont2 = fragmentCont2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, which bind needs, rather than the parent; the
    // optional add that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.fragment_con;
      FrameLayout fragmentCon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCon == null) {
        break missingId;
      }

      id = R.id.fragment_cont;
      FrameLayout fragmentCont = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCont == null) {
        break missingId;
      }

      id = R.id.fragment_cont2;
      FrameLayout fragmentCont2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCont2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other type throws ClassCastException here.
      return new ActivitySignBinding((RelativeLayout) rootView, fragmentCon, fragmentCont,
          fragmentCont2, toolbar);
    }
    // The message names the missing id by its resource name. For example, if only fragment_cont2
    // is absent, it names fragment_cont2 after two successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
