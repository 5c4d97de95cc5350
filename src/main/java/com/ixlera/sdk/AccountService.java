/*
 * Declares the account operations, each returning an RxJava Observable. Only getEvents and
 * getPersonalInformation emit typed models; every other method emits the raw OkHttp ResponseBody,
 * which callers must read and close themselves. Some calls take one request-model object, while
 * others take loose strings such as host, auth and attribute.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.DeleteAccountRequestBody;
import com.ixlera.sdk.client.model.EmailChangeRequestBody;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.client.ActivateClient;
import com.ixlera.sdk.client.model.client.RegisterClient;
import com.ixlera.sdk.client.model.events.ClientEventData;
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.client.model.password.PasswordResetRequest;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface AccountService {
    /**
     * items is a primitive int, so a count must always be passed, and host and authToken travel as
     * separate strings rather than inside a request model.
     */
    Observable<List<ClientEventData>> getEvents(String apiVersion, String host, String authToken, int items);

    Observable<ResponseBody> registerForPush(String apiVersion, RegisterForPushRequest registerForPushRequest);

    Observable<ResponseBody> requestPasswordReset(PasswordResetRequest passwordResetRequest);

    Observable<ResponseBody> registerClient(RegisterClient registerClient);

    Observable<ResponseBody> activateClient(ActivateClient registerClient);

    Observable<ResponseBody> confirmPasswordReset(PasswordResetConfirmation passwordResetConfirmation);

    Observable<ResponseBody> updatePersonalInformation(UpdateAccountInformation updateAccountInformation);

    /**
     * The V2 form takes one EmailChangeRequestBody, whereas requestEmailChange below takes host,
     * auth, attribute and name as separate strings.
     */
    Observable<ResponseBody> requestEmailChangeV2(EmailChangeRequestBody emailChangeRequestBody);

    Observable<ResponseBody> deleteAccount(DeleteAccountRequestBody delete);

    Observable<GetAccountInformation> getPersonalInformation();

    /**
     * logout takes a single value, with no auth or attribute name.
     */
    Observable<ResponseBody> logout(String host);

    /**
     * requestClientPin and confirmClientPin share the host, auth and attribute arguments, and the
     * confirm call adds the entered value.
     */
    Observable<ResponseBody> requestClientPin(String host, String auth, String attribute);

    /**
     * Unlike the PIN calls, requestPhoneUpdate takes no auth argument.
     */
    Observable<ResponseBody> requestPhoneUpdate(String host, String attribute);

    Observable<ResponseBody> confirmClientPin(String host, String auth, String attribute, String value);

    Observable<ResponseBody> requestEmailChange(String host, String auth, String attribute, String name);

    Observable<ResponseBody> deleteAccountByFacebook(String host, String auth, String attribute);

    Observable<ResponseBody> requestFacebookEmailChange(String host, String auth, String attribute);

    /**
     * confirmEmailChange takes a primitive boolean, while confirmPhoneUpdate takes a Boolean that could be
     * null.
     */
    Observable<ResponseBody> confirmEmailChange(String agreement, boolean value);

    Observable<ResponseBody> confirmPhoneUpdate(String host, String auth, String agreement, Boolean name);

    /**
     * deleteAccountByOAuth and changePassword have the same three-string signature, so only
     * argument order keeps apiVersion, applicationId and auth apart.
     */
    Observable<ResponseBody> deleteAccountByOAuth(String apiVersion, String applicationId, String auth);

    Observable<ResponseBody> changePassword(String apiVersion, String applicationId, String auth);

    /**
     * Both deleteClient and confirmClientActivation take a single value.
     */
    Observable<ResponseBody> deleteClient(String applicationId);

    Observable<ResponseBody> confirmClientActivation(String applicationId);
}
