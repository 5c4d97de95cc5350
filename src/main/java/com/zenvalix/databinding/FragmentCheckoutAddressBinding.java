/*
 * Holds typed references to the views of the checkout address layout, so a caller can reach the
 * form fields and buttons without doing its own lookups. The one-argument inflate delegates to the
 * three-argument one, which builds the view tree and hands it to bind. bind looks up each required
 * descendant by ID. It then either builds the holder through the private constructor or throws,
 * naming the first ID it could not find. Once built, the references are final and nothing here
 * changes them.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentCheckoutAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root for this field and for the public rootView
   * field, so both always point at one object.
   */
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final LinearLayout addressForm;

  @NonNull
  public final EditTextFloatingHintB2b addressShipmentHouseNumber;

  @NonNull
  public final EditTextFloatingHintB2b addressShipmentPhone;

  @NonNull
  public final EditTextFloatingHintB2b addressShipmentPostcode;

  @NonNull
  public final ButtonB2b btnCheckoutAddressNext;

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

  /**
   * Same object as rootView_, because bind passes its cast root for both constructor arguments. It
   * is a public field that gives the same view getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ButtonB2b streetButton;

  @NonNull
  public final TextViewB2b tvErrorAddEditShipmentAddress;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup. Each
   * reference is stored exactly as passed, with no further checks.
   */
  private FragmentCheckoutAddressBinding(@NonNull NestedScrollView rootView_,
      @NonNull LinearLayout addressForm, @NonNull EditTextFloatingHintB2b addressShipmentHouseNumber,
      @NonNull EditTextFloatingHintB2b addressShipmentPhone,
      @NonNull EditTextFloatingHintB2b addressShipmentPostcode,
      @NonNull ButtonB2b btnCheckoutAddressNext,
      @NonNull EditTextFloatingHintB2b etAddressShipmentFatherName,
      @NonNull EditTextFloatingHintB2b etAddressShipmentFirstName,
      @NonNull EditTextFloatingHintB2b etAddressShipmentFlatNumber,
      @NonNull EditTextFloatingHintB2b etAddressShipmentLastName,
      @NonNull EditTextFloatingHintB2b etAddressShipmentLocalization,
      @NonNull EditTextFloatingHintB2b etAddressShipmentStreetName,
      @NonNull ButtonB2b locationButton, @NonNull ButtonB2b postCodeButton,
      @NonNull NestedScrollView rootView, @NonNull ButtonB2b streetButton,
      @NonNull TextViewB2b tvErrorAddEditShipmentAddress) {
    this.rootView_ = rootView_;
    this.addressForm = addressForm;
    this.addressShipmentHouseNumber = addressShipmentHouseNumber;
    this.addressShipmentPhone = addressShipmentPhone;
    this.addressShipmentPostcode = addressShipmentPostcode;
    this.btnCheckoutAddressNext = btnCheckoutAddressNext;
    this.etAddressShipmentFatherName = etAddressShipmentFatherName;
    this.etAddressShipmentFirstName = etAddressShipmentFirstName;
    this.etAddressShipmentFlatNumber = etAddressShipmentFlatNumber;
    this.etAddressShipmentLastName = etAddressShipmentLastName;
    this.etAddressShipmentLocalization = etAddressShipmentLocalization;
    this.etAddressShipmentStreetName = etAddressShipmentStreetName;
    this.locationButton = locationButton;
    this.postCodeButton = postCodeButton;
    this.rootView = rootView;
    this.streetButton = streetButton;
    this.tvErrorAddEditShipmentAddress = tvErrorAddEditShipmentAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets only the layout parameters that can be built without one, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // always left false here and done by hand below. That keeps the root returned by inflate as
    // the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_checkout_address, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // callers asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the ID whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.address_form;
      // findChildViewById searches below rootView and takes its return type from the variable. A
      // view with this ID but of another class therefore fails here with a ClassCastException
      // instead of yielding null.
      LinearLayout addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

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

      id = R.id.btn_checkout_address_next;
      ButtonB2b btnCheckoutAddressNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckoutAddressNext == null) {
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

      // The root is the view being searched, not one of its descendants, so it is cast instead of
      // looked up. If it is not a NestedScrollView, this cast throws after the earlier lookups
      // have already succeeded.
      NestedScrollView rootView2 = (NestedScrollView) rootView;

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

      // The first argument and rootView2 both come from the same root, which is why rootView_ and
      // rootView end up identical.
      return new FragmentCheckoutAddressBinding((NestedScrollView) rootView, addressForm,
          addressShipmentHouseNumber, addressShipmentPhone, addressShipmentPostcode,
          btnCheckoutAddressNext, etAddressShipmentFatherName, etAddressShipmentFirstName,
          etAddressShipmentFlatNumber, etAddressShipmentLastName, etAddressShipmentLocalization,
          etAddressShipmentStreetName, locationButton, postCodeButton, rootView2, streetButton,
          tvErrorAddEditShipmentAddress);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Because every failed lookup ends here, a binding is never built with a null field, which
    // keeps the @NonNull promise on each reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
