/*
 * Binds the fragment_cart_limit layout: a RelativeLayout root holding a toolbar RelativeLayout, a
 * close image, title and description text views, and an OK button. inflate creates the tree and
 * passes it to bind. bind resolves the five children by id in a fixed order and constructs the
 * binding, or throws naming the first one that is absent. Callers reach each view through its
 * public final field and the root through getRoot.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentCartLimitBinding implements ViewBinding {
  /**
   * Outer layout returned by getRoot, distinct from the toolbar field, which is a child found by
   * id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextViewB2b desc;

  @NonNull
  public final ButtonB2b okButton;

  @NonNull
  public final TextViewB2b title;

  /**
   * A child RelativeLayout looked up by its own id. It is never the root, because the lookup is
   * keyed on R.id.toolbar.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private FragmentCartLimitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextViewB2b desc, @NonNull ButtonB2b okButton, @NonNull TextViewB2b title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.okButton = okButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params. The false flag leaves
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.fragment_cart_limit, parent, false);
    // Reached only with attachToParent true, which therefore requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartLimitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is close, desc, ok_button, title, toolbar, and id is set before each lookup. For
    // example, if desc and toolbar are both absent, the break happens at desc, the message names
    // desc, and the last three views are never searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewB2b desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ok_button;
      ButtonB2b okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five children exist here. The root is cast to RelativeLayout only now, so a wrong root
      // type surfaces as ClassCastException after the lookups.
      return new FragmentCartLimitBinding((RelativeLayout) rootView, close, desc, okButton, title,
          toolbar);
    }
    // Turns the missing id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
