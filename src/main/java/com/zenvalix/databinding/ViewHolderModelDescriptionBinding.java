/*
 * Binds the view_holder_model_description layout: a LinearLayout root holding a LinearLayout named
 * buttonModelDetails, an ImageView detailsArrow and a RecyclerView modelDescription. bind resolves
 * them in that order. It either returns a binding with all three references non-null or throws for
 * the first ID not found.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class ViewHolderModelDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonModelDetails;

  @NonNull
  public final ImageView detailsArrow;

  @NonNull
  public final RecyclerView modelDescription;

  private ViewHolderModelDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonModelDetails, @NonNull ImageView detailsArrow,
      @NonNull RecyclerView modelDescription) {
    this.rootView = rootView;
    this.buttonModelDetails = buttonModelDetails;
    this.detailsArrow = detailsArrow;
    this.modelDescription = modelDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderModelDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderModelDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false yields parent-fitting layout params
    // without adding the view. The manual addView needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_holder_model_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderModelDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      // Order matters only for the message: if button_model_details and details_arrow are both
      // absent, the exception names button_model_details.
      id = R.id.button_model_details;
      LinearLayout buttonModelDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonModelDetails == null) {
        break missingId;
      }

      id = R.id.details_arrow;
      ImageView detailsArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailsArrow == null) {
        break missingId;
      }

      id = R.id.model_description;
      RecyclerView modelDescription = ViewBindings.findChildViewById(rootView, id);
      if (modelDescription == null) {
        break missingId;
      }

      // Each of the three views was found among the root's descendants, so all are distinct from
      // the root, and the root itself must be a LinearLayout for this cast.
      return new ViewHolderModelDescriptionBinding((LinearLayout) rootView, buttonModelDetails,
          detailsArrow, modelDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is a NullPointerException carrying the resource name of the missing
    // view, not the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
