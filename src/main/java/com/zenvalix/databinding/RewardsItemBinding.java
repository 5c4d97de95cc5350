/*
 * Binds the rewards_item layout by inflating it, or by taking an already inflated root, and then
 * resolving thirteen required child views by ID into final public fields. The twelve ImageViews
 * come in bronze, gold and silver groups of four, and there is also a TextViewB2b title. Both
 * inflate overloads end in bind, and bind is the only method that looks up children, so a layout
 * change must be mirrored there and in the constructor. The binding holds view references only and
 * keeps no other state.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * Instances come only from bind, because the constructor is private. Every field is non-null once
 * built, since bind throws before construction if any child is missing.
 */
public final class RewardsItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot. bind casts the root to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three groups has one None image and three numbered Value images. All twelve are
   * found independently by ID, so their placement in the layout can change as long as the IDs
   * stay.
   */
  @NonNull
  public final ImageView bronzeNone;

  @NonNull
  public final ImageView bronzeValue1;

  @NonNull
  public final ImageView bronzeValue2;

  @NonNull
  public final ImageView bronzeValue3;

  @NonNull
  public final ImageView goldNone;

  @NonNull
  public final ImageView goldValue1;

  @NonNull
  public final ImageView goldValue2;

  @NonNull
  public final ImageView goldValue3;

  @NonNull
  public final ImageView silverNone;

  @NonNull
  public final ImageView silverValue1;

  @NonNull
  public final ImageView silverValue2;

  @NonNull
  public final ImageView silverValue3;

  @NonNull
  public final TextViewB2b title;

  /**
   * Stores the views exactly as bind resolved them. Twelve parameters share the ImageView type, so
   * this order must match the argument list in bind, or fields would swap without any compile
   * error.
   */
  private RewardsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bronzeNone,
      @NonNull ImageView bronzeValue1, @NonNull ImageView bronzeValue2,
      @NonNull ImageView bronzeValue3, @NonNull ImageView goldNone,
      @NonNull ImageView goldValue1, @NonNull ImageView goldValue2,
      @NonNull ImageView goldValue3, @NonNull ImageView silverNone,
      @NonNull ImageView silverValue1, @NonNull ImageView silverValue2,
      @NonNull ImageView silverValue3, @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.bronzeNone = bronzeNone;
    this.bronzeValue1 = bronzeValue1;
    this.bronzeValue2 = bronzeValue2;
    this.bronzeValue3 = bronzeValue3;
    this.goldNone = goldNone;
    this.goldValue1 = goldValue1;
    this.goldValue2 = goldValue2;
    this.goldValue3 = goldValue3;
    this.silverNone = silverNone;
    this.silverValue1 = silverValue1;
    this.silverValue2 = silverValue2;
    this.silverValue3 = silverValue3;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent is used only to build layout params, and the
    // returned root is the layout itself rather than the parent. When attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rewards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required IDs. The lookups run bronze, gold, silver,
   * then title, so if both silver_none and title are missing, only silver_none is reported.
   */
  @NonNull
  public static RewardsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bronze_none;
      ImageView bronzeNone = ViewBindings.findChildViewById(rootView, id);
      if (bronzeNone == null) {
        break missingId;
      }

      id = R.id.bronze_value_1;
      ImageView bronzeValue1 = ViewBindings.findChildViewById(rootView, id);
      if (bronzeValue1 == null) {
        break missingId;
      }

      id = R.id.bronze_value_2;
      ImageView bronzeValue2 = ViewBindings.findChildViewById(rootView, id);
      if (bronzeValue2 == null) {
        break missingId;
      }

      id = R.id.bronze_value_3;
      ImageView bronzeValue3 = ViewBindings.findChildViewById(rootView, id);
      if (bronzeValue3 == null) {
        break missingId;
      }

      id = R.id.gold_none;
      ImageView goldNone = ViewBindings.findChildViewById(rootView, id);
      if (goldNone == null) {
        break missingId;
      }

      id = R.id.gold_value_1;
      ImageView goldValue1 = ViewBindings.findChildViewById(rootView, id);
      if (goldValue1 == null) {
        break missingId;
      }

      id = R.id.gold_value_2;
      ImageView goldValue2 = ViewBindings.findChildViewById(rootView, id);
      if (goldValue2 == null) {
        break missingId;
      }

      id = R.id.gold_value_3;
      ImageView goldValue3 = ViewBindings.findChildViewById(rootView, id);
      if (goldValue3 == null) {
        break missingId;
      }

      id = R.id.silver_none;
      ImageView silverNone = ViewBindings.findChildViewById(rootView, id);
      if (silverNone == null) {
        break missingId;
      }

      id = R.id.silver_value_1;
      ImageView silverValue1 = ViewBindings.findChildViewById(rootView, id);
      if (silverValue1 == null) {
        break missingId;
      }

      id = R.id.silver_value_2;
      ImageView silverValue2 = ViewBindings.findChildViewById(rootView, id);
      if (silverValue2 == null) {
        break missingId;
      }

      id = R.id.silver_value_3;
      ImageView silverValue3 = ViewBindings.findChildViewById(rootView, id);
      if (silverValue3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the root is a
      // LinearLayout.
      return new RewardsItemBinding((LinearLayout) rootView, bronzeNone, bronzeValue1, bronzeValue2,
          bronzeValue3, goldNone, goldValue1, goldValue2, goldValue3, silverNone, silverValue1,
          silverValue2, silverValue3, title);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName turns it into a
    // package:type/name string, so a missing title gives a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
