/*
 * Binds the return_photo_item layout to a holder of six child views plus the RelativeLayout root.
 * inflate builds the tree and defers to bind, which looks up each child by id in a fixed order and
 * stops at the first one that is absent. Callers therefore get either a fully populated binding or
 * an exception. The fields are final and set once in the private constructor.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class ReturnPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoDelete;

  @NonNull
  public final TextView photoDesc;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final ProgressBar progressBar;

  private ReturnPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView photo,
      @NonNull ImageView photoDelete, @NonNull TextView photoDesc, @NonNull TextView photoTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.photo = photo;
    this.photoDelete = photoDelete;
    this.photoDesc = photoDesc;
    this.photoTitle = photoTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the layout file have nothing to resolve
    // against. Its sizing is left to whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.return_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnPhotoItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup breaks out of the labeled block it still
    // holds the id that was not found. For example, with container and photo present but
    // photo_delete absent, the message names photo_delete.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_delete;
      ImageView photoDelete = ViewBindings.findChildViewById(rootView, id);
      if (photoDelete == null) {
        break missingId;
      }

      id = R.id.photo_desc;
      TextView photoDesc = ViewBindings.findChildViewById(rootView, id);
      if (photoDesc == null) {
        break missingId;
      }

      id = R.id.photo_title;
      TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ReturnPhotoItemBinding((RelativeLayout) rootView, container, photo, photoDelete,
          photoDesc, photoTitle, progressBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
