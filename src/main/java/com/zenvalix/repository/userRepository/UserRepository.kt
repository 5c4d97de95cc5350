/*
 * Holds the latest user profile response in one BehaviorProcessor and derives user data,
 * addresses, analytics items and errors from it as LiveData or Flowables. Calls through UserApi
 * are turned into AzaResponse values; profile responses are stored, and mapLoginState keeps the
 * logged-in flag in step with them. Address and email edits fetch the profile again after a
 * Success, while login and registration hand forceFetch to callAndIgnoreResponse. Logout and
 * account removal store an UNAUTHORIZED Error, so the Success-only streams get nothing further.
 */
package com.zenvalix.repository.userRepository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData

import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.address.InvoiceAddress
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.user.AgreementsToUpdate
import com.zenvalix.model.azaApi.user.EmailToEdit
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.model.azaApi.user.LoginResponse
import com.zenvalix.model.azaApi.user.LoginSocial
import com.zenvalix.model.azaApi.user.Register
import com.zenvalix.model.azaApi.user.RegisterResponse
import com.zenvalix.model.azaApi.user.User
import com.zenvalix.model.azaApi.user.UserProfile
import com.zenvalix.model.azaApi.user.UserProfileResponse
import com.zenvalix.repository.LoginManager
import com.zenvalix.services.ErrorType
import com.zenvalix.services.readErrors
import com.zenvalix.services.aza.UserApi
import com.zenvalix.util.helpers.UserPreferenceHelper
import com.zenvalix.utils.callAndIgnoreResponse
import com.zenvalix.utils.filterError
import com.zenvalix.utils.filterSuccess
import com.zenvalix.utils.mapNotNull

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

