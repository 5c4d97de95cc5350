/*
 * Gives typed, non-null access to the children of one inflated layout. Either inflate overload
 * builds the hierarchy and passes its root to bind. bind looks up nine required children by id in
 * a fixed order and hands them to the private constructor, so every public field is set once a
 * binding exists. getRoot returns the same view bind was given. A layout lacking any of the nine
 * ids makes bind throw rather than return a partial binding.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentAboutEkomiBinding implements ViewBinding {
  /**
   * Private and typed RelativeLayout because bind casts the root to this type, so a layout with
   * another kind of top-level view fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonB2b buttonMore;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextViewB2b desc;

  @NonNull
  public final RelativeLayout ekomiImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ButtonB2b opinionEkomi;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final RatingBar stars;

  /**
   * Only stores its arguments, because bind has already checked each of them for null before
   * calling it.
   */
  private FragmentAboutEkomiBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonB2b buttonMore, @NonNull RelativeLayout content, @NonNull TextViewB2b desc,
      @NonNull RelativeLayout ekomiImage, @NonNull ImageView image,
      @NonNull ButtonB2b opinionEkomi, @NonNull ProgressBar progressBar,
      @NonNull TextView ratingValue, @NonNull RatingBar stars) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.content = content;
    this.desc = desc;
    this.ekomiImage = ekomiImage;
    this.image = image;
    this.opinionEkomi = opinionEkomi;
    this.progressBar = progressBar;
    this.ratingValue = ratingValue;
    this.stars = stars;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutEkomiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutEkomiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. attach
    // stays false because inflating with attach true would return the parent, not the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.fragment_about_ekomi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutEkomiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first lookup that returns null leaves the block, so if both desc and stars are absent
    // the message names desc alone.
    missingId: {
      id = R.id.button_more;
      ButtonB2b buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewB2b desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ekomi_image;
      RelativeLayout ekomiImage = ViewBindings.findChildViewById(rootView, id);
      if (ekomiImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.opinion_ekomi;
      ButtonB2b opinionEkomi = ViewBindings.findChildViewById(rootView, id);
      if (opinionEkomi == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_value;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.stars;
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      return new FragmentAboutEkomiBinding((RelativeLayout) rootView, buttonMore, content, desc,
          ekomiImage, image, opinionEkomi, progressBar, ratingValue, stars);
    }
    // id still holds the failed lookup, and getResourceName expands it to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
