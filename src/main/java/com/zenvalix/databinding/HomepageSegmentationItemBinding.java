/*
 * Binds the segmentation item: a LinearLayout root holding an image, a points text, a
 * RelativeLayout points container and a segment name text. inflate creates the view, and bind
 * looks up the four children in a fixed order. bind builds the binding only when every child is
 * found; otherwise it throws, naming the first id that is missing.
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
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class HomepageSegmentationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView piggy;

  @NonNull
  public final TextViewB2b points;

  @NonNull
  public final RelativeLayout pointsContainer;

  @NonNull
  public final TextViewB2b segmentName;

  private HomepageSegmentationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView piggy,
      @NonNull TextViewB2b points, @NonNull RelativeLayout pointsContainer,
      @NonNull TextViewB2b segmentName) {
    this.rootView = rootView;
    this.piggy = piggy;
    this.points = points;
    this.pointsContainer = pointsContainer;
    this.segmentName = segmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageSegmentationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageSegmentationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params and returns this layout's root;
    // attachToParent true adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.homepage_segmentation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageSegmentationItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves the id of the first missing view. For
    // example, a layout with piggy and points but no points_container reports points_container,
    // and segment_name is never checked.
    missingId: {
      id = R.id.piggy;
      ImageView piggy = ViewBindings.findChildViewById(rootView, id);
      if (piggy == null) {
        break missingId;
      }

      id = R.id.points;
      TextViewB2b points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      // pointsContainer is looked up by id like the text views, so it may be any RelativeLayout
      // under the root, not necessarily a direct child.
      id = R.id.points_container;
      RelativeLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.segment_name;
      TextViewB2b segmentName = ViewBindings.findChildViewById(rootView, id);
      if (segmentName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root has
      // another type.
      return new HomepageSegmentationItemBinding((LinearLayout) rootView, piggy, points,
          pointsContainer, segmentName);
    }
    // Converts the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