class UserRepository(
    private val loginManager: LoginManager,
    private val apiDataSource: UserApi,
    private val preferencesHelper: UserPreferenceHelper,
    private val userLogoutHelper: IUserLogoutHelper,
) {

    /**
     * Replays only the latest profile response to new subscribers. Every derived stream and getter
     * below reads it, and it is written only by updateLastApiCall and the notificationSwitch
     * setter.
     */
    private val lastApiResponseStream = BehaviorProcessor.create<AzaResponse<UserProfileResponse>>()
    /**
     * filterSuccess drops Error responses. The non-null assertion means a Success without data
     * throws inside this stream.
     */
    private val dataStream = lastApiResponseStream
        .filterSuccess()
        .map { it.response.data!! }

    /**
     * Takes the analytics item from whichever branch the response is in, so errors can also carry
     * analytics.
     */
    private val analyticsStream = lastApiResponseStream
        .mapNotNull { response ->
            if (response.isSuccess) response.forceMapSuccess().response.analyticsItem
            else {
                response.forceMapError().analyticsItem
            }
        }

    var session: String? = null
    /**
     * Written by setUserUid and setUserId. getUserUid reads the uid from the stored profile, not
     * from this field.
     */
    private var userUid: String? = null

    val userLoggedInFlag: LiveData<Boolean> = loginManager.isLoggedInFlagLiveData
    val user: LiveData<User> = dataStream.toLiveData()
    /**
     * Unlike user, this also emits for Error responses, giving null when the stored response
     * carries no data.
     */
    val userForRequestsMap =
        lastApiResponseStream.toLiveData().map { it.response?.data }
    val shipmentAddress = dataStream.map { it.defaultShipmentAddress }.toLiveData()

    // An error already held by the processor is skipped so it is not delivered again
    val errorStream
        get() = lastApiResponseStream
            .let { if (it.value?.isError == true) it.skip(1) else it }
            .filterError()

    /**
     * Null while the processor is empty or the stored response has no data. The getters below then
     * fall back to null, false or empty.
     */
    private val lastData
        get() = lastApiResponseStream.value?.response?.data


    /**
     * Gives an empty string rather than null when LoginManager holds no token.
     */
    val currentToken: String
        get() = loginManager.currentToken ?: ""

    val isUserLoggedIn: Boolean
        get() = loginManager.isLoggedInFlag

    /**
     * Analytics user properties are refreshed after every change to the flag.
     */
    private fun setUserLoggedIn(value: Boolean) {
        loginManager.setLoggedIn(value)
        AnalyticsManager.updateUserProperties()
    }

    val checkAddressFilled: Boolean
        get() = !lastData?.shipmentAddresses.isNullOrEmpty()

    /**
     * True when the invoice preference is off, or when at least one invoice address is stored.
     * Example: preference on and an empty list gives false.
     */
    val wantInvoiceFilled: Boolean
        get() =
            preferencesHelper.wantInvoice().not() ||
                    (lastData?.invoiceAddresses.isNullOrEmpty()
                        .not())

    val isRewardsProgramMember
        get() = lastData?.isRewardsProgramMember ?: false

    val analyticsItem
        get() = lastData?.analyticsItem

    var notificationSwitch: Boolean
        get() =
            lastApiResponseStream.value?.response?.analyticsItem?.notificationSwitch
                ?: false
        set(v) {
            // Changes the item in place and offers the same response again, so processor
            // subscribers such as analyticsStream see the new value. With nothing stored, only the
            // analytics properties are refreshed.
            val analytics = lastApiResponseStream.value
            analytics?.response?.analyticsItem?.notificationSwitch = v
            analytics?.let { lastApiResponseStream.offer(it) }
            AnalyticsManager.updateUserProperties()
        }

    fun getUserId() = lastData?.userProfile?.id
    fun setUserUid(uid: String?) {
        this.userUid = uid
    }

    fun getUserUid() = lastData?.userProfile?.uid

    fun getUserEmail() = lastData?.userProfile?.email

    fun setUserId(userId: String) {
        userUid = userId
    }

    /**
     * Serves a stored Success without a network call. An empty processor or a stored Error leads
     * to a fetch.
     */
    fun fetchDataIfNeeded(): Single<AzaResponse<UserProfileResponse>> =
        if (lastApiResponseStream.value is AzaResponse.Success) {
            Single.just(lastApiResponseStream.value as AzaResponse.Success<UserProfileResponse>)
        } else fetchProfile()

    fun forceFetch(): Single<AzaResponse<UserProfileResponse>> =
        fetchProfile()

    /**
     * doOnSuccess stores the response before mapLoginState sets the flag, so subscribers of the
     * stored stream see the new profile first.
     */
    private fun fetchProfile(): Single<AzaResponse<UserProfileResponse>> {
        return apiDataSource
            .loadUserProfile()
            .subscribeOn(Schedulers.io())
            .mapAzaResponse()
            .doOnSuccess { updateLastApiCall(it) }
            .mapLoginState()
    }

    /** The shop's Error passes on; after a Success the profile is fetched. */
    private fun <T : ResponseModelBase> Single<AzaResponse<T>>.thenFetchProfile(): Single<AzaResponse<UserProfileResponse>> =
        flatMap { if (it is AzaResponse.Error) Single.just(AzaResponse.Error(it.error)) else fetchProfile() }

    /**
     * The updated profile returned by the API replaces the stored one, as a fetch would.
     */
    fun updateProfile(userProfile: UserProfile): Single<AzaResponse<UserProfileResponse>> {
        return apiDataSource
            .updateUserProfile(userProfile)
            .subscribeOn(Schedulers.io())
            .mapAzaResponse()
            .doOnSuccess { updateLastApiCall(it) }
            .mapLoginState()
    }

    fun updateUserAgreements(agreementsToUpdate: AgreementsToUpdate): Single<AzaResponse<UserProfileResponse>> {
        return apiDataSource
            .updateUserAgreements(agreementsToUpdate)
            .subscribeOn(Schedulers.io())
            .mapAzaResponse()
            .doOnSuccess { updateLastApiCall(it) }
            .mapLoginState()

    }

    /**
     * The address response is not stored. On Success the full profile is fetched and stored
     * instead.
     */
    fun setInvoiceAddress(addressToUpdate: InvoiceAddress): Single<AzaResponse<UserProfileResponse>> {
        return apiDataSource.addOrUpdateInvoiceAddress(addressToUpdate)
            .subscribeOn(Schedulers.io())
            .mapAzaResponse()
            .thenFetchProfile()
    }

    /**
     * Same path as setInvoiceAddress: an Error is passed on, and a Success leads to a profile
     * refetch.
     */
    fun setShipmentAddress(address: ShipmentAddress): Single<AzaResponse<UserProfileResponse>> {
        return apiDataSource.addOrUpdateShipmentAddress(address)
            .subscribeOn(Schedulers.io())
            .mapAzaResponse()
            .thenFetchProfile()
    }


    /**
     * There is no subscribeOn here, so the API call is subscribed on the caller's scheduler unless
     * UserApi sets one itself.
     */
    fun editEmail(emailToEdit: EmailToEdit): Single<AzaResponse<UserProfileResponse>> {
        return apiDataSource.editEmail(emailToEdit)
            .mapAzaResponse()
            .thenFetchProfile()
    }

    /**
     * mapLoginState sets the flag from the login result before forceFetch is handed to
     * callAndIgnoreResponse. Callers still receive the LoginResponse.
     */
    fun loginUser(login: Login): Single<AzaResponse<LoginResponse>> {
        return apiDataSource.loginUser(login)
            .mapAzaResponse()
            .mapLoginState()
            .callAndIgnoreResponse { forceFetch() }
    }

    /**
     * Updates the login flag but does not fetch the profile.
     */
    fun loginUserViaSocialMedia(loginSocial: LoginSocial): Single<AzaResponse<LoginResponse>> {
        return apiDataSource.loginUserViaSocialMedia(loginSocial)
            .mapAzaResponse()
            .mapLoginState()
    }


    /**
     * defer checks canUpdateToken at subscription time, not at call time. Without updatable
     * credentials the Completable fails with IllegalStateException.
     */
    fun tryAutoLogin(): Completable {
        return Completable.defer {
            if (loginManager.canUpdateToken) {
                loginUser(loginManager.credentials!!).ignoreElement()
            } else Completable.error(IllegalStateException())
        }
    }

    /**
     * A failed logout call is replaced by an empty ResponseModelBase, so the local logout still
     * runs. The stored UNAUTHORIZED Error hides user data from dataStream, and errorStream can
     * emit it.
     */
    fun logoutUser(screenName: String): Completable =
        apiDataSource
            .logout()
            .subscribeOn(Schedulers.io())
            .onErrorReturn { ResponseModelBase() }
            .mapAzaResponse()
            .doOnSuccess { updateLastApiCall(AzaResponse.Error(ResponseModelBase.fromErrorType(ErrorType.UNAUTHORIZED))) }
            .flatMapCompletable {
                // The flag is cleared before userLogoutHelper runs, so the helper already sees a
                // logged-out state.
                setUserLoggedIn(false)
                userLogoutHelper.invoke(screenName)
                Completable.complete()
            }

    /**
     * Returns the API's Boolean without mapAzaResponse. The flag becomes the opposite of success,
     * while the UNAUTHORIZED Error is stored in both cases.
     */
    fun removeUserAccount(agreementsToUpdate: AgreementsToUpdate): Single<Boolean> {
        return apiDataSource.removeUserAccount(agreementsToUpdate)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { success ->
                setUserLoggedIn(!success)
                updateLastApiCall(AzaResponse.Error(ResponseModelBase.fromErrorType(ErrorType.UNAUTHORIZED)))
            }
    }

    /**
     * This skips mapLoginState, so the flag only changes through the fetched profile's own
     * mapLoginState.
     */
    fun registerUser(register: Register): Single<AzaResponse<RegisterResponse>> {
        return apiDataSource.registerUser(register)
            .mapAzaResponse()
            .callAndIgnoreResponse { forceFetch() }
    }

    private fun updateLastApiCall(call: AzaResponse<UserProfileResponse>) {
        lastApiResponseStream.offer(call)
    }

    /**
     * Used by every call whose result reflects the session state. doOnError only observes, so
     * thrown errors still reach the subscriber after the flag is handled.
     */
    private fun <T : ResponseModelBase> Single<AzaResponse<T>>.mapLoginState(): Single<AzaResponse<T>> {
        return this.doOnError {
            if (readErrors(it).errorType == ErrorType.UNAUTHORIZED) {
                setUserLoggedIn(false)
            }
        }.map {
            // A Success response sets the logged-in flag and an UNAUTHORIZED Error response (a
            // 401 that mapAzaResponse turned into a value) clears it, while other Error responses
            // leave it as it was. A thrown UNAUTHORIZED error clears it in doOnError, while other
            // thrown errors leave the flag as it was.
            if (it is AzaResponse.Success) setUserLoggedIn(true)
            else if (it.forceMapError().error.errorType == ErrorType.UNAUTHORIZED) setUserLoggedIn(false)
            it
        }
    }

}
