/*
 * Binds the item_filter_sort layout: a RelativeLayout root with a FlexboxLayout and six
 * TextViewB2b labels for a title and for sort choices by news, popularity, sales, and price high
 * or low. inflate builds the views and gives the root to bind, which finds the seven children by
 * id one after another. The first id that yields no view ends the search and is named in the
 * thrown NullPointerException. Otherwise the binding holds every view in a public final field.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemFilterSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FlexboxLayout from the flexbox library, held as found; none of its children are bound here.
   */
  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final TextViewB2b news;

  @NonNull
  public final TextViewB2b popularity;

  @NonNull
  public final TextViewB2b priceFromHigh;

  @NonNull
  public final TextViewB2b priceFromLow;

  @NonNull
  public final TextViewB2b sales;

  @NonNull
  public final TextViewB2b title;

  private ItemFilterSortBinding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout flex,
      @NonNull TextViewB2b news, @NonNull TextViewB2b popularity,
      @NonNull TextViewB2b priceFromHigh, @NonNull TextViewB2b priceFromLow,
      @NonNull TextViewB2b sales, @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.flex = flex;
    this.news = news;
    this.popularity = popularity;
    this.priceFromHigh = priceFromHigh;
    this.priceFromLow = priceFromLow;
    this.sales = sales;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSortBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Lookups go flex, news, popularity, price_from_high, price_from_low, sales, title. With news
    // and sales both missing, id is R.id.news when the block exits.
    missingId: {
      id = R.id.flex;
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.news;
      TextViewB2b news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.popularity;
      TextViewB2b popularity = ViewBindings.findChildViewById(rootView, id);
      if (popularity == null) {
        break missingId;
      }

      id = R.id.price_from_high;
      TextViewB2b priceFromHigh = ViewBindings.findChildViewById(rootView, id);
      if (priceFromHigh == null) {
        break missingId;
      }

      id = R.id.price_from_low;
      TextViewB2b priceFromLow = ViewBindings.findChildViewById(rootView, id);
      if (priceFromLow == null) {
        break missingId;
      }

      id = R.id.sales;
      TextViewB2b sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemFilterSortBinding((RelativeLayout) rootView, flex, news, popularity,
          priceFromHigh, priceFromLow, sales, title);
    }
    // The resource name is resolved from the root's Resources, so it reflects the id whose lookup
    // broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
