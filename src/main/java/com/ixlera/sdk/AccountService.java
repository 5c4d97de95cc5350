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

/**
 * Account endpoints. Results arrive as RxJava Observables, mostly carrying raw response bodies.
 */
public interface AccountService {
    /**
     * items is passed as given, and the service decides how it limits results.
     */
    Observable<List<ClientEventData>> getClientEvents(String apiVersion, String host, String authToken, int items);

    Observable<ResponseBody> registerForPush(String apiVersion, RegisterForPushRequest registerForPushRequest);

    Observable<ResponseBody> requestPasswordReset(PasswordResetRequest passwordResetRequest);

    Observable<ResponseBody> registerClient(RegisterClient registerClient);

    Observable<ResponseBody> activateClient(ActivateClient registerClient);

    Observable<ResponseBody> confirmPasswordReset(PasswordResetConfirmation passwordResetConfirmation);

    Observable<ResponseBody> updateAccount(UpdateAccountInformation updateAccountInformation);

    Observable<ResponseBody> changeEmail(EmailChangeRequestBody emailChangeRequestBody);

    Observable<ResponseBody> deleteAccount(DeleteAccountRequestBody delete);

    Observable<GetAccountInformation> getAccountInformation();

    /**
     * The one-argument getAttribute takes only a host, with no auth or attribute name.
     */
    Observable<ResponseBody> getAttribute(String host);

    Observable<ResponseBody> getAttribute(String host, String auth, String attribute);

    Observable<ResponseBody> createAttribute(String host, String attribute);

    Observable<ResponseBody> updateAttributeValue(String host, String auth, String attribute, String value);

    Observable<ResponseBody> updateAttribute(String host, String auth, String attribute, String name);

    Observable<ResponseBody> removeAttribute(String host, String auth, String attribute);

    Observable<ResponseBody> getAgreement(String host, String auth, String attribute);

    /**
     * setAgreement takes a primitive boolean, while updateAgreement takes a Boolean that could be
     * null.
     */
    Observable<ResponseBody> setAgreement(String agreement, boolean value);

    Observable<ResponseBody> updateAgreement(String host, String auth, String agreement, Boolean name);

    Observable<ResponseBody> confirmEmailChange(String apiVersion, String applicationId, String auth);

    Observable<ResponseBody> changePassword(String apiVersion, String applicationId, String auth);

    /**
     * Both deleteClient and getClientData take only an application id.
     */
    Observable<ResponseBody> deleteClient(String applicationId);

    Observable<ResponseBody> getClientData(String applicationId);
}
