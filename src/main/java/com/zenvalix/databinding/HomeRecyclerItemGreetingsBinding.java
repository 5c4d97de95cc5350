/*
 * Wraps the greetings row layout, whose root is itself a TextViewB2b, so callers get a typed view
 * back from getRoot(). Both inflate overloads end in bind, which only checks for null and casts
 * the root, because this layout has no child views to look up.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class HomeRecyclerItemGreetingsBinding implements ViewBinding {
  @NonNull
  private final TextViewB2b rootView;

  private HomeRecyclerItemGreetingsBinding(@NonNull TextViewB2b rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextViewB2b getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerItemGreetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerItemGreetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, and it returns the inflated view
    // rather than parent, which is what bind needs; attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recycler_item_greetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerItemGreetingsBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView". A root that is not a TextViewB2b
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeRecyclerItemGreetingsBinding((TextViewB2b) rootView);
  }
}
