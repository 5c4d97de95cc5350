/*
 * Holds typed references to the views of the fragment_my_points layout so callers can use them
 * without doing their own lookups. Either inflate overload inflates that layout and hands its root
 * to bind. bind finds every required child by ID in a fixed order and checks each for null. It
 * calls the private constructor only after every check has passed. A caller may also call bind
 * directly on a view that is already inflated. Once built, the binding holds only final
 * references, so it keeps pointing at the same views for as long as it is kept.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * Every public field is final and is set once by the constructor. Only bind calls the constructor,
 * and only with values it has already checked, so a returned binding never holds a null view
 * reference.
 */
public final class FragmentMyPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b activePoints;

  @NonNull
  public final ButtonB2b activePoints1;

  @NonNull
  public final LinearLayout bars;

  @NonNull
  public final TextViewB2b bottomLink;

  @NonNull
  public final TextViewB2b bronze;

  @NonNull
  public final ImageView bronzeCheck;

  @NonNull
  public final ImageView bronzePiggy;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final TextViewB2b discountTv;

  @NonNull
  public final TextViewB2b gold;

  @NonNull
  public final ImageView goldCheck;

  @NonNull
  public final View goldLine;

  @NonNull
  public final ImageView goldPiggy;

  @NonNull
  public final ButtonB2b inactivePoints;

  @NonNull
  public final TextViewB2b infoRt;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextViewB2b nearlyExpiredPoints;

  @NonNull
  public final ImageView piggy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPointsHistory;

  @NonNull
  public final LinearLayout segmentContainer;

  @NonNull
  public final TextViewB2b segmentName;

  @NonNull
  public final TextViewB2b showDetails;

  @NonNull
  public final TextViewB2b silver;

  @NonNull
  public final ImageView silverCheck;

  @NonNull
  public final View silverLine;

  @NonNull
  public final ImageView silverPiggy;

  @NonNull
  public final TextView startValue;

  @NonNull
  public final TextViewB2b toVerifyPoints;

  @NonNull
  public final TextViewB2b warningRT;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument; the
   * values are stored as given. Many parameters share a type such as TextViewB2b or ImageView, so
   * a swapped argument in bind would still compile and put a view in the wrong field.
   */
  private FragmentMyPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b activePoints, @NonNull ButtonB2b activePointsButton,
      @NonNull LinearLayout bars, @NonNull TextViewB2b bottomLink, @NonNull TextViewB2b bronze,
      @NonNull ImageView bronzeCheck, @NonNull ImageView bronzePiggy,
      @NonNull LinearLayout container, @NonNull TextView currentValue,
      @NonNull TextViewB2b discountTv, @NonNull TextViewB2b gold, @NonNull ImageView goldCheck,
      @NonNull View goldLine, @NonNull ImageView goldPiggy, @NonNull ButtonB2b inactivePoints,
      @NonNull TextViewB2b infoRt, @NonNull ProgressBar loadingView,
      @NonNull TextViewB2b nearlyExpiredPoints, @NonNull ImageView piggy,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPointsHistory,
      @NonNull LinearLayout segmentContainer, @NonNull TextViewB2b segmentName,
      @NonNull TextViewB2b showDetails, @NonNull TextViewB2b silver, @NonNull ImageView silverCheck,
      @NonNull View silverLine, @NonNull ImageView silverPiggy, @NonNull TextView startValue,
      @NonNull TextViewB2b toVerifyPoints, @NonNull TextViewB2b warningRT) {
    this.rootView = rootView;
    this.activePoints = activePoints;
    this.activePoints1 = activePointsButton;
    this.bars = bars;
    this.bottomLink = bottomLink;
    this.bronze = bronze;
    this.bronzeCheck = bronzeCheck;
    this.bronzePiggy = bronzePiggy;
    this.container = container;
    this.currentValue = currentValue;
    this.discountTv = discountTv;
    this.gold = gold;
    this.goldCheck = goldCheck;
    this.goldLine = goldLine;
    this.goldPiggy = goldPiggy;
    this.inactivePoints = inactivePoints;
    this.infoRt = infoRt;
    this.loadingView = loadingView;
    this.nearlyExpiredPoints = nearlyExpiredPoints;
    this.piggy = piggy;
    this.progressBar = progressBar;
    this.rvPointsHistory = rvPointsHistory;
    this.segmentContainer = segmentContainer;
    this.segmentName = segmentName;
    this.showDetails = showDetails;
    this.silver = silver;
    this.silverCheck = silverCheck;
    this.silverLine = silverLine;
    this.silverPiggy = silverPiggy;
    this.startValue = startValue;
    this.toVerifyPoints = toVerifyPoints;
    this.warningRT = warningRT;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout rather than the plain
   * View that the interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request, so there is no parent from which to build LayoutParams
   * for the root, and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested: a parent, if given, only supplies
    // LayoutParams. Attaching is done afterwards by addView, so that bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_my_points, parent, false);
    // With attachToParent true, parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view that has children carrying all the required IDs. It performs 31
   * lookups, each of which must succeed before a binding is created.
   */
  @NonNull
  public static FragmentMyPointsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id still holding the ID that was just looked up, and the
    // code after the block uses that to name the absent view. Reaching the return means every
    // lookup found its view.
    missingId: {
      // id is reassigned before each lookup. A lookup added without this assignment would report
      // the previous view's ID if it failed.
      id = R.id.active_points;
      // The generic result is cast to the assigned type. A view with this ID that is not a
      // TextViewB2b therefore fails with ClassCastException at this assignment, rather than being
      // reported as missing.
      TextViewB2b activePoints = ViewBindings.findChildViewById(rootView, id);
      if (activePoints == null) {
        break missingId;
      }

      // R.id.activePoints is checked separately from R.id.active_points above, and its view must
      // be a ButtonB2b.
      id = R.id.activePoints;
      ButtonB2b activePointsButton = ViewBindings.findChildViewById(rootView, id);
      if (activePointsButton == null) {
        break missingId;
      }

      id = R.id.bars;
      LinearLayout bars = ViewBindings.findChildViewById(rootView, id);
      if (bars == null) {
        break missingId;
      }

      id = R.id.bottom_link;
      TextViewB2b bottomLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomLink == null) {
        break missingId;
      }

      id = R.id.bronze;
      TextViewB2b bronze = ViewBindings.findChildViewById(rootView, id);
      if (bronze == null) {
        break missingId;
      }

      id = R.id.bronze_check;
      ImageView bronzeCheck = ViewBindings.findChildViewById(rootView, id);
      if (bronzeCheck == null) {
        break missingId;
      }

      id = R.id.bronze_piggy;
      ImageView bronzePiggy = ViewBindings.findChildViewById(rootView, id);
      if (bronzePiggy == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextViewB2b discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.gold;
      TextViewB2b gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.gold_check;
      ImageView goldCheck = ViewBindings.findChildViewById(rootView, id);
      if (goldCheck == null) {
        break missingId;
      }

      id = R.id.gold_line;
      View goldLine = ViewBindings.findChildViewById(rootView, id);
      if (goldLine == null) {
        break missingId;
      }

      id = R.id.gold_piggy;
      ImageView goldPiggy = ViewBindings.findChildViewById(rootView, id);
      if (goldPiggy == null) {
        break missingId;
      }

      id = R.id.inactivePoints;
      ButtonB2b inactivePoints = ViewBindings.findChildViewById(rootView, id);
      if (inactivePoints == null) {
        break missingId;
      }

      id = R.id.info_rt;
      TextViewB2b infoRt = ViewBindings.findChildViewById(rootView, id);
      if (infoRt == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nearly_expired_points;
      TextViewB2b nearlyExpiredPoints = ViewBindings.findChildViewById(rootView, id);
      if (nearlyExpiredPoints == null) {
        break missingId;
      }

      id = R.id.piggy;
      ImageView piggy = ViewBindings.findChildViewById(rootView, id);
      if (piggy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_points_history;
      RecyclerView rvPointsHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPointsHistory == null) {
        break missingId;
      }

      id = R.id.segment_container;
      LinearLayout segmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentContainer == null) {
        break missingId;
      }

      id = R.id.segment_name;
      TextViewB2b segmentName = ViewBindings.findChildViewById(rootView, id);
      if (segmentName == null) {
        break missingId;
      }

      id = R.id.show_details;
      TextViewB2b showDetails = ViewBindings.findChildViewById(rootView, id);
      if (showDetails == null) {
        break missingId;
      }

      id = R.id.silver;
      TextViewB2b silver = ViewBindings.findChildViewById(rootView, id);
      if (silver == null) {
        break missingId;
      }

      id = R.id.silver_check;
      ImageView silverCheck = ViewBindings.findChildViewById(rootView, id);
      if (silverCheck == null) {
        break missingId;
      }

      id = R.id.silver_line;
      View silverLine = ViewBindings.findChildViewById(rootView, id);
      if (silverLine == null) {
        break missingId;
      }

      id = R.id.silver_piggy;
      ImageView silverPiggy = ViewBindings.findChildViewById(rootView, id);
      if (silverPiggy == null) {
        break missingId;
      }

      id = R.id.start_value;
      TextView startValue = ViewBindings.findChildViewById(rootView, id);
      if (startValue == null) {
        break missingId;
      }

      id = R.id.to_verify_points;
      TextViewB2b toVerifyPoints = ViewBindings.findChildViewById(rootView, id);
      if (toVerifyPoints == null) {
        break missingId;
      }

      id = R.id.warningRT;
      TextViewB2b warningRT = ViewBindings.findChildViewById(rootView, id);
      if (warningRT == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order exactly; the cast
      // requires the layout root to be a RelativeLayout.
      return new FragmentMyPointsBinding((RelativeLayout) rootView, activePoints, activePointsButton,
          bars, bottomLink, bronze, bronzeCheck, bronzePiggy, container, currentValue, discountTv,
          gold, goldCheck, goldLine, goldPiggy, inactivePoints, infoRt, loadingView,
          nearlyExpiredPoints, piggy, progressBar, rvPointsHistory, segmentContainer, segmentName,
          showDetails, silver, silverCheck, silverLine, silverPiggy, startValue, toVerifyPoints,
          warningRT);
    }
    // Turns the numeric ID left in id into its resource name, of the form package:id/entry. For
    // example, if bronze_check were absent, the lookups from active_points through bronze_piggy's
    // predecessor would succeed. id would then hold R.id.bronze_check, and the message would end
    // in id/bronze_check.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point, because the constructor is reached only after every
    // check has passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
