/*
 * Holds typed references to the activity_main layout, whose root is a FrameLayout holding a
 * DrawerLayout, five FrameLayout containers and a ToolbarView. Both inflate overloads pass the
 * inflated root to bind. bind resolves the seven ids in field order and throws a
 * NullPointerException naming the first one missing. The drawer is a child found by id, not the
 * root, so getRoot returns the outer FrameLayout.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.view.toolbar.ToolbarView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Outer FrameLayout and the value getRoot returns; container, parentContainer and the other
   * FrameLayout fields are separate views found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout filtersFragment;

  /**
   * Looked up by id like the other children, so the layout must place main_drawer_layout below the
   * root, not use it as the root.
   */
  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final FrameLayout mainMenuFragment;

  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final FrameLayout tempSplash;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout filtersFragment, @NonNull DrawerLayout mainDrawerLayout,
      @NonNull FrameLayout mainMenuFragment, @NonNull FrameLayout parentContainer,
      @NonNull FrameLayout tempSplash, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.filtersFragment = filtersFragment;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainMenuFragment = mainMenuFragment;
    this.parentContainer = parentContainer;
    this.tempSplash = tempSplash;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null breaks out and skips all later lookups; if temp_splash and toolbar were both
    // absent, only temp_splash would be named.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filters_fragment;
      FrameLayout filtersFragment = ViewBindings.findChildViewById(rootView, id);
      if (filtersFragment == null) {
        break missingId;
      }

      id = R.id.main_drawer_layout;
      DrawerLayout mainDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDrawerLayout == null) {
        break missingId;
      }

      id = R.id.main_menu_fragment;
      FrameLayout mainMenuFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuFragment == null) {
        break missingId;
      }

      id = R.id.parent_container;
      FrameLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.temp_splash;
      FrameLayout tempSplash = ViewBindings.findChildViewById(rootView, id);
      if (tempSplash == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast follows every lookup, so a root of another type fails with
      // ClassCastException only once all seven children are present.
      return new ActivityMainBinding((FrameLayout) rootView, container, filtersFragment,
          mainDrawerLayout, mainMenuFragment, parentContainer, tempSplash, toolbar);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
