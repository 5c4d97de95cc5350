/*
 * Binds the cart points section layout to typed references for its ten required child views and
 * its RelativeLayout root. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every child once, so the public fields can be read directly afterwards without further
 * lookups. A layout missing any of the ids fails at bind time rather than later, when a field is
 * used.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b2;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class CartPointsSectionViewHolderBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b allPoints;

  @NonNull
  public final TextViewB2b description;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextViewB2b pointsAvailable;

  @NonNull
  public final EditTextFloatingHintB2b2 pointsEditText;

  @NonNull
  public final ButtonB2b submitPoints;

  @NonNull
  public final TextViewB2b successMessage;

  @NonNull
  public final TextViewB2b title;

  private CartPointsSectionViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b allPoints, @NonNull TextViewB2b description, @NonNull View divider,
      @NonNull ImageView infoImg, @NonNull LinearLayout inputContainer,
      @NonNull TextViewB2b pointsAvailable, @NonNull EditTextFloatingHintB2b2 pointsEditText,
      @NonNull ButtonB2b submitPoints, @NonNull TextViewB2b successMessage,
      @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.allPoints = allPoints;
    this.description = description;
    this.divider = divider;
    this.infoImg = infoImg;
    this.inputContainer = inputContainer;
    this.pointsAvailable = pointsAvailable;
    this.pointsEditText = pointsEditText;
    this.submitPoints = submitPoints;
    this.successMessage = successMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPointsSectionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root comes back detached and the caller has to add it to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPointsSectionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the attach step
    // below stays under this method's control. An attachToParent of true needs a non-null parent,
    // otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cart_points_section_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartPointsSectionViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a child is missing the break
    // leaves id holding that child's id. The first missing child in this order, all_points through
    // title, is the one reported.
    missingId: {
      id = R.id.all_points;
      TextViewB2b allPoints = ViewBindings.findChildViewById(rootView, id);
      if (allPoints == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewB2b description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_img;
      ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.points_available;
      TextViewB2b pointsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (pointsAvailable == null) {
        break missingId;
      }

      id = R.id.points_edit_text;
      EditTextFloatingHintB2b2 pointsEditText = ViewBindings.findChildViewById(rootView, id);
      if (pointsEditText == null) {
        break missingId;
      }

      id = R.id.submit_points;
      ButtonB2b submitPoints = ViewBindings.findChildViewById(rootView, id);
      if (submitPoints == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextViewB2b successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout,
      // even when every child was found.
      return new CartPointsSectionViewHolderBinding((RelativeLayout) rootView, allPoints,
          description, divider, infoImg, inputContainer, pointsAvailable, pointsEditText,
          submitPoints, successMessage, title);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the message, so a missing success_message view is reported by that name rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
