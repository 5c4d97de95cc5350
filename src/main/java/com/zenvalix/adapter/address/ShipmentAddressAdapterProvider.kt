/*
 * Declares the add, edit and set-default actions on shipment addresses that every concrete
 * provider subclass must implement.
 */
package com.zenvalix.adapter.address

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.address.ShipmentAddress

abstract class ShipmentAddressAdapterProvider : BaseAdapterProvider<ShipmentAddress>() {
    abstract fun addAddress()
    abstract fun editAddress(address: ShipmentAddress)
    abstract fun setAddressAsDefault(addressAsDefault: ShipmentAddress)
}
