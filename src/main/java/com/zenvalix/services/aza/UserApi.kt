/*
 * Account management that extends LoginApi, so one UserApi reference covers login, registration,
 * logout, email and password changes, profile, agreements, addresses and account removal. Some
 * names differ from AzaApiRetrofitInterface while the body types match: editEmail and editPassword
 * take the bodies of changeEmail and changePassword, and updateUserProfile takes the body of
 * updateProfile.
 */
package com.zenvalix.services.aza

import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.address.InvoiceAddress
import com.zenvalix.model.azaApi.address.InvoiceAddressResponse
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.address.ShipmentAdressResponse
import com.zenvalix.model.azaApi.user.AgreementsToUpdate
import com.zenvalix.model.azaApi.user.EmailToEdit
import com.zenvalix.model.azaApi.user.PasswordToEdit
import com.zenvalix.model.azaApi.user.Register
import com.zenvalix.model.azaApi.user.RegisterResponse
import com.zenvalix.model.azaApi.user.ResetPassword
import com.zenvalix.model.azaApi.user.UserProfile
import com.zenvalix.model.azaApi.user.UserProfileResponse
import io.reactivex.rxjava3.core.Single

interface UserApi : LoginApi {

    fun registerUser(register: Register): Single<RegisterResponse>

    fun logout(): Single<ResponseModelBase>

    fun editEmail(email: EmailToEdit): Single<ResponseModelBase>

    fun editPassword(passwordToEdit: PasswordToEdit): Single<ResponseModelBase>

    /**
     * The Retrofit call returns ResponseModelBase, while this contract yields only a Boolean.
     */
    fun resetPassword(resetPassword: ResetPassword): Single<Boolean>

    fun loadUserProfile(): Single<UserProfileResponse>

    fun updateUserProfile(userProfile: UserProfile): Single<UserProfileResponse>

    fun updateUserAgreements(agreementsToUpdate: AgreementsToUpdate): Single<UserProfileResponse>

    /**
     * Yields a Boolean, where the Retrofit call of the same name returns ResponseModelBase.
     */
    fun removeUserAccount(agreementsToUpdate: AgreementsToUpdate): Single<Boolean>

    fun addOrUpdateShipmentAddress(shipmentAddress: ShipmentAddress): Single<ShipmentAdressResponse>

    fun addOrUpdateInvoiceAddress(invoiceAddress: InvoiceAddress): Single<InvoiceAddressResponse>
}
