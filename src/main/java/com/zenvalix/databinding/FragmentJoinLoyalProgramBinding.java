/*
 * Wraps the fragment_join_loyal_program layout in an object with one final, typed field per
 * required view, so callers get views without calling findViewById. Inflation goes through
 * inflate, which always ends in bind. bind looks up each view by id under the root, checks that it
 * was found, then passes all of them to the private constructor. If any lookup fails, bind throws
 * and no object is created, so a returned binding has every field set.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Instances are immutable once built, and the only way to get one is through the static inflate
 * and bind methods.
 */
public final class FragmentJoinLoyalProgramBinding implements ViewBinding {
  /**
   * Same object that was handed to bind, cast to LinearLayout; getRoot returns it so the caller
   * can attach or display the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is assigned once in the constructor from a lookup that bind has
   * already checked against null.
   */
  @NonNull
  public final RecyclerView agreementRv;

  @NonNull
  public final ImageView bronze;

  @NonNull
  public final TextView bronzeValue;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final TextViewB2b codeDescription;

  @NonNull
  public final TextViewB2b codeTitle;

  @NonNull
  public final ImageView gold;

  @NonNull
  public final TextView goldValue;

  @NonNull
  public final TextViewB2b loyalJoinRt;

  @NonNull
  public final TextViewB2b loyalSectionTitle;

  @NonNull
  public final TextViewB2b loyalText;

  @NonNull
  public final RecyclerView segmentsRv;

  @NonNull
  public final ButtonB2b signIn;

  @NonNull
  public final ImageView silver;

  @NonNull
  public final TextView silverValue;

  /**
   * Private so that nothing bypasses bind's checks; arguments follow the same order as the lookups
   * in bind.
   */
  private FragmentJoinLoyalProgramBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView agreementRv, @NonNull ImageView bronze, @NonNull TextView bronzeValue,
      @NonNull LinearLayout codeContainer, @NonNull TextViewB2b codeDescription,
      @NonNull TextViewB2b codeTitle, @NonNull ImageView gold, @NonNull TextView goldValue,
      @NonNull TextViewB2b loyalJoinRt, @NonNull TextViewB2b loyalSectionTitle,
      @NonNull TextViewB2b loyalText, @NonNull RecyclerView segmentsRv, @NonNull ButtonB2b signIn,
      @NonNull ImageView silver, @NonNull TextView silverValue) {
    this.rootView = rootView;
    this.agreementRv = agreementRv;
    this.bronze = bronze;
    this.bronzeValue = bronzeValue;
    this.codeContainer = codeContainer;
    this.codeDescription = codeDescription;
    this.codeTitle = codeTitle;
    this.gold = gold;
    this.goldValue = goldValue;
    this.loyalJoinRt = loyalJoinRt;
    this.loyalSectionTitle = loyalSectionTitle;
    this.loyalText = loyalText;
    this.segmentsRv = segmentsRv;
    this.signIn = signIn;
    this.silver = silver;
    this.silverValue = silverValue;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentJoinLoyalProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinLoyalProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to the next step, which is driven by attachToParent.
    View root = inflater.inflate(R.layout.fragment_join_loyal_program, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view tree the caller has already inflated, as long as its
   * root is a LinearLayout holding every id below.
   */
  @NonNull
  public static FragmentJoinLoyalProgramBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it; the only normal
    // exit is the return at its end.
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that failed.
      // findChildViewById is generic, so a view of the wrong type fails with a ClassCastException
      // on assignment rather than with a null.
      id = R.id.agreement_rv;
      RecyclerView agreementRv = ViewBindings.findChildViewById(rootView, id);
      if (agreementRv == null) {
        break missingId;
      }

      // Checks run in alphabetical order of id name, so when several views are missing, the one
      // reported is the first alphabetically.
      id = R.id.bronze;
      ImageView bronze = ViewBindings.findChildViewById(rootView, id);
      if (bronze == null) {
        break missingId;
      }

      id = R.id.bronze_value;
      TextView bronzeValue = ViewBindings.findChildViewById(rootView, id);
      if (bronzeValue == null) {
        break missingId;
      }

      id = R.id.code_container;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.code_description;
      TextViewB2b codeDescription = ViewBindings.findChildViewById(rootView, id);
      if (codeDescription == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextViewB2b codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.gold;
      ImageView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.gold_value;
      TextView goldValue = ViewBindings.findChildViewById(rootView, id);
      if (goldValue == null) {
        break missingId;
      }

      id = R.id.loyal_join_rt;
      TextViewB2b loyalJoinRt = ViewBindings.findChildViewById(rootView, id);
      if (loyalJoinRt == null) {
        break missingId;
      }

      id = R.id.loyal_section_title;
      TextViewB2b loyalSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyalSectionTitle == null) {
        break missingId;
      }

      id = R.id.loyal_text;
      TextViewB2b loyalText = ViewBindings.findChildViewById(rootView, id);
      if (loyalText == null) {
        break missingId;
      }

      id = R.id.segments_rv;
      RecyclerView segmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (segmentsRv == null) {
        break missingId;
      }

      id = R.id.sign_in;
      ButtonB2b signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.silver;
      ImageView silver = ViewBindings.findChildViewById(rootView, id);
      if (silver == null) {
        break missingId;
      }

      id = R.id.silver_value;
      TextView silverValue = ViewBindings.findChildViewById(rootView, id);
      if (silverValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new FragmentJoinLoyalProgramBinding((LinearLayout) rootView, agreementRv, bronze,
          bronzeValue, codeContainer, codeDescription, codeTitle, gold, goldValue, loyalJoinRt,
          loyalSectionTitle, loyalText, segmentsRv, signIn, silver, silverValue);
    }
    // Converts the numeric id into its full resource name. For example, if agreement_rv is present
    // but bronze is missing, id still holds R.id.bronze, and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
