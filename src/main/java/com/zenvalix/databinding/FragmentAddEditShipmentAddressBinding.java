/*
 * Gives typed, non-null access to the fourteen required children of the shipment address form
 * layout, whose root is a ScrollView: nine EditTextFloatingHintB2b inputs, four ButtonB2b buttons
 * and one TextViewB2b. Either inflate overload builds the hierarchy and hands its root to bind,
 * which finds each child by id and only then calls the private constructor. bind is the
 * constructor's only caller, so any instance has all fields set, and getRoot returns the very view
 * bind received. A layout missing any of the fourteen ids makes bind throw rather than yield a
 * partial binding.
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

public final class FragmentAddEditShipmentAddressBinding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the root to it, so a layout whose top-level view is of
   * another type fails in that cast with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three address_shipment fields come from ids without the et_ prefix that the other six
   * inputs carry, which is why they come first in the alphabetical field and lookup order.
   */
  @NonNull
  public final EditTextFloatingHintB2b addressShipmentHouseNumber;

  @NonNull
  public final EditTextFloatingHintB2b addressShipmentPhone;

  @NonNull
  public final EditTextFloatingHintB2b addressShipmentPostcode;

  @NonNull
  public final EditTextFloatingHintB2b etAddressShipmentFatherName;

  @NonNull
  public final EditTextFloatingHintB2b etAddressShipmentFirstName;

  @NonNull
  public final EditTextFloatingHintB2b etAddressShipmentFlatNumber;

  @NonNull
  public final EditTextFloatingHintB2b etAddressShipmentLastName;

  @NonNull
  public final EditTextFloatingHintB2b etAddressShipmentLocalization;

  @NonNull
  public final EditTextFloatingHintB2b etAddressShipmentStreetName;

  @NonNull
  public final ButtonB2b locationButton;

  @NonNull
  public final ButtonB2b postCodeButton;

  @NonNull
  public final ButtonB2b saveButton;

  @NonNull
  public final ButtonB2b streetButton;

  @NonNull
  public final TextViewB2b tvErrorAddEditShipmentAddress;

  /**
   * Only assigns, because the null checks for every argument are done in bind, and the parameter
   * order mirrors the field order.
   */
  private FragmentAddEditShipmentAddressBinding(@NonNull ScrollView rootView,
      @NonNull EditTextFloatingHintB2b addressShipmentHouseNumber,
      @NonNull EditTextFloatingHintB2b addressShipmentPhone,
      @NonNull EditTextFloatingHintB2b addressShipmentPostcode,
      @NonNull EditTextFloatingHintB2b etAddressShipmentFatherName,
      @NonNull EditTextFloatingHintB2b etAddressShipmentFirstName,
      @NonNull EditTextFloatingHintB2b etAddressShipmentFlatNumber,
      @NonNull EditTextFloatingHintB2b etAddressShipmentLastName,
      @NonNull EditTextFloatingHintB2b etAddressShipmentLocalization,
      @NonNull EditTextFloatingHintB2b etAddressShipmentStreetName,
      @NonNull ButtonB2b locationButton, @NonNull ButtonB2b postCodeButton,
      @NonNull ButtonB2b saveButton, @NonNull ButtonB2b streetButton,
      @NonNull TextViewB2b tvErrorAddEditShipmentAddress) {
    this.rootView = rootView;
    this.addressShipmentHouseNumber = addressShipmentHouseNumber;
    this.addressShipmentPhone = addressShipmentPhone;
    this.addressShipmentPostcode = addressShipmentPostcode;
    this.etAddressShipmentFatherName = etAddressShipmentFatherName;
    this.etAddressShipmentFirstName = etAddressShipmentFirstName;
    this.etAddressShipmentFlatNumber = etAddressShipmentFlatNumber;
    this.etAddressShipmentLastName = etAddressShipmentLastName;
    this.etAddressShipmentLocalization = etAddressShipmentLocalization;
    this.etAddressShipmentStreetName = etAddressShipmentStreetName;
    this.locationButton = locationButton;
    this.postCodeButton = postCodeButton;
    this.saveButton = saveButton;
    this.streetButton = streetButton;
    this.tvErrorAddEditShipmentAddress = tvErrorAddEditShipmentAddress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditShipmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is not attached,
    // and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditShipmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that inflate returns the layout root that bind needs instead of
    // the parent. The parent only shapes layout parameters, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_add_edit_shipment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditShipmentAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in id order and stop at the first null, so with both the phone and first-name
    // views absent, only the phone id, checked second, is reported.
    missingId: {
      id = R.id.address_shipment_house_number;
      EditTextFloatingHintB2b addressShipmentHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (addressShipmentHouseNumber == null) {
        break missingId;
      }

      id = R.id.address_shipment_phone;
      EditTextFloatingHintB2b addressShipmentPhone = ViewBindings.findChildViewById(rootView, id);
      if (addressShipmentPhone == null) {
        break missingId;
      }

      id = R.id.address_shipment_postcode;
      EditTextFloatingHintB2b addressShipmentPostcode = ViewBindings.findChildViewById(rootView, id);
      if (addressShipmentPostcode == null) {
        break missingId;
      }

      id = R.id.et_address_shipment_father_name;
      EditTextFloatingHintB2b etAddressShipmentFatherName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressShipmentFatherName == null) {
        break missingId;
      }

      id = R.id.et_address_shipment_first_name;
      EditTextFloatingHintB2b etAddressShipmentFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressShipmentFirstName == null) {
        break missingId;
      }

      id = R.id.et_address_shipment_flat_number;
      EditTextFloatingHintB2b etAddressShipmentFlatNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAddressShipmentFlatNumber == null) {
        break missingId;
      }

      id = R.id.et_address_shipment_last_name;
      EditTextFloatingHintB2b etAddressShipmentLastName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressShipmentLastName == null) {
        break missingId;
      }

      id = R.id.et_address_shipment_localization;
      EditTextFloatingHintB2b etAddressShipmentLocalization = ViewBindings.findChildViewById(rootView, id);
      if (etAddressShipmentLocalization == null) {
        break missingId;
      }

      id = R.id.et_address_shipment_street_name;
      EditTextFloatingHintB2b etAddressShipmentStreetName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressShipmentStreetName == null) {
        break missingId;
      }

      // The four buttons are looked up after all nine inputs, so a missing button is reported only
      // if every input was found.
      id = R.id.locationButton;
      ButtonB2b locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.postCodeButton;
      ButtonB2b postCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (postCodeButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonB2b saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.streetButton;
      ButtonB2b streetButton = ViewBindings.findChildViewById(rootView, id);
      if (streetButton == null) {
        break missingId;
      }

      id = R.id.tv_error_add_edit_shipment_address;
      TextViewB2b tvErrorAddEditShipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAddEditShipmentAddress == null) {
        break missingId;
      }

      // Nine parameters share the EditTextFloatingHintB2b type and four share ButtonB2b, so the
      // compiler cannot catch a swapped pair, and this argument list must keep the constructor's
      // order.
      return new FragmentAddEditShipmentAddressBinding((ScrollView) rootView,
          addressShipmentHouseNumber, addressShipmentPhone, addressShipmentPostcode,
          etAddressShipmentFatherName, etAddressShipmentFirstName, etAddressShipmentFlatNumber,
          etAddressShipmentLastName, etAddressShipmentLocalization, etAddressShipmentStreetName,
          locationButton, postCodeButton, saveButton, streetButton, tvErrorAddEditShipmentAddress);
    }
    // id still holds the failed lookup, expanded by getResourceName to its package:type/entry
    // name, and the message names that one view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
