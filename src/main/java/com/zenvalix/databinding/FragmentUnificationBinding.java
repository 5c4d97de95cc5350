/*
 * Binds the view tree of R.layout.fragment_unification to typed fields for its seven required
 * children, so callers get each view without repeated lookups. Control enters through either
 * inflate overload, which builds the tree and hands it to bind, or through bind directly on a tree
 * that already exists. bind resolves every child before it builds the object, so a finished
 * instance never holds a null view, and any missing id ends in an exception instead.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;

/**
 * Instances cannot change once built: every field is final and is set only in the private
 * constructor, which only bind calls.
 */
public final class FragmentUnificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a layout with another
   * root type fails with ClassCastException after all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ButtonB2b findOutMore;

  @NonNull
  public final LinearLayout joinNewsletterContainer;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView newsletterDesc;

  @NonNull
  public final TextView titleNewsletter;

  private FragmentUnificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView description,
      @NonNull ButtonB2b findOutMore, @NonNull LinearLayout joinNewsletterContainer,
      @NonNull ProgressBar loader, @NonNull ImageView newsletterDesc,
      @NonNull TextView titleNewsletter) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.findOutMore = findOutMore;
    this.joinNewsletterContainer = joinNewsletterContainer;
    this.loader = loader;
    this.newsletterDesc = newsletterDesc;
    this.titleNewsletter = titleNewsletter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the parent can supply layout params without attaching the
    // root; any attaching happens on the next step, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_unification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnificationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a failed lookup that leaves the block early still
    // names the missing view; for example, if close_button is found but description is not, id is
    // R.id.description at the throw.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.find_out_more;
      ButtonB2b findOutMore = ViewBindings.findChildViewById(rootView, id);
      if (findOutMore == null) {
        break missingId;
      }

      id = R.id.join_newsletter_container;
      LinearLayout joinNewsletterContainer = ViewBindings.findChildViewById(rootView, id);
      if (joinNewsletterContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.newsletter_desc;
      ImageView newsletterDesc = ViewBindings.findChildViewById(rootView, id);
      if (newsletterDesc == null) {
        break missingId;
      }

      id = R.id.title_newsletter;
      TextView titleNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (titleNewsletter == null) {
        break missingId;
      }

      return new FragmentUnificationBinding((RelativeLayout) rootView, closeButton, description,
          findOutMore, joinNewsletterContainer, loader, newsletterDesc, titleNewsletter);
    }
    // Turns the numeric id into its resource name, such as one ending in id/description, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
