/*
 * Binds the category view layout, a LinearLayout root holding a category_top_tabs container and
 * three parallel groups named female, kid and male. Each group is made of a tab LinearLayout, a
 * TextViewB2b label and a plain View selection line. Both inflate methods create the layout
 * detached, attach it to parent only when asked, and hand the root to bind. bind resolves all ten
 * children in one pass, so the public fields are ready as soon as a binding is returned. A layout
 * lacking any of them fails immediately with the missing resource name.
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
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class CategoryViewB2bBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryTopTabs;

  /**
   * The three selection line fields are typed View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View femaleSelectionLine;

  @NonNull
  public final View kidSelectionLine;

  @NonNull
  public final View maleSelectionLine;

  @NonNull
  public final LinearLayout tabFemale;

  @NonNull
  public final LinearLayout tabKid;

  @NonNull
  public final LinearLayout tabMale;

  @NonNull
  public final TextViewB2b tvFemale;

  @NonNull
  public final TextViewB2b tvKid;

  @NonNull
  public final TextViewB2b tvMale;

  private CategoryViewB2bBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryTopTabs, @NonNull View femaleSelectionLine,
      @NonNull View kidSelectionLine, @NonNull View maleSelectionLine,
      @NonNull LinearLayout tabFemale, @NonNull LinearLayout tabKid, @NonNull LinearLayout tabMale,
      @NonNull TextViewB2b tvFemale, @NonNull TextViewB2b tvKid, @NonNull TextViewB2b tvMale) {
    this.rootView = rootView;
    this.categoryTopTabs = categoryTopTabs;
    this.femaleSelectionLine = femaleSelectionLine;
    this.kidSelectionLine = kidSelectionLine;
    this.maleSelectionLine = maleSelectionLine;
    this.tabFemale = tabFemale;
    this.tabKid = tabKid;
    this.tabMale = tabMale;
    this.tvFemale = tvFemale;
    this.tvKid = tvKid;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryViewB2bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryViewB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params. An attachToParent of true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.category_view_b2b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryViewB2bBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields, category_top_tabs first and tv_male last. id is
    // updated before each one, so a break leaves it naming exactly the child that was not found;
    // for example, a layout without tab_kid and also without tv_male reports tab_kid.
    missingId: {
      id = R.id.category_top_tabs;
      LinearLayout categoryTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTopTabs == null) {
        break missingId;
      }

      id = R.id.female_selection_line;
      View femaleSelectionLine = ViewBindings.findChildViewById(rootView, id);
      if (femaleSelectionLine == null) {
        break missingId;
      }

      id = R.id.kid_selection_line;
      View kidSelectionLine = ViewBindings.findChildViewById(rootView, id);
      if (kidSelectionLine == null) {
        break missingId;
      }

      id = R.id.male_selection_line;
      View maleSelectionLine = ViewBindings.findChildViewById(rootView, id);
      if (maleSelectionLine == null) {
        break missingId;
      }

      id = R.id.tab_female;
      LinearLayout tabFemale = ViewBindings.findChildViewById(rootView, id);
      if (tabFemale == null) {
        break missingId;
      }

      id = R.id.tab_kid;
      LinearLayout tabKid = ViewBindings.findChildViewById(rootView, id);
      if (tabKid == null) {
        break missingId;
      }

      id = R.id.tab_male;
      LinearLayout tabMale = ViewBindings.findChildViewById(rootView, id);
      if (tabMale == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextViewB2b tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_kid;
      TextViewB2b tvKid = ViewBindings.findChildViewById(rootView, id);
      if (tvKid == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextViewB2b tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded. The root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new CategoryViewB2bBinding((LinearLayout) rootView, categoryTopTabs,
          femaleSelectionLine, kidSelectionLine, maleSelectionLine, tabFemale, tabKid, tabMale,
          tvFemale, tvKid, tvMale);
    }
    // getResourceName converts the id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
