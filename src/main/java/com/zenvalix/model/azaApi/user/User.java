/*
 * Account model read by Gson, holding invoice and shipment address lists, rewards membership,
 * profile, agreement sections and analytics data. The address getters return filtered copies that
 * drop incomplete entries. The default and replace methods work on the stored lists, where index 0
 * serves as the default address. The position lookups search the filtered copies, so the indexes
 * they return refer to those copies and not to the stored lists.
 */
package com.zenvalix.model.azaApi.user;

import com.zenvalix.model.analitics.AnalyticsItem;
import com.zenvalix.model.azaApi.address.InvoiceAddress;
import com.zenvalix.model.azaApi.address.ShipmentAddress;
import com.zenvalix.model.azaApi.config.AgreementsSections;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class User implements Serializable{

    @SerializedName("invoice_addresses")
    private List<InvoiceAddress> invoiceAddresses;

    @SerializedName("customer_addresses")
    private List<ShipmentAddress> shipmentAddresses;

    @SerializedName("isRewardsProgramMember")
    private boolean isRewardsProgramMember;

    @SerializedName("user")
    public UserProfile userProfile;



    @SerializedName("agreements_sections")
    private List<AgreementsSections> sections;


    @SerializedName("analytics")
    private AnalyticsItem analyticsItem;



    public AnalyticsItem getAnalyticsItem() {
        return analyticsItem;
    }

    public List<AgreementsSections> getSections() {
        return sections;
    }

    public boolean isRewardsProgramMember(){
        return isRewardsProgramMember;
    }

    /**
     * Builds a new list of only the addresses that have both a name and a NIP, and returns an
     * empty list when none are stored. Changing the result leaves the stored list untouched.
     */
    public List<InvoiceAddress> getInvoiceAddresses() {
        List<InvoiceAddress> invoiceAddressList = new ArrayList<>();
        if (invoiceAddresses != null) {
            for (InvoiceAddress invoiceAddress : invoiceAddresses) {
                if(invoiceAddress.getName()!=null && invoiceAddress.getNip()!=null) {
                    invoiceAddressList.add(invoiceAddress);
                }
            }
        }
        return invoiceAddressList;
    }


    /**
     * Keeps only addresses with last name, street and city all set. For example, an entry with
     * street and city but no last name is left out. The copy is built from a snapshot of the
     * stored list.
     */
    public List<ShipmentAddress> getShipmentAddresses() {
        List<ShipmentAddress> shipmentAddressesCopy = new ArrayList<>();
        if (shipmentAddresses != null) {
            List<ShipmentAddress> iterableList = new ArrayList<>(shipmentAddresses);
            for (ShipmentAddress shipmentAddress : iterableList) {
                if(shipmentAddress.getLastName()!=null && shipmentAddress.getStreet()!=null && shipmentAddress.getCity()!=null) {
                    shipmentAddressesCopy.add(shipmentAddress);
                }
            }
        }
        return shipmentAddressesCopy;
    }

    /**
     * Overwrites the stored address whose id matches the new one and leaves the list unchanged if
     * none matches. The loop does not stop early, so with duplicate ids the last match is
     * replaced.
     */
    public void replaceInvoiceAddress(InvoiceAddress invoiceAddressNew){
        int idx = -1;
        for (int i = 0; i < invoiceAddresses.size(); i++) {
            if(invoiceAddresses.get(i).getId() == invoiceAddressNew.getId()){
                idx = i;
            }
        }

        if(idx != -1){
            invoiceAddresses.set(idx, invoiceAddressNew);
        }
    }

    /**
     * Works like replaceInvoiceAddress but on the stored shipment list.
     */
    public void replaceShipmentAddress(ShipmentAddress shipmentAddressNew){
        int idx = -1;
        for (int i = 0; i < shipmentAddresses.size(); i++) {
            if(shipmentAddresses.get(i).getId() == shipmentAddressNew.getId()){
                idx = i;
            }
        }

        if(idx != -1){
            shipmentAddresses.set(idx, shipmentAddressNew);
        }
    }

    /**
     * Returns the first stored entry without filtering, so it may be an address that
     * getInvoiceAddresses leaves out. It returns null when the list is missing or empty.
     */
    public InvoiceAddress getDefaultInvoiceAddress() {
        if(invoiceAddresses != null && invoiceAddresses.size() > 0) return invoiceAddresses.get(0);
        return null;
    }

    public ShipmentAddress getDefaultShipmentAddress() {
        if(shipmentAddresses != null && shipmentAddresses.size() > 0) return shipmentAddresses.get(0);
        return null;
    }

    /**
     * With no stored addresses it starts a one-element list. Otherwise it overwrites index 0,
     * replacing the current first address instead of inserting before it.
     */
    public void setDefaultShipmentAddress(ShipmentAddress shipmentAddress){
        if(shipmentAddresses == null || shipmentAddresses.isEmpty()) {
            shipmentAddresses = new ArrayList<>(1);
            shipmentAddresses.add(shipmentAddress);
        } else {
            shipmentAddresses.set(0, shipmentAddress);
        }
    }

    public void setDefaultInvoiceAddress(InvoiceAddress invoiceAddress) {
        if(invoiceAddresses == null || invoiceAddresses.isEmpty()) {
            invoiceAddresses = new ArrayList<>(1);
            invoiceAddresses.add(invoiceAddress);
        } else {
            invoiceAddresses.set(0, invoiceAddress);
        }
    }

    /**
     * Returns the index of the first address flagged as default within the filtered list, or -1 if
     * none is flagged. For example, stored entries [incomplete, complete default] give 0, not 1. A
     * fresh filtered copy is built on each call to getInvoiceAddresses.
     */
    public int getDefaultInvoiceAddressPosition() {
        for (int i = 0; i < getInvoiceAddresses().size(); i++) {
            InvoiceAddress invoiceAddress = getInvoiceAddresses().get(i);
            if(invoiceAddress!=null && invoiceAddress.isDefault()){
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search over the filtered shipment list, so an index here refers to a
     * getShipmentAddresses result and not to the stored list.
     */
    public int getDefaultShipmentAddressPosition() {
        for (int i = 0; i < getShipmentAddresses().size(); i++) {
            ShipmentAddress shipmentAddress = getShipmentAddresses().get(i);
            if(shipmentAddress!=null && shipmentAddress.isDefault()){
                return i;
            }
        }
        return -1;
    }

}
