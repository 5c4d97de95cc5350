/*
 * Binds the fragment_home_page layout to typed fields: update, close and title views, a loader, a
 * search bar, a sticky container, a banner list and a nested no-content binding. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves the children in a fixed
 * order and builds the binding only after all nine lookups succeed. The nested binding is created
 * partway through that sequence by NoContentLoadingLayoutBinding.bind. A missing child makes bind
 * throw a NullPointerException naming that id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.search.SearchBar;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Unlike the other bindings, which use a RelativeLayout root, this root is a FrameLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonB2b btnUpdate;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ProgressBar loader;

  /**
   * Holds a binding object rather than a View, so its children are reached through this field's
   * own members.
   */
  @NonNull
  public final NoContentLoadingLayoutBinding noContentLoadingLayout;

  @NonNull
  public final RecyclerView rvHomepageBannersSection;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout stickyView;

  @NonNull
  public final TextViewB2b title;

  @NonNull
  public final RelativeLayout updateContainer;

  private FragmentHomePageBinding(@NonNull FrameLayout rootView, @NonNull ButtonB2b btnUpdate,
      @NonNull ImageView close, @NonNull ProgressBar loader,
      @NonNull NoContentLoadingLayoutBinding noContentLoadingLayout,
      @NonNull RecyclerView rvHomepageBannersSection, @NonNull SearchBar searchBar,
      @NonNull FrameLayout stickyView, @NonNull TextViewB2b title,
      @NonNull RelativeLayout updateContainer) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.close = close;
    this.loader = loader;
    this.noContentLoadingLayout = noContentLoadingLayout;
    this.rvHomepageBannersSection = rvHomepageBannersSection;
    this.searchBar = searchBar;
    this.stickyView = stickyView;
    this.title = title;
    this.updateContainer = updateContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added to parent by hand only when attachToParent
    // is true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the code after this block names the first
    // view that failed. Lookups run from btn_update to update_container in the order written.
    missingId: {
      id = R.id.btn_update;
      ButtonB2b btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.no_content_loading_layout;
      // The included layout is found as a plain View because its type is given by the nested
      // binding, not by this layout.
      View noContentLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLoadingLayout == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the remaining lookups. It is therefore
      // created even if a later id such as search_bar turns out to be missing, and it is then
      // discarded with the exception.
      NoContentLoadingLayoutBinding binding_noContentLoadingLayout = NoContentLoadingLayoutBinding.bind(noContentLoadingLayout);

      id = R.id.rv_homepage_banners_section;
      RecyclerView rvHomepageBannersSection = ViewBindings.findChildViewById(rootView, id);
      if (rvHomepageBannersSection == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.sticky_view;
      FrameLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_container;
      RelativeLayout updateContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentHomePageBinding((FrameLayout) rootView, btnUpdate, close, loader,
          binding_noContentLoadingLayout, rvHomepageBannersSection, searchBar, stickyView, title,
          updateContainer);
    }
    // Reached only through a break, with id left at the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
