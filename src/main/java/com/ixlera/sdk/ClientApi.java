/*
 * Retrofit declaration of the HTTP endpoints the account service calls. Retrofit builds the
 * implementation at runtime, resolving each relative path against the configured base URL and
 * serializing each @Body object with the registered converter. Every method returns an RxJava
 * Observable, which needs a Retrofit RxJava3 call adapter. Most replies come back as a raw
 * ResponseBody, leaving parsing to the caller. Paths fall under two prefixes, sauth/ and v4/, and
 * two operations, account delete and email-change request, exist under both.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ChangePasswordPayload;
import com.ixlera.sdk.client.model.ClientPinConfirmationPayload;
import com.ixlera.sdk.client.model.ConfirmEmailChange;
import com.ixlera.sdk.client.model.ConfirmPhoneUpdate;
import com.ixlera.sdk.client.model.DeleteAccountByFacebook;
import com.ixlera.sdk.client.model.DeleteAccountByOAuth;
import com.ixlera.sdk.client.model.DeleteAccountRequestBody;
import com.ixlera.sdk.client.model.EmailChangeRequestBody;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.RequestEmailChange;
import com.ixlera.sdk.client.model.RequestFacebookEmailChange;
import com.ixlera.sdk.client.model.RequestPhoneUpdate;
import com.ixlera.sdk.client.model.RequestPinBody;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.client.ActivateClient;
import com.ixlera.sdk.client.model.client.ConfirmClient;
import com.ixlera.sdk.client.model.client.DeleteClientPayload;
import com.ixlera.sdk.client.model.client.RegisterClient;
import com.ixlera.sdk.client.model.events.ClientEventData;
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.client.model.password.PasswordResetRequest;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ClientApi {

    /**
     * Decoded into GetAccountInformation by the converter. The POST to the same path further down
     * sends updates.
     */
    @GET("v4/my-account/personal-information")
    Observable<GetAccountInformation> getPersonalInformation();

    /**
     * The path has no leading slash, so it is appended to the base URL's path rather than
     * replacing it. All other paths here follow the same rule.
     */
    @POST("sauth/v3/my-account/logout")
    Observable<ResponseBody> logout(@Body LogoutRequestBody logoutRequestBody);

    @POST("v4/my-account/change-password")
    Observable<ResponseBody> changePassword(@Body ChangePasswordPayload changePasswordBody);

    @POST("sauth/clients/activation/by-pin-code/confirmation")
    Observable<ResponseBody> confirmClientPin(@Body ClientPinConfirmationPayload clientPinConfirmationBody);

    @POST("v4/my-account/email-change/confirmation")
    Observable<ResponseBody> confirmEmailChange(@Body ConfirmEmailChange confirmEmailBody);

    @POST("v4/my-account/phone-update/confirmation")
    Observable<ResponseBody> confirmPhoneUpdate(@Body ConfirmPhoneUpdate confirmPhoneBody);

    @POST("v4/clients/facebook/deleted")
    Observable<ResponseBody> deleteAccountByFacebook(@Body DeleteAccountByFacebook deleteAccountFacebookBody);

    @POST("v4/clients/oauth/deleted")
    Observable<ResponseBody> deleteAccountByOAuth(@Body DeleteAccountByOAuth deleteAccountOauthBody);

    /**
     * sauth/v2 counterpart of the v4/my-account/delete endpoint used by deleteClient. The two take
     * different payload types.
     */
    @POST("sauth/v2/my-account/delete")
    Observable<ResponseBody> deleteAccount(@Body DeleteAccountRequestBody deleteAccountRequestBody);

    /**
     * sauth/v2 email-change request. The v4 variant just below takes a different payload type.
     */
    @POST("sauth/v2/my-account/email-change/request")
    Observable<ResponseBody> requestEmailChangeV2(@Body EmailChangeRequestBody requestEmailBody);

    @POST("v4/my-account/email-change/request")
    Observable<ResponseBody> requestEmailChange(@Body RequestEmailChange requestEmailV2Body);

    @POST("v4/clients/facebook/email-change/request")
    Observable<ResponseBody> requestFacebookEmailChange(@Body RequestFacebookEmailChange requestFacebookEmailBody);

    @POST("v4/my-account/phone-update/request")
    Observable<ResponseBody> requestPhoneUpdate(@Body RequestPhoneUpdate requestPhoneBody);

    @POST("sauth/clients/activation/by-pin-code/request")
    Observable<ResponseBody> requestClientPin(@Body RequestPinBody requestPinBody);

    /**
     * Same path as getPersonalInformation, but this POST sends the update body.
     */
    @POST("v4/my-account/personal-information")
    Observable<ResponseBody> updatePersonalInformation(@Body UpdateAccountInformation updateAccountInformationBody);

    @POST("v4/clients/activation/request")
    Observable<ResponseBody> activateClient(@Body ActivateClient activateClientBody);

    @POST("v4/clients/activation/confirmation")
    Observable<ResponseBody> confirmClientActivation(@Body ConfirmClient confirmClientBody);

    @POST("v4/my-account/delete")
    Observable<ResponseBody> deleteClient(@Body DeleteClientPayload deleteAccountBody);

    @POST("v4/clients/registered")
    Observable<ResponseBody> registerClient(@Body RegisterClient registerClientBody);


    @POST("v4/clients/password-reset/confirmation")
    Observable<ResponseBody> confirmPasswordReset(@Body PasswordResetConfirmation confirmPasswordResetBody);

    @POST("v4/clients/password-reset/request")
    Observable<ResponseBody> requestPasswordReset(@Body PasswordResetRequest requestPasswordResetBody);


    @POST("v4/clients/by-uuid/{uuid}/linked-devices")
    Observable<ResponseBody> registerForPush(@Path("uuid") String uuid, @Body RegisterForPushRequest registerForPushRequest);

    /**
     * encoded = true makes Retrofit insert the action and time values, and the bracketed parameter
     * names, exactly as given without percent-encoding. Callers must therefore pre-encode any
     * reserved characters. limit is encoded normally.
     */
    @GET("v4/events")
    Observable<List<ClientEventData>> getEvents(@Query(value = "action", encoded = true) String action,
                                                @Query(value = "time[from]", encoded = true) String timeFrom,
                                                @Query(value = "time[to]", encoded = true) String timeTo,
                                                @Query(value = "limit") int limitLength);
}
