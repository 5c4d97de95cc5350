/*
 * Callback with no arguments, fired when an address has changed.
 */
package com.zenvalix.interfaces;

public interface AddressesChangeInterface {

    void onAddressChanged();
}
