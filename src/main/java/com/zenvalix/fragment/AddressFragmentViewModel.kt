/*
 * Exposes a user's invoice and shipment addresses to an address screen and sends address changes.
 * The address lists, the defaults and their positions are all derived from the repository's user
 * LiveData, so each new user value refreshes every one of them. Fetching and saving return Singles
 * that pass through the same chain: network errors are mapped, the shared error handler is
 * applied, and then remaining errors are mapped into the response. A want-invoice flag is kept
 * locally and written to preferences on each toggle.
 */
package com.zenvalix.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.address.InvoiceAddress
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.user.UserProfileResponse
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.utils.RxErrorHandler
import com.zenvalix.utils.handleError
import io.reactivex.rxjava3.core.Single

class AddressFragmentViewModel(
    private val rxErrorHandler: RxErrorHandler,
    private val userRepository: UserRepository,
    private val cartRepository: CartRepository,
    private val preferenceRepository: PreferenceRepository
) : ViewModel() {


    val invoiceAddresses = userRepository.user.map { it.invoiceAddresses }
    val shipmentAddresses = userRepository.user.map { it.shipmentAddresses }
    val defaultInvoiceAddress = userRepository.user.map { it.defaultInvoiceAddress }
    val defaultShipmentAddress = userRepository.user.map { it.defaultShipmentAddress }
    val defaultInvoiceAddressPosition =
        userRepository.user.map { it.defaultInvoiceAddressPosition }
    val defaultShipmentAddressPosition =
        userRepository.user.map { it.defaultShipmentAddressPosition }

    /**
     * The preference is read once, at construction, and only toggleWantInvoiceFlag changes it
     * afterwards.
     */
    private val wantInvoiceFlag = MutableLiveData(preferenceRepository.wantInvoice())
    val wantInvoice = wantInvoiceFlag as LiveData<Boolean>


    // Loading is shown until the address list has been fetched
    val shipmentAddressShowLoading = userRepository.userForRequestsMap.map {
        // A null user and a null list both count as loading, while an empty list counts as loaded.
        it?.shipmentAddresses == null
    }


    val invoiceAddressShowLoading = userRepository.userForRequestsMap.map {
        it?.invoiceAddresses == null
    }


    fun getData(): Single<AzaResponse<UserProfileResponse>> =
        userRepository.fetchDataIfNeeded().mapNetworkErrors().handleError(rxErrorHandler)
            .mapErrors()


    fun toggleWantInvoiceFlag() {
        // A missing value is treated as false, so the first toggle sets the flag to true.
        val flag = wantInvoiceFlag.value ?: false
        // postValue applies the change later on the main thread, so the LiveData value can briefly
        // lag behind the saved preference.
        wantInvoiceFlag.postValue(!flag)
        preferenceRepository.saveWantInvoice(!flag)
    }


    fun addOrUpdateInvoiceAddress(item: InvoiceAddress): Single<AzaResponse<UserProfileResponse>> =
        userRepository.setInvoiceAddress(item).mapNetworkErrors().handleError(rxErrorHandler)
            .mapErrors()

    fun addOrUpdateShipmentAddress(item: ShipmentAddress):  Single<AzaResponse<UserProfileResponse>> =
        userRepository.setShipmentAddress(item).mapNetworkErrors().handleError(rxErrorHandler)
            .mapErrors()


}
