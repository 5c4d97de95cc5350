/*
 * Binds the fragment_send_opinion_about_app layout, a LinearLayout root with six required
 * children: a ButtonB2b, three ScaleRatingBar views, an EditTextFloatingHintB2b and a TextViewB2b.
 * Both inflate methods lead into bind, which resolves the ids in declaration order, casts the root
 * and passes every view to the private constructor. The fields are final and set once, so the
 * binding never looks the views up again. The first absent id aborts binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.willy.ratingbar.ScaleRatingBar;

public final class FragmentSendOpinionAboutAppBinding implements ViewBinding {
  /**
   * Root reference, private so that callers go through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonB2b btnSendOpinion;

  /**
   * The three rating bars are distinct views with separate ids; bind checks each one on its own,
   * so any one missing fails the whole binding.
   */
  @NonNull
  public final ScaleRatingBar ratingBarSpeed;

  @NonNull
  public final ScaleRatingBar ratingBarStability;

  @NonNull
  public final ScaleRatingBar ratingBarVisual;

  @NonNull
  public final EditTextFloatingHintB2b textMsg;

  @NonNull
  public final TextViewB2b tvError;

  private FragmentSendOpinionAboutAppBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonB2b btnSendOpinion, @NonNull ScaleRatingBar ratingBarSpeed,
      @NonNull ScaleRatingBar ratingBarStability, @NonNull ScaleRatingBar ratingBarVisual,
      @NonNull EditTextFloatingHintB2b textMsg, @NonNull TextViewB2b tvError) {
    this.rootView = rootView;
    this.btnSendOpinion = btnSendOpinion;
    this.ratingBarSpeed = ratingBarSpeed;
    this.ratingBarStability = ratingBarStability;
    this.ratingBarVisual = ratingBarVisual;
    this.textMsg = textMsg;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendOpinionAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendOpinionAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is this layout's root rather than the parent, which
    // bind needs; the parent, if any, still yields layout params for the root.
    View root = inflater.inflate(R.layout.fragment_send_opinion_about_app, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendOpinionAboutAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.btn_send_opinion;
      ButtonB2b btnSendOpinion = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOpinion == null) {
        break missingId;
      }

      id = R.id.rating_bar_speed;
      ScaleRatingBar ratingBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSpeed == null) {
        break missingId;
      }

      id = R.id.rating_bar_stability;
      ScaleRatingBar ratingBarStability = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarStability == null) {
        break missingId;
      }

      id = R.id.rating_bar_visual;
      ScaleRatingBar ratingBarVisual = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarVisual == null) {
        break missingId;
      }

      id = R.id.text_msg;
      EditTextFloatingHintB2b textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextViewB2b tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; otherwise the cast throws ClassCastException.
      return new FragmentSendOpinionAboutAppBinding((LinearLayout) rootView, btnSendOpinion,
          ratingBarSpeed, ratingBarStability, ratingBarVisual, textMsg, tvError);
    }
    // If btn_send_opinion and rating_bar_speed resolve but rating_bar_stability does not, id holds
    // R.id.rating_bar_stability here and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
