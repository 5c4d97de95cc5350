/*
 * Binds the fragment_addresses layout, whose LinearLayout root holds an invoice checkbox, an
 * expandable section, two address lists and a loading indicator for each list. inflate builds the
 * view tree and hands its root to bind. bind resolves the six children by id in a fixed order,
 * then either constructs the binding or throws, naming the first child it could not find. Callers
 * get the views through public final fields and the root through getRoot.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.checkbox.CheckBoxB2b;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentAddressesBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot. bind casts the passed root to LinearLayout only after
   * every child is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBoxB2b cbWantInvoice;

  /**
   * Section from the expandablelayout library, looked up by id the same way as the platform views.
   */
  @NonNull
  public final ExpandableLayout elWantInvoice;

  @NonNull
  public final ProgressBar invoiceAddressesLoadingWheel;

  @NonNull
  public final RecyclerView rvInvoiceAddresses;

  @NonNull
  public final RecyclerView rvShippingAddresses;

  @NonNull
  public final ProgressBar shippingAddressesLoadingWheel;

  private FragmentAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBoxB2b cbWantInvoice, @NonNull ExpandableLayout elWantInvoice,
      @NonNull ProgressBar invoiceAddressesLoadingWheel, @NonNull RecyclerView rvInvoiceAddresses,
      @NonNull RecyclerView rvShippingAddresses,
      @NonNull ProgressBar shippingAddressesLoadingWheel) {
    this.rootView = rootView;
    this.cbWantInvoice = cbWantInvoice;
    this.elWantInvoice = elWantInvoice;
    this.invoiceAddressesLoadingWheel = invoiceAddressesLoadingWheel;
    this.rvInvoiceAddresses = rvInvoiceAddresses;
    this.rvShippingAddresses = rvShippingAddresses;
    this.shippingAddressesLoadingWheel = shippingAddressesLoadingWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params for the root without
    // attaching it. Attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_addresses, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after any break it names the child that was not
    // found. For example, with cb_want_invoice present but el_want_invoice absent, the block
    // breaks at the second check and id holds R.id.el_want_invoice.
    missingId: {
      id = R.id.cb_want_invoice;
      CheckBoxB2b cbWantInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cbWantInvoice == null) {
        break missingId;
      }

      id = R.id.el_want_invoice;
      ExpandableLayout elWantInvoice = ViewBindings.findChildViewById(rootView, id);
      if (elWantInvoice == null) {
        break missingId;
      }

      id = R.id.invoice_addresses_loading_wheel;
      ProgressBar invoiceAddressesLoadingWheel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressesLoadingWheel == null) {
        break missingId;
      }

      id = R.id.rv_invoice_addresses;
      RecyclerView rvInvoiceAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceAddresses == null) {
        break missingId;
      }

      id = R.id.rv_shipping_addresses;
      RecyclerView rvShippingAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvShippingAddresses == null) {
        break missingId;
      }

      id = R.id.shipping_addresses_loading_wheel;
      ProgressBar shippingAddressesLoadingWheel = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressesLoadingWheel == null) {
        break missingId;
      }

      // The root is cast only here, after all six children are found. So a missing child is
      // reported before a root of the wrong type would fail with ClassCastException.
      return new FragmentAddressesBinding((LinearLayout) rootView, cbWantInvoice, elWantInvoice,
          invoiceAddressesLoadingWheel, rvInvoiceAddresses, rvShippingAddresses,
          shippingAddressesLoadingWheel);
    }
    // Builds the message from the full resource name of the first missing id and throws
    // NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
