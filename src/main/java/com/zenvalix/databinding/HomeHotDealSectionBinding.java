/*
 * Binds the view tree of R.layout.home_hot_deal_section to eleven required children, among them a
 * product RecyclerView, a progress bar, a timer and several text and layout containers, under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind looks up each id in turn
 * and builds the binding only after every lookup returns a view. The first null jumps out of the
 * labelled block to an exception naming that id, so a binding is either complete or never built.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * All twelve view fields are final and set once in the private constructor, so the binding always
 * points at the tree bind received.
 */
public final class HomeHotDealSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView counts;

  @NonNull
  public final RelativeLayout end;

  @NonNull
  public final TextView endText;

  @NonNull
  public final RelativeLayout hotDealContainer;

  @NonNull
  public final TextViewB2b name;

  @NonNull
  public final RecyclerView productsRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout summary;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextViewB2b timer;

  @NonNull
  public final RelativeLayout title;

  private HomeHotDealSectionBinding(@NonNull RelativeLayout rootView, @NonNull TextView counts,
      @NonNull RelativeLayout end, @NonNull TextView endText,
      @NonNull RelativeLayout hotDealContainer, @NonNull TextViewB2b name,
      @NonNull RecyclerView productsRv, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout summary, @NonNull TextView text, @NonNull TextViewB2b timer,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.counts = counts;
    this.end = end;
    this.endText = endText;
    this.hotDealContainer = hotDealContainer;
    this.name = name;
    this.productsRv = productsRv;
    this.progressBar = progressBar;
    this.summary = summary;
    this.text = text;
    this.timer = timer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotDealSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotDealSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the section root itself, which bind then takes as
    // its rootView.
    View root = inflater.inflate(R.layout.home_hot_deal_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotDealSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order written, from counts through title; when several views are
      // missing, only the first one reached is named in the exception.
      id = R.id.counts;
      TextView counts = ViewBindings.findChildViewById(rootView, id);
      if (counts == null) {
        break missingId;
      }

      // end is bound as a RelativeLayout container, and its text is a separate lookup, end_text.
      id = R.id.end;
      RelativeLayout end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.hot_deal_container;
      RelativeLayout hotDealContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotDealContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewB2b name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.products_rv;
      RecyclerView productsRv = ViewBindings.findChildViewById(rootView, id);
      if (productsRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.summary;
      LinearLayout summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.timer;
      TextViewB2b timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // In this layout, R.id.title is bound as a RelativeLayout, while other bindings use the same
      // id for a text view; the found view must match the RelativeLayout type here or the
      // assignment throws ClassCastException.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return views; the constructor then takes them in the
      // same order they were looked up.
      return new HomeHotDealSectionBinding((RelativeLayout) rootView, counts, end, endText,
          hotDealContainer, name, productsRv, progressBar, summary, text, timer, title);
    }
    // id still holds the last id assigned before the break, so the name here is the first view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
