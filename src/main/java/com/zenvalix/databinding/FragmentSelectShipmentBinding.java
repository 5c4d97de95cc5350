/*
 * Turns the fragment_select_shipment layout into one object holding a typed reference to its root
 * LinearLayout and to 64 of its descendant views, so callers reach them through fields instead of
 * repeated ID lookups. Callers either call one of the inflate methods, which both end in bind, or
 * pass an already inflated tree straight to bind. bind resolves every required ID and stops at the
 * first one it cannot find by throwing. Only when all IDs are found does it build the instance
 * through the private constructor. After that the fields never change, and the binding sets no
 * listeners, adapters or text on the views.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * Instances come only from the static bind method, since the constructor is private; every field
 * is final, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentSelectShipmentBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot; it is the same View object that was passed to bind,
   * stored after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final, assigned once in the constructor and non-null for any
   * instance, because bind refuses to construct one while any lookup has failed; holding this
   * binding keeps references to all these views alive.
   */
  @NonNull
  public final RelativeLayout accountContainer;

  @NonNull
  public final ImageView arrowBack;

  /**
   * bankAccount and email have no Shipment-suffixed twin, unlike the eight input fields that come
   * in pairs further down.
   */
  @NonNull
  public final EditTextFloatingHintB2b bankAccount;

  @NonNull
  public final ButtonB2b btnNext;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout checkboxCont;

  /**
   * city and cityShipment are bound to distinct IDs of the same input type; the same pairing
   * repeats for firstName, lastName, street, houseNo, flatNo, postCode and phone, giving two
   * parallel sets of eight inputs that callers read and fill separately.
   */
  @NonNull
  public final EditTextFloatingHintB2b city;

  @NonNull
  public final LinearLayout cityContainer;

  @NonNull
  public final LinearLayout cityContainerShipment;

  @NonNull
  public final EditTextFloatingHintB2b cityShipment;

  @NonNull
  public final RelativeLayout complaintContainer;

  @NonNull
  public final TextViewB2b complaintRT;

  @NonNull
  public final LinearLayout complaintRtContainer;

  @NonNull
  public final TextViewB2b complaintRtSummary;

  /**
   * complaintRv, exchangeRv and shipmentRv are bound without an adapter or layout manager; the
   * code using this binding has to attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView complaintRv;

  @NonNull
  public final TextView complaintTitle;

  @NonNull
  public final RelativeLayout dataRefundContainer;

  @NonNull
  public final RelativeLayout differentShipmentAddressContainer;

  @NonNull
  public final EditTextFloatingHintB2b email;

  @NonNull
  public final RelativeLayout exchangeContainer;

  @NonNull
  public final RecyclerView exchangeRv;

  @NonNull
  public final TextView exchangeTV;

  @NonNull
  public final TextView exchangeTitle;

  @NonNull
  public final EditTextFloatingHintB2b firstName;

  @NonNull
  public final EditTextFloatingHintB2b firstNameShipment;

  @NonNull
  public final EditTextFloatingHintB2b flatNo;

  @NonNull
  public final EditTextFloatingHintB2b flatNoShipment;

  @NonNull
  public final LinearLayout houseContainer;

  @NonNull
  public final LinearLayout houseContainerShipment;

  @NonNull
  public final EditTextFloatingHintB2b houseNo;

  @NonNull
  public final EditTextFloatingHintB2b houseNoShipment;

  @NonNull
  public final TextViewB2b itemCountTitle;

  @NonNull
  public final EditTextFloatingHintB2b lastName;

  @NonNull
  public final EditTextFloatingHintB2b lastNameShipment;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final LinearLayout nameContainerShipment;

  @NonNull
  public final EditTextFloatingHintB2b phone;

  @NonNull
  public final EditTextFloatingHintB2b phoneShipment;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final EditTextFloatingHintB2b postCode;

  @NonNull
  public final EditTextFloatingHintB2b postCodeShipment;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final TextViewB2b refoundInfoText;

  @NonNull
  public final RelativeLayout refundDataContainer;

  @NonNull
  public final TextView refundDataTitle;

  @NonNull
  public final LinearLayout refundInfoContainer;

  @NonNull
  public final TextView refundInfoTitle;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextViewB2b selectedItemCount;

  @NonNull
  public final TextViewB2b selectedShipmentTV;

  @NonNull
  public final RelativeLayout shipmentAddress;

  @NonNull
  public final LinearLayout shipmentContainer;

  @NonNull
  public final LinearLayout shipmentDescriptionContainer;

  @NonNull
  public final TextViewB2b shipmentDescriptionText;

  @NonNull
  public final RecyclerView shipmentRv;

  @NonNull
  public final RelativeLayout shipmentSummary;

  /**
   * step2 and step3 are typed as plain View, so any view class under those IDs satisfies the
   * lookup, and only View methods are available without a cast.
   */
  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final TextViewB2b stepCount;

  @NonNull
  public final TextViewB2b stepTitle;

  @NonNull
  public final EditTextFloatingHintB2b street;

  @NonNull
  public final EditTextFloatingHintB2b streetShipment;

  /**
   * title is a plain TextView while stepTitle and other labels use TextViewB2b; the declared type
   * is what bind casts each lookup to, so changing a view's class in the layout means changing its
   * field, parameter and local variable here as well.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout upsContainer;

  /**
   * Reached only from bind after all 64 lookups succeeded, so every argument is already known to
   * be non-null. The parameter order must match the argument order in bind exactly, because many
   * neighbouring parameters share a type, and a swap would still compile while binding the wrong
   * view to a field.
   */
  private FragmentSelectShipmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountContainer, @NonNull ImageView arrowBack,
      @NonNull EditTextFloatingHintB2b bankAccount, @NonNull ButtonB2b btnNext,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout checkboxCont,
      @NonNull EditTextFloatingHintB2b city, @NonNull LinearLayout cityContainer,
      @NonNull LinearLayout cityContainerShipment, @NonNull EditTextFloatingHintB2b cityShipment,
      @NonNull RelativeLayout complaintContainer, @NonNull TextViewB2b complaintRT,
      @NonNull LinearLayout complaintRtContainer, @NonNull TextViewB2b complaintRtSummary,
      @NonNull RecyclerView complaintRv, @NonNull TextView complaintTitle,
      @NonNull RelativeLayout dataRefundContainer,
      @NonNull RelativeLayout differentShipmentAddressContainer,
      @NonNull EditTextFloatingHintB2b email, @NonNull RelativeLayout exchangeContainer,
      @NonNull RecyclerView exchangeRv, @NonNull TextView exchangeTV,
      @NonNull TextView exchangeTitle, @NonNull EditTextFloatingHintB2b firstName,
      @NonNull EditTextFloatingHintB2b firstNameShipment, @NonNull EditTextFloatingHintB2b flatNo,
      @NonNull EditTextFloatingHintB2b flatNoShipment, @NonNull LinearLayout houseContainer,
      @NonNull LinearLayout houseContainerShipment, @NonNull EditTextFloatingHintB2b houseNo,
      @NonNull EditTextFloatingHintB2b houseNoShipment, @NonNull TextViewB2b itemCountTitle,
      @NonNull EditTextFloatingHintB2b lastName, @NonNull EditTextFloatingHintB2b lastNameShipment,
      @NonNull LinearLayout nameContainer, @NonNull LinearLayout nameContainerShipment,
      @NonNull EditTextFloatingHintB2b phone, @NonNull EditTextFloatingHintB2b phoneShipment,
      @NonNull ImageView pin, @NonNull EditTextFloatingHintB2b postCode,
      @NonNull EditTextFloatingHintB2b postCodeShipment, @NonNull LinearLayout productContainer,
      @NonNull TextViewB2b refoundInfoText, @NonNull RelativeLayout refundDataContainer,
      @NonNull TextView refundDataTitle, @NonNull LinearLayout refundInfoContainer,
      @NonNull TextView refundInfoTitle, @NonNull ScrollView scroll,
      @NonNull TextViewB2b selectedItemCount, @NonNull TextViewB2b selectedShipmentTV,
      @NonNull RelativeLayout shipmentAddress, @NonNull LinearLayout shipmentContainer,
      @NonNull LinearLayout shipmentDescriptionContainer,
      @NonNull TextViewB2b shipmentDescriptionText, @NonNull RecyclerView shipmentRv,
      @NonNull RelativeLayout shipmentSummary, @NonNull View step2, @NonNull View step3,
      @NonNull TextViewB2b stepCount, @NonNull TextViewB2b stepTitle,
      @NonNull EditTextFloatingHintB2b street, @NonNull EditTextFloatingHintB2b streetShipment,
      @NonNull TextView title, @NonNull RelativeLayout upsContainer) {
    // Stores only; no view is modified, measured or given listeners during construction.
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.arrowBack = arrowBack;
    this.bankAccount = bankAccount;
    this.btnNext = btnNext;
    this.checkbox = checkbox;
    this.checkboxCont = checkboxCont;
    this.city = city;
    this.cityContainer = cityContainer;
    this.cityContainerShipment = cityContainerShipment;
    this.cityShipment = cityShipment;
    this.complaintContainer = complaintContainer;
    this.complaintRT = complaintRT;
    this.complaintRtContainer = complaintRtContainer;
    this.complaintRtSummary = complaintRtSummary;
    this.complaintRv = complaintRv;
    this.complaintTitle = complaintTitle;
    this.dataRefundContainer = dataRefundContainer;
    this.differentShipmentAddressContainer = differentShipmentAddressContainer;
    this.email = email;
    this.exchangeContainer = exchangeContainer;
    this.exchangeRv = exchangeRv;
    this.exchangeTV = exchangeTV;
    this.exchangeTitle = exchangeTitle;
    this.firstName = firstName;
    this.firstNameShipment = firstNameShipment;
    this.flatNo = flatNo;
    this.flatNoShipment = flatNoShipment;
    this.houseContainer = houseContainer;
    this.houseContainerShipment = houseContainerShipment;
    this.houseNo = houseNo;
    this.houseNoShipment = houseNoShipment;
    this.itemCountTitle = itemCountTitle;
    this.lastName = lastName;
    this.lastNameShipment = lastNameShipment;
    this.nameContainer = nameContainer;
    this.nameContainerShipment = nameContainerShipment;
    this.phone = phone;
    this.phoneShipment = phoneShipment;
    this.pin = pin;
    this.postCode = postCode;
    this.postCodeShipment = postCodeShipment;
    this.productContainer = productContainer;
    this.refoundInfoText = refoundInfoText;
    this.refundDataContainer = refundDataContainer;
    this.refundDataTitle = refundDataTitle;
    this.refundInfoContainer = refundInfoContainer;
    this.refundInfoTitle = refundInfoTitle;
    this.scroll = scroll;
    this.selectedItemCount = selectedItemCount;
    this.selectedShipmentTV = selectedShipmentTV;
    this.shipmentAddress = shipmentAddress;
    this.shipmentContainer = shipmentContainer;
    this.shipmentDescriptionContainer = shipmentDescriptionContainer;
    this.shipmentDescriptionText = shipmentDescriptionText;
    this.shipmentRv = shipmentRv;
    this.shipmentSummary = shipmentSummary;
    this.step2 = step2;
    this.step3 = step3;
    this.stepCount = stepCount;
    this.stepTitle = stepTitle;
    this.street = street;
    this.streetShipment = streetShipment;
    this.title = title;
    this.upsContainer = upsContainer;
  }

  /**
   * Overrides the View-typed getRoot of the ViewBinding interface with the narrower LinearLayout,
   * so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes have no parent to build
   * layout params from, and nothing is attached; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentSelectShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater create layout params for the root from its layout
   * attributes, even when attachToParent is false.
   */
  @NonNull
  public static FragmentSelectShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because attaching here
    // would make inflate return the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_select_shipment, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView is called on
    // null and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the exception thrown by bind; with attachToParent true the
    // root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout containing every required ID.
   * Nothing is returned partially: either all 64 views resolve and a binding is built, or an
   * exception is thrown.
   */
  @NonNull
  public static FragmentSelectShipmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one not found is reported by its ID.
    int id;
    // missingId labels a plain block, not a loop: each failed check jumps past the return to the
    // throw after the block, so one exit path serves all 64 checks without nesting.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that was not
      // found; with accountContainer absent, the error names that resource and no later view is
      // searched.
      id = R.id.accountContainer;
      // findChildViewById searches the descendants of rootView, and if an ID occurs more than once
      // only one match is bound. The result is cast to the declared variable type, so a view of
      // another class under this ID throws ClassCastException instead of returning null.
      RelativeLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      // Lookups follow the field order, so when several views are missing only the earliest is
      // reported: with both btnNext and pin absent, the error names btnNext and pin is never
      // searched.
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.bankAccount;
      EditTextFloatingHintB2b bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ButtonB2b btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Resource IDs in snake case, such as checkbox_cont, map to camelCase variables; the error
      // message uses the resource name, not the field name.
      id = R.id.checkbox_cont;
      RelativeLayout checkboxCont = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCont == null) {
        break missingId;
      }

      id = R.id.city;
      EditTextFloatingHintB2b city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_container;
      LinearLayout cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = R.id.city_container_shipment;
      LinearLayout cityContainerShipment = ViewBindings.findChildViewById(rootView, id);
      if (cityContainerShipment == null) {
        break missingId;
      }

      id = R.id.cityShipment;
      EditTextFloatingHintB2b cityShipment = ViewBindings.findChildViewById(rootView, id);
      if (cityShipment == null) {
        break missingId;
      }

      id = R.id.complaintContainer;
      RelativeLayout complaintContainer = ViewBindings.findChildViewById(rootView, id);
      if (complaintContainer == null) {
        break missingId;
      }

      id = R.id.complaintRT;
      TextViewB2b complaintRT = ViewBindings.findChildViewById(rootView, id);
      if (complaintRT == null) {
        break missingId;
      }

      id = R.id.complaintRtContainer;
      LinearLayout complaintRtContainer = ViewBindings.findChildViewById(rootView, id);
      if (complaintRtContainer == null) {
        break missingId;
      }

      id = R.id.complaintRtSummary;
      TextViewB2b complaintRtSummary = ViewBindings.findChildViewById(rootView, id);
      if (complaintRtSummary == null) {
        break missingId;
      }

      id = R.id.complaintRv;
      RecyclerView complaintRv = ViewBindings.findChildViewById(rootView, id);
      if (complaintRv == null) {
        break missingId;
      }

      id = R.id.complaint_title;
      TextView complaintTitle = ViewBindings.findChildViewById(rootView, id);
      if (complaintTitle == null) {
        break missingId;
      }

      id = R.id.data_refund_container;
      RelativeLayout dataRefundContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataRefundContainer == null) {
        break missingId;
      }

      id = R.id.differentShipmentAddressContainer;
      RelativeLayout differentShipmentAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (differentShipmentAddressContainer == null) {
        break missingId;
      }

      id = R.id.email;
      EditTextFloatingHintB2b email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.exchangeContainer;
      RelativeLayout exchangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeContainer == null) {
        break missingId;
      }

      id = R.id.exchangeRv;
      RecyclerView exchangeRv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRv == null) {
        break missingId;
      }

      id = R.id.exchangeTV;
      TextView exchangeTV = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTV == null) {
        break missingId;
      }

      id = R.id.exchange_title;
      TextView exchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTitle == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditTextFloatingHintB2b firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameShipment;
      EditTextFloatingHintB2b firstNameShipment = ViewBindings.findChildViewById(rootView, id);
      if (firstNameShipment == null) {
        break missingId;
      }

      id = R.id.flatNo;
      EditTextFloatingHintB2b flatNo = ViewBindings.findChildViewById(rootView, id);
      if (flatNo == null) {
        break missingId;
      }

      id = R.id.flatNoShipment;
      EditTextFloatingHintB2b flatNoShipment = ViewBindings.findChildViewById(rootView, id);
      if (flatNoShipment == null) {
        break missingId;
      }

      id = R.id.house_container;
      LinearLayout houseContainer = ViewBindings.findChildViewById(rootView, id);
      if (houseContainer == null) {
        break missingId;
      }

      id = R.id.house_container_shipment;
      LinearLayout houseContainerShipment = ViewBindings.findChildViewById(rootView, id);
      if (houseContainerShipment == null) {
        break missingId;
      }

      id = R.id.houseNo;
      EditTextFloatingHintB2b houseNo = ViewBindings.findChildViewById(rootView, id);
      if (houseNo == null) {
        break missingId;
      }

      id = R.id.houseNoShipment;
      EditTextFloatingHintB2b houseNoShipment = ViewBindings.findChildViewById(rootView, id);
      if (houseNoShipment == null) {
        break missingId;
      }

      id = R.id.item_count_title;
      TextViewB2b itemCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCountTitle == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditTextFloatingHintB2b lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameShipment;
      EditTextFloatingHintB2b lastNameShipment = ViewBindings.findChildViewById(rootView, id);
      if (lastNameShipment == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.name_container_shipment;
      LinearLayout nameContainerShipment = ViewBindings.findChildViewById(rootView, id);
      if (nameContainerShipment == null) {
        break missingId;
      }

      id = R.id.phone;
      EditTextFloatingHintB2b phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneShipment;
      EditTextFloatingHintB2b phoneShipment = ViewBindings.findChildViewById(rootView, id);
      if (phoneShipment == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.postCode;
      EditTextFloatingHintB2b postCode = ViewBindings.findChildViewById(rootView, id);
      if (postCode == null) {
        break missingId;
      }

      id = R.id.postCodeShipment;
      EditTextFloatingHintB2b postCodeShipment = ViewBindings.findChildViewById(rootView, id);
      if (postCodeShipment == null) {
        break missingId;
      }

      id = R.id.productContainer;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.refoundInfoText;
      TextViewB2b refoundInfoText = ViewBindings.findChildViewById(rootView, id);
      if (refoundInfoText == null) {
        break missingId;
      }

      id = R.id.refundDataContainer;
      RelativeLayout refundDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (refundDataContainer == null) {
        break missingId;
      }

      id = R.id.refund_data_title;
      TextView refundDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundDataTitle == null) {
        break missingId;
      }

      id = R.id.refundInfoContainer;
      LinearLayout refundInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (refundInfoContainer == null) {
        break missingId;
      }

      id = R.id.refund_info_title;
      TextView refundInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundInfoTitle == null) {
        break missingId;
      }

      // The ScrollView is looked up like any other descendant, and the views inside it are found
      // directly from rootView, with no separate search starting from scroll.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.selectedItemCount;
      TextViewB2b selectedItemCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemCount == null) {
        break missingId;
      }

      id = R.id.selectedShipmentTV;
      TextViewB2b selectedShipmentTV = ViewBindings.findChildViewById(rootView, id);
      if (selectedShipmentTV == null) {
        break missingId;
      }

      id = R.id.shipmentAddress;
      RelativeLayout shipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (shipmentAddress == null) {
        break missingId;
      }

      id = R.id.shipmentContainer;
      LinearLayout shipmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (shipmentContainer == null) {
        break missingId;
      }

      id = R.id.shipmentDescriptionContainer;
      LinearLayout shipmentDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.shipmentDescriptionText;
      TextViewB2b shipmentDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDescriptionText == null) {
        break missingId;
      }

      id = R.id.shipmentRv;
      RecyclerView shipmentRv = ViewBindings.findChildViewById(rootView, id);
      if (shipmentRv == null) {
        break missingId;
      }

      id = R.id.shipmentSummary;
      RelativeLayout shipmentSummary = ViewBindings.findChildViewById(rootView, id);
      if (shipmentSummary == null) {
        break missingId;
      }

      // Assigned to a plain View variable, so only the presence of this ID is checked, not the
      // class of the view.
      id = R.id.step2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_count;
      TextViewB2b stepCount = ViewBindings.findChildViewById(rootView, id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextViewB2b stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.street;
      EditTextFloatingHintB2b street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.streetShipment;
      EditTextFloatingHintB2b streetShipment = ViewBindings.findChildViewById(rootView, id);
      if (streetShipment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 64 checks passed.
      id = R.id.upsContainer;
      RelativeLayout upsContainer = ViewBindings.findChildViewById(rootView, id);
      if (upsContainer == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's parameters one for one. rootView is narrowed
      // to LinearLayout only here, after all lookups, so a root of another class fails at this
      // point with ClassCastException rather than with a missing-ID error.
      return new FragmentSelectShipmentBinding((LinearLayout) rootView, accountContainer, arrowBack,
          bankAccount, btnNext, checkbox, checkboxCont, city, cityContainer, cityContainerShipment,
          cityShipment, complaintContainer, complaintRT, complaintRtContainer, complaintRtSummary,
          complaintRv, complaintTitle, dataRefundContainer, differentShipmentAddressContainer,
          email, exchangeContainer, exchangeRv, exchangeTV, exchangeTitle, firstName,
          firstNameShipment, flatNo, flatNoShipment, houseContainer, houseContainerShipment,
          houseNo, houseNoShipment, itemCountTitle, lastName, lastNameShipment, nameContainer,
          nameContainerShipment, phone, phoneShipment, pin, postCode, postCodeShipment,
          productContainer, refoundInfoText, refundDataContainer, refundDataTitle,
          refundInfoContainer, refundInfoTitle, scroll, selectedItemCount, selectedShipmentTV,
          shipmentAddress, shipmentContainer, shipmentDescriptionContainer, shipmentDescriptionText,
          shipmentRv, shipmentSummary, step2, step3, stepCount, stepTitle, street, streetShipment,
          title, upsContainer);
    }
    // Reached only through a break. getResourceName turns the int ID into its full
    // package:type/entry name, and it throws Resources.NotFoundException if the ID has no name in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException even though nothing was dereferenced, so callers see the missing
    // ID in the message instead of meeting a null field later; nothing is cached, and calling bind
    // again on the same tree fails the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
