/*
 * Binds the fragment_cart layout: a LinearLayout root with an included cart footer and a
 * RecyclerView. bind wraps the footer's view in its own CartFooterBinding before checking the
 * list. The nested binding is therefore built first, and the outer binding holds it rather than
 * the raw view.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding object, not a View. bind builds it from the view found under cart_footer.
   */
  @NonNull
  public final CartFooterBinding cartFooter;

  @NonNull
  public final RecyclerView cartRecycler;

  private FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull CartFooterBinding cartFooter,
      @NonNull RecyclerView cartRecycler) {
    this.rootView = rootView;
    this.cartFooter = cartFooter;
    this.cartRecycler = cartRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below attaches when asked and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cart_footer;
      // Found as a plain View because it is only handed on to CartFooterBinding.bind.
      View cartFooter = ViewBindings.findChildViewById(rootView, id);
      if (cartFooter == null) {
        break missingId;
      }
      // Runs before cart_recycler is searched, while id still holds R.id.cart_footer. Anything
      // thrown by the nested bind propagates from this call, not from the message below.
      CartFooterBinding binding_cartFooter = CartFooterBinding.bind(cartFooter);

      id = R.id.cart_recycler;
      RecyclerView cartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartRecycler == null) {
        break missingId;
      }

      // Reached once the footer is bound and the list is found. The root cast requires a
      // LinearLayout root.
      return new FragmentCartBinding((LinearLayout) rootView, binding_cartFooter, cartRecycler);
    }
    // Only the ids checked in this method reach here: cart_footer when it is absent, or
    // cart_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
