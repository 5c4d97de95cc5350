/*
 * Holds typed references to the eighteen public views of the activity_close_app layout, whose root
 * is a ConstraintLayout holding image views, many AppCompatTextViews and an inner
 * ConstraintLayout. Both inflate overloads end in bind, which walks the ids in a fixed order and
 * keeps the id being tried in a local. On the first null it jumps past the constructor to throw a
 * NullPointerException carrying that id's resource name. The root object is exposed twice, through
 * getRoot and through the main field.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class ActivityCloseAppBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it, so ViewBinding users and callers reading main see one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView contactText;

  @NonNull
  public final AppCompatTextView content1;

  @NonNull
  public final AppCompatTextView content4;

  @NonNull
  public final AppCompatTextView content5;

  @NonNull
  public final AppCompatTextView contentDot2;

  @NonNull
  public final AppCompatTextView contentDot3;

  @NonNull
  public final AppCompatTextView contentDot4;

  /**
   * An inner ConstraintLayout found beneath the root by id, so it is a different view from main,
   * which is the root itself.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatTextView dot2;

  @NonNull
  public final AppCompatTextView dot3;

  @NonNull
  public final AppCompatTextView dot4;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Never searched for: bind assigns the root view here, so this field and rootView always refer
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView privacy;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final AppCompatTextView returnsText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Takes views that bind has already resolved and checks nothing itself; the only caller in this
   * class reaches it after all seventeen lookups returned non-null.
   */
  private ActivityCloseAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull AppCompatTextView contactText,
      @NonNull AppCompatTextView content1, @NonNull AppCompatTextView content4,
      @NonNull AppCompatTextView content5, @NonNull AppCompatTextView contentDot2,
      @NonNull AppCompatTextView contentDot3, @NonNull AppCompatTextView contentDot4,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatTextView dot2,
      @NonNull AppCompatTextView dot3, @NonNull AppCompatTextView dot4,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView privacy, @NonNull AppCompatTextView privacyPolicy,
      @NonNull AppCompatTextView returnsText, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.contactText = contactText;
    this.content1 = content1;
    this.content4 = content4;
    this.content5 = content5;
    this.contentDot2 = contentDot2;
    this.contentDot3 = contentDot3;
    this.contentDot4 = contentDot4;
    this.contentView = contentView;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.image = image;
    this.main = main;
    this.privacy = privacy;
    this.privacyPolicy = privacyPolicy;
    this.returnsText = returnsText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for, so the root's
    // layout attributes take effect only once a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching, if requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_close_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and each break skips every later lookup, so only the first
      // missing id is reported; if both content4 and title were absent, the message would name
      // content4.
      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.contact_text;
      AppCompatTextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.content1;
      AppCompatTextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content4;
      AppCompatTextView content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content5;
      AppCompatTextView content5 = ViewBindings.findChildViewById(rootView, id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.content_dot2;
      AppCompatTextView contentDot2 = ViewBindings.findChildViewById(rootView, id);
      if (contentDot2 == null) {
        break missingId;
      }

      id = R.id.content_dot3;
      AppCompatTextView contentDot3 = ViewBindings.findChildViewById(rootView, id);
      if (contentDot3 == null) {
        break missingId;
      }

      id = R.id.content_dot4;
      AppCompatTextView contentDot4 = ViewBindings.findChildViewById(rootView, id);
      if (contentDot4 == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dot_2;
      AppCompatTextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      AppCompatTextView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot_4;
      AppCompatTextView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup here because ViewBindings.findChildViewById searches the root's children, not
      // the root itself. The cast runs before the last four lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even if privacy, privacyPolicy, returnsText or
      // title are also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.privacy;
      AppCompatTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.returns_text;
      AppCompatTextView returnsText = ViewBindings.findChildViewById(rootView, id);
      if (returnsText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside main, so both constructor arguments are the
      // same view.
      return new ActivityCloseAppBinding((ConstraintLayout) rootView, appIcon, contactText, content1,
          content4, content5, contentDot2, contentDot3, contentDot4, contentView, dot2, dot3, dot4,
          image, main, privacy, privacyPolicy, returnsText, title);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
