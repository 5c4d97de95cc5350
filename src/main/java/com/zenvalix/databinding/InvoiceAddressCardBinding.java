/*
 * Binds the invoice_address_card layout, whose RelativeLayout root is exposed both through getRoot
 * and as cardInvoiceAddress. inflate creates the hierarchy and calls bind, which casts the root
 * and then looks up the edit icon and the two address text views by id in order. The first missing
 * id stops the lookups and bind throws a NullPointerException naming that resource. Otherwise all
 * four views are kept in final fields.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class InvoiceAddressCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView, since bind takes it from the root rather
   * than from a child lookup.
   */
  @NonNull
  public final RelativeLayout cardInvoiceAddress;

  @NonNull
  public final ImageView imgEditInvoiceAddress;

  @NonNull
  public final TextViewB2b tvInvoiceAddress;

  @NonNull
  public final TextViewB2b tvInvoiceAddressCompanyName;

  private InvoiceAddressCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardInvoiceAddress, @NonNull ImageView imgEditInvoiceAddress,
      @NonNull TextViewB2b tvInvoiceAddress, @NonNull TextViewB2b tvInvoiceAddressCompanyName) {
    this.rootView = rootView;
    this.cardInvoiceAddress = cardInvoiceAddress;
    this.imgEditInvoiceAddress = imgEditInvoiceAddress;
    this.tvInvoiceAddress = tvInvoiceAddress;
    this.tvInvoiceAddressCompanyName = tvInvoiceAddressCompanyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceAddressCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceAddressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_address_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceAddressCardBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing-view check can report anything.
      RelativeLayout cardInvoiceAddress = (RelativeLayout) rootView;

      id = R.id.img_edit_invoice_address;
      // Each lookup sets id first, so when it returns null the break leaves id pointing at this
      // view for the message below.
      ImageView imgEditInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgEditInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_invoice_address;
      TextViewB2b tvInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_invoice_address_company_name;
      TextViewB2b tvInvoiceAddressCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAddressCompanyName == null) {
        break missingId;
      }

      return new InvoiceAddressCardBinding((RelativeLayout) rootView, cardInvoiceAddress,
          imgEditInvoiceAddress, tvInvoiceAddress, tvInvoiceAddressCompanyName);
    }
    // Reached only through a break. For instance, a missing tv_invoice_address leaves id at
    // R.id.tv_invoice_address, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
