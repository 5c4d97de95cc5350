/*
 * Gives typed, non-null access to the seven required children of the invoice address form layout,
 * whose root is a ScrollView. The inflate overloads create the hierarchy and pass its root to
 * bind. bind looks up five EditTextFloatingHintB2b fields, the save button and an error
 * TextViewB2b by id before calling the private constructor. Since bind is the only caller of that
 * constructor, no instance exists with an unset field, and a missing id makes bind throw instead.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentAddEditInvoiceAddressBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the passed view to ScrollView, so a layout with a
   * different top-level view fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditTextFloatingHintB2b etAddressInvoiceCityName;

  @NonNull
  public final EditTextFloatingHintB2b etAddressInvoiceCompanyName;

  @NonNull
  public final EditTextFloatingHintB2b etAddressInvoiceNip;

  @NonNull
  public final EditTextFloatingHintB2b etAddressInvoicePostcode;

  @NonNull
  public final EditTextFloatingHintB2b etAddressInvoiceStreetName;

  @NonNull
  public final ButtonB2b saveButton;

  @NonNull
  public final TextViewB2b tvErrorAddEditInvoiceAddress;

  /**
   * Stores the views as given, because the null checks happen in bind before this is called.
   */
  private FragmentAddEditInvoiceAddressBinding(@NonNull ScrollView rootView,
      @NonNull EditTextFloatingHintB2b etAddressInvoiceCityName,
      @NonNull EditTextFloatingHintB2b etAddressInvoiceCompanyName,
      @NonNull EditTextFloatingHintB2b etAddressInvoiceNip,
      @NonNull EditTextFloatingHintB2b etAddressInvoicePostcode,
      @NonNull EditTextFloatingHintB2b etAddressInvoiceStreetName, @NonNull ButtonB2b saveButton,
      @NonNull TextViewB2b tvErrorAddEditInvoiceAddress) {
    this.rootView = rootView;
    this.etAddressInvoiceCityName = etAddressInvoiceCityName;
    this.etAddressInvoiceCompanyName = etAddressInvoiceCompanyName;
    this.etAddressInvoiceNip = etAddressInvoiceNip;
    this.etAddressInvoicePostcode = etAddressInvoicePostcode;
    this.etAddressInvoiceStreetName = etAddressInvoiceStreetName;
    this.saveButton = saveButton;
    this.tvErrorAddEditInvoiceAddress = tvErrorAddEditInvoiceAddress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout parameters and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root rather than the parent. The parent is
    // used only for layout parameters, and addView does the attaching when requested.
    View root = inflater.inflate(R.layout.fragment_add_edit_invoice_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditInvoiceAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Stops at the first lookup that returns null, so if both the postcode and save button ids are
    // absent, the postcode id is reported because its lookup runs earlier.
    missingId: {
      id = R.id.et_address_invoice_city_name;
      EditTextFloatingHintB2b etAddressInvoiceCityName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressInvoiceCityName == null) {
        break missingId;
      }

      id = R.id.et_address_invoice_company_name;
      EditTextFloatingHintB2b etAddressInvoiceCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressInvoiceCompanyName == null) {
        break missingId;
      }

      id = R.id.et_address_invoice_nip;
      EditTextFloatingHintB2b etAddressInvoiceNip = ViewBindings.findChildViewById(rootView, id);
      if (etAddressInvoiceNip == null) {
        break missingId;
      }

      id = R.id.et_address_invoice_postcode;
      EditTextFloatingHintB2b etAddressInvoicePostcode = ViewBindings.findChildViewById(rootView, id);
      if (etAddressInvoicePostcode == null) {
        break missingId;
      }

      id = R.id.et_address_invoice_street_name;
      EditTextFloatingHintB2b etAddressInvoiceStreetName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressInvoiceStreetName == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonB2b saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_error_add_edit_invoice_address;
      TextViewB2b tvErrorAddEditInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAddEditInvoiceAddress == null) {
        break missingId;
      }

      // Parameter order matters here because the five edit fields share one type, so swapping two
      // would compile and bind each field to the wrong view.
      return new FragmentAddEditInvoiceAddressBinding((ScrollView) rootView,
          etAddressInvoiceCityName, etAddressInvoiceCompanyName, etAddressInvoiceNip,
          etAddressInvoicePostcode, etAddressInvoiceStreetName, saveButton,
          tvErrorAddEditInvoiceAddress);
    }
    // id still names the failed lookup, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
