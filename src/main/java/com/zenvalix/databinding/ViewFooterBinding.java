/*
 * Binds the view_footer layout to eleven public final fields: TextViewB2b labels, three social
 * icons and a LinearLayout container, all under a ScrollView root. inflate builds the hierarchy
 * and hands it to bind. bind resolves every child ID one after another and stops at the first
 * absent one. Fields are set only through the private constructor, so a binding cannot exist with
 * a partial set of views, and every field of a returned object is non-null.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ViewFooterBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as ScrollView so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextViewB2b address;

  @NonNull
  public final TextViewB2b colaboration;

  @NonNull
  public final TextViewB2b contactMail;

  @NonNull
  public final ImageView footerFacebook;

  @NonNull
  public final ImageView footerInstagram;

  @NonNull
  public final ImageView footerYoutube;

  @NonNull
  public final TextViewB2b hours;

  @NonNull
  public final LinearLayout iodContainer;

  @NonNull
  public final TextViewB2b iodEmail;

  @NonNull
  public final TextViewB2b iodInfo;

  @NonNull
  public final TextViewB2b phone;

  private ViewFooterBinding(@NonNull ScrollView rootView, @NonNull TextViewB2b address,
      @NonNull TextViewB2b colaboration, @NonNull TextViewB2b contactMail,
      @NonNull ImageView footerFacebook, @NonNull ImageView footerInstagram,
      @NonNull ImageView footerYoutube, @NonNull TextViewB2b hours,
      @NonNull LinearLayout iodContainer, @NonNull TextViewB2b iodEmail,
      @NonNull TextViewB2b iodInfo, @NonNull TextViewB2b phone) {
    this.rootView = rootView;
    this.address = address;
    this.colaboration = colaboration;
    this.contactMail = contactMail;
    this.footerFacebook = footerFacebook;
    this.footerInstagram = footerInstagram;
    this.footerYoutube = footerYoutube;
    this.hours = hours;
    this.iodContainer = iodContainer;
    this.iodEmail = iodEmail;
    this.iodInfo = iodInfo;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so layout params fit it; attaching is done by hand
    // below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    // Lookups run in field order. If both hours and phone were absent, only hours would be
    // reported, because the block is left at the first null.
    missingId: {
      id = R.id.address;
      TextViewB2b address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.colaboration;
      TextViewB2b colaboration = ViewBindings.findChildViewById(rootView, id);
      if (colaboration == null) {
        break missingId;
      }

      id = R.id.contactMail;
      TextViewB2b contactMail = ViewBindings.findChildViewById(rootView, id);
      if (contactMail == null) {
        break missingId;
      }

      id = R.id.footer_facebook;
      ImageView footerFacebook = ViewBindings.findChildViewById(rootView, id);
      if (footerFacebook == null) {
        break missingId;
      }

      id = R.id.footer_instagram;
      ImageView footerInstagram = ViewBindings.findChildViewById(rootView, id);
      if (footerInstagram == null) {
        break missingId;
      }

      id = R.id.footer_youtube;
      ImageView footerYoutube = ViewBindings.findChildViewById(rootView, id);
      if (footerYoutube == null) {
        break missingId;
      }

      id = R.id.hours;
      TextViewB2b hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      // iodContainer is declared as LinearLayout, so the matching element in the layout must be a
      // LinearLayout or a subclass. A mismatched type throws ClassCastException at this
      // assignment, not the missing-view exception.
      id = R.id.iod_container;
      LinearLayout iodContainer = ViewBindings.findChildViewById(rootView, id);
      if (iodContainer == null) {
        break missingId;
      }

      id = R.id.iod_email;
      TextViewB2b iodEmail = ViewBindings.findChildViewById(rootView, id);
      if (iodEmail == null) {
        break missingId;
      }

      id = R.id.iod_info;
      TextViewB2b iodInfo = ViewBindings.findChildViewById(rootView, id);
      if (iodInfo == null) {
        break missingId;
      }

      id = R.id.phone;
      TextViewB2b phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new ViewFooterBinding((ScrollView) rootView, address, colaboration, contactMail,
          footerFacebook, footerInstagram, footerYoutube, hours, iodContainer, iodEmail, iodInfo,
          phone);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the view. For example, it ends in id/phone when phone is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
