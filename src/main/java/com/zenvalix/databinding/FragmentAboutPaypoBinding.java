/*
 * Gives typed, non-null access to the sixteen required children of one inflated layout whose root
 * is a RelativeLayout. The inflate overloads build the hierarchy and pass its root to bind, which
 * looks up each child by id and hands them all to the private constructor. bind is the only caller
 * of that constructor, so every public field is set on any instance. The children include four
 * parallel groups, first through fourth, each made of a TextViewB2b, an ImageView and a TextView.
 * Any missing id makes bind throw instead of returning a partial binding.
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
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentAboutPaypoBinding implements ViewBinding {
  /**
   * Returned by getRoot, this is the same view passed to bind, cast to RelativeLayout, so a layout
   * with another kind of top-level view fails in bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextViewB2b first;

  @NonNull
  public final ImageView firstImg;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextViewB2b fourth;

  @NonNull
  public final ImageView fourthImg;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextViewB2b paypoInfo;

  @NonNull
  public final TextViewB2b paypoTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewB2b second;

  @NonNull
  public final ImageView secondImg;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextViewB2b third;

  @NonNull
  public final ImageView thirdImg;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Only stores its arguments, because bind has already checked each of them for null.
   */
  private FragmentAboutPaypoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull TextViewB2b first, @NonNull ImageView firstImg,
      @NonNull TextView firstLabel, @NonNull TextViewB2b fourth, @NonNull ImageView fourthImg,
      @NonNull TextView fourthLabel, @NonNull TextViewB2b paypoInfo,
      @NonNull TextViewB2b paypoTitle, @NonNull ProgressBar progressBar,
      @NonNull TextViewB2b second, @NonNull ImageView secondImg, @NonNull TextView secondLabel,
      @NonNull TextViewB2b third, @NonNull ImageView thirdImg, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.content = content;
    this.first = first;
    this.firstImg = firstImg;
    this.firstLabel = firstLabel;
    this.fourth = fourth;
    this.fourthImg = fourthImg;
    this.fourthLabel = fourthLabel;
    this.paypoInfo = paypoInfo;
    this.paypoTitle = paypoTitle;
    this.progressBar = progressBar;
    this.second = second;
    this.secondImg = secondImg;
    this.secondLabel = secondLabel;
    this.third = third;
    this.thirdImg = thirdImg;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutPaypoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters from a container and must be
    // added to a view tree by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutPaypoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here because with true the inflater would return the parent instead
    // of the layout root, and bind needs the root. The parent still lets the inflater derive
    // layout parameters, and addView below performs the attach when asked.
    View root = inflater.inflate(R.layout.fragment_about_paypo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutPaypoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow the alphabetical order of the field names, not the order on screen, and stop
    // at the first null. With both second and fourth absent, fourth is checked first and is the id
    // reported.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.first;
      TextViewB2b first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_img;
      ImageView firstImg = ViewBindings.findChildViewById(rootView, id);
      if (firstImg == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.fourth;
      TextViewB2b fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fourth_img;
      ImageView fourthImg = ViewBindings.findChildViewById(rootView, id);
      if (fourthImg == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.paypo_info;
      TextViewB2b paypoInfo = ViewBindings.findChildViewById(rootView, id);
      if (paypoInfo == null) {
        break missingId;
      }

      id = R.id.paypo_title;
      TextViewB2b paypoTitle = ViewBindings.findChildViewById(rootView, id);
      if (paypoTitle == null) {
        break missingId;
      }

      // The search runs only under this root, so a view with the same id elsewhere in the window
      // is not matched.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.second;
      TextViewB2b second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.second_img;
      ImageView secondImg = ViewBindings.findChildViewById(rootView, id);
      if (secondImg == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third;
      TextViewB2b third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.third_img;
      ImageView thirdImg = ViewBindings.findChildViewById(rootView, id);
      if (thirdImg == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The argument order must match the
      // constructor's parameter list, since many parameters share a type and a swapped pair would
      // still compile.
      return new FragmentAboutPaypoBinding((RelativeLayout) rootView, content, first, firstImg,
          firstLabel, fourth, fourthImg, fourthLabel, paypoInfo, paypoTitle, progressBar, second,
          secondImg, secondLabel, third, thirdImg, thirdLabel);
    }
    // id holds the lookup that failed, and getResourceName turns it into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
