/*
 * Holds typed references to the seven child views of the fragment_return_summary layout and its
 * LinearLayout root. inflate builds the layout and defers to bind. Bind finds each child in order
 * and throws with the first absent id's name instead of returning a partial binding.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentReturnSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several ids here, such as arrow_back, step2 and step_title, are also bound by
   * FragmentReturnProcessBinding. R.id holds one number per name, but each bind searches only
   * beneath its own root, so the two bindings never pick up each other's views.
   */
  @NonNull
  public final ImageView arrowBack;

  /**
   * Typed as plain View; only View methods are available without a cast.
   */
  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final TextViewB2b stepCount;

  @NonNull
  public final TextViewB2b stepTitle;

  @NonNull
  public final TextView titleReturns;

  /**
   * The WebView is handed out as found; this class does no setup on it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private FragmentReturnSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowBack, @NonNull View step2, @NonNull View step3,
      @NonNull TextViewB2b stepCount, @NonNull TextViewB2b stepTitle,
      @NonNull TextView titleReturns, @NonNull WebView webView) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.step2 = step2;
    this.step3 = step3;
    this.stepCount = stepCount;
    this.stepTitle = stepTitle;
    this.titleReturns = titleReturns;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below keeps bind's argument the layout root, since an attaching inflate
    // would return the parent.
    View root = inflater.inflate(R.layout.fragment_return_summary, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.step2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_count;
      TextViewB2b stepCount = ViewBindings.findChildViewById(rootView, id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextViewB2b stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.title_returns;
      TextView titleReturns = ViewBindings.findChildViewById(rootView, id);
      if (titleReturns == null) {
        break missingId;
      }

      // The id is the camel-case name webView, matching the layout's id text exactly.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentReturnSummaryBinding((LinearLayout) rootView, arrowBack, step2, step3,
          stepCount, stepTitle, titleReturns, webView);
    }
    // id holds the first failed lookup; for example, if only webView were absent, the message
    // would end in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
