/*
 * Holds typed references to the views of the activity_first_launch layout under a RelativeLayout
 * root: four ButtonB2b buttons, a FrameLayout fragment container, two TextViewB2b texts and a
 * LanguagePicker. Both inflate overloads pass the inflated root to bind, which resolves the eight
 * ids in order. It constructs the binding only when every id is found, and otherwise throws a
 * NullPointerException naming the first one missing. Every reference is final and set once in the
 * private constructor, so instances come only from inflate or bind.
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
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.zenvalix.view.LanguagePicker;

public final class ActivityFirstLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of four separate button lookups; each of btnFemale, btnKid, btnMale and btnNone must exist
   * in the layout even if a caller uses only some of them.
   */
  @NonNull
  public final ButtonB2b btnFemale;

  @NonNull
  public final ButtonB2b btnKid;

  @NonNull
  public final ButtonB2b btnMale;

  @NonNull
  public final ButtonB2b btnNone;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextViewB2b interested;

  /**
   * LanguagePicker is bound by the id languagePicker, written in camel case in the layout, unlike
   * the underscored ids around it.
   */
  @NonNull
  public final LanguagePicker languagePicker;

  @NonNull
  public final TextViewB2b text;

  private ActivityFirstLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonB2b btnFemale, @NonNull ButtonB2b btnKid, @NonNull ButtonB2b btnMale,
      @NonNull ButtonB2b btnNone, @NonNull FrameLayout fragmentContainer,
      @NonNull TextViewB2b interested, @NonNull LanguagePicker languagePicker,
      @NonNull TextViewB2b text) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnKid = btnKid;
    this.btnMale = btnMale;
    this.btnNone = btnNone;
    this.fragmentContainer = fragmentContainer;
    this.interested = interested;
    this.languagePicker = languagePicker;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view; the parent
    // only shapes its layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_first_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstLaunchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The buttons are checked first, so a missing fragment_container is reported only when all
    // four button ids were found; otherwise the first absent button is named instead.
    missingId: {
      id = R.id.btn_female;
      ButtonB2b btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_kid;
      ButtonB2b btnKid = ViewBindings.findChildViewById(rootView, id);
      if (btnKid == null) {
        break missingId;
      }

      id = R.id.btn_male;
      ButtonB2b btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btn_none;
      ButtonB2b btnNone = ViewBindings.findChildViewById(rootView, id);
      if (btnNone == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.interested;
      TextViewB2b interested = ViewBindings.findChildViewById(rootView, id);
      if (interested == null) {
        break missingId;
      }

      id = R.id.languagePicker;
      LanguagePicker languagePicker = ViewBindings.findChildViewById(rootView, id);
      if (languagePicker == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewB2b text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all eight lookups, so a wrong root type shows up as
      // ClassCastException only when every child is present.
      return new ActivityFirstLaunchBinding((RelativeLayout) rootView, btnFemale, btnKid, btnMale,
          btnNone, fragmentContainer, interested, languagePicker, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
