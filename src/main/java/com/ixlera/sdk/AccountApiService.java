/*
 * Gateway for account and client-registration requests. Every request method except logout first
 * waits on the inherited refresher's refreshSession() stream, then issues the matching ClientApi
 * call through the inherited api proxy, so each request follows a session refresh. The session
 * value handed to each step is ignored, because the refresh acts only as a gate: if it errors, the
 * request is never sent and the error reaches the subscriber. Most methods pack loose arguments
 * into a payload object inside that step, while some forward a body the caller built. A lazily
 * created singleton serves all callers.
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
import com.ixlera.sdk.core.net.service.RefreshingApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import okhttp3.ResponseBody;

public class AccountApiService extends RefreshingApiService<ClientApi> implements AccountService {

    /**
     * Holds the one service object, typed as the AccountService interface so callers see only that
     * contract.
     */
    private static AccountService instance = null;

    /**
     * Hands the shared ApiConfig2 instance, null and the ClientApi interface to
     * RefreshingApiService. The api and refresher fields used by every method below are not
     * declared here, so they come from that base class.
     */
    private AccountApiService() {
        super(ApiConfig2.getInstance(), null, ClientApi.class);
    }

    /**
     * Builds the service on the first call and returns that same object on every later call.
     */
    public static AccountService getInstance () {
        if (instance == null) {
            instance = new AccountApiService();
        }
        return instance;
    }

    /**
     * Forwards the caller's UpdateAccountInformation body unchanged once the refresh emits. The
     * flatMap step runs once per emission, so the request is created lazily rather than when this
     * method is called.
     */
    @Override
    public Observable<ResponseBody> updatePersonalInformation(final UpdateAccountInformation updateAccountInformationBody){
        // The API call happens only after a subscriber attaches and the refresh emits. Calling
        // this method by itself sends nothing.
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        // The session argument goes unused. If the refresh fails, this line never
                        // runs and the error is passed downstream instead.
                        return api.updatePersonalInformation(updateAccountInformationBody);
                    }
                });
    }

    /**
     * Wraps uuid, token, tokenType and pin into a ClientPinConfirmationPayload built inside the
     * step, so each refresh emission gets a new payload.
     */
    @Override
    public Observable<ResponseBody> confirmClientPin(final String uuid, final String token, final String tokenType, final String pin) {
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.confirmClientPin(new ClientPinConfirmationPayload(uuid, token, tokenType, pin));
                    }
                });
    }

    /**
     * Puts email, password and realm into a RequestPinBody for the by-pin-code/request path, which
     * sits beside confirmClientPin's by-pin-code/confirmation path.
     */
    @Override
    public Observable<ResponseBody> requestClientPin(final String email, final String password, final String realm) {
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.requestClientPin(new RequestPinBody(email, password, realm));
                    }
                });
    }

    /**
     * Region code and number travel as separate fields of RequestPhoneUpdate, in that order.
     * confirmPhoneUpdate posts to the matching confirmation path.
     */
    @Override
    public Observable<ResponseBody> requestPhoneUpdate(final String phoneRegionCode ,final String phoneNumber){
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.requestPhoneUpdate(new RequestPhoneUpdate(phoneRegionCode, phoneNumber));
                    }
                });
    }

    /**
     * Unlike the account calls above, this step is typed on ClientSession. The confirm token is
     * wrapped in ConfirmClient.
     */
    @Override
    public Observable<ResponseBody> confirmClientActivation(final String confirmToken) {
        return refresher.refreshSession()
                .flatMap(new Function<ClientSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ClientSession clientSession) throws Exception {
                        return api.confirmClientActivation(new ConfirmClient(confirmToken));
                    }
                });
    }

    /**
     * Skips the refresher and calls the API at once. The clientId is sent as the body's action
     * field.
     */
    @Override
    public Observable<ResponseBody> logout(String clientId) {
        return api.logout(new LogoutRequestBody(clientId));
    }

    /**
     * Returns the decoded GetAccountInformation model rather than a raw ResponseBody. The GET
     * carries no request body.
     */
    @Override
    public Observable<GetAccountInformation> getPersonalInformation() {
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<GetAccountInformation>>() {
                    @Override
                    public ObservableSource<GetAccountInformation> apply(AccountSession clientSession) throws Exception {
                        return api.getPersonalInformation();
                    }
                });
    }

    /**
     * uuid, email and confirmToken go into DeleteAccountByFacebook in that order.
     */
    @Override
    public Observable<ResponseBody> deleteAccountByFacebook(final String uuid, final String email, final String confirmToken){
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.deleteAccountByFacebook(new DeleteAccountByFacebook(uuid, email, confirmToken));
                    }
                });
    }

    /**
     * Takes the same three arguments, in the same order, as deleteAccountByFacebook, but wraps
     * them in RequestFacebookEmailChange for the Facebook email-change path.
     */
    @Override
    public Observable<ResponseBody> requestFacebookEmailChange(final String uuid, final String email, final String confirmToken){
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.requestFacebookEmailChange(new RequestFacebookEmailChange(uuid, email, confirmToken));
                    }
                });
    }

    /**
     * idpName, idToken and customProvider go into DeleteAccountByOAuth unchanged.
     */
    @Override
    public Observable<ResponseBody> deleteAccountByOAuth(final String idpName, final String idToken, final String customProvider) {
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.deleteAccountByOAuth(new DeleteAccountByOAuth(idpName, idToken, customProvider));
                    }
                });
    }

    /**
     * Passes the new password, its repeat and the old password into ChangePasswordPayload in that
     * order. The two new values are not compared here.
     */
    @Override
    public Observable<ResponseBody> changePassword(final String password, final String password2, final String oldPassword) {
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.changePassword(new ChangePasswordPayload(password, password2, oldPassword));
                    }
                });
    }

    /**
     * autoLogin is a boxed Boolean, so a null value is passed through into ConfirmPhoneUpdate
     * rather than rejected here.
     */
    @Override
    public Observable<ResponseBody> confirmPhoneUpdate(final String action, final String code, final String password, final Boolean autoLogin){
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.confirmPhoneUpdate(new ConfirmPhoneUpdate(action, code, password, autoLogin));
                    }
                });
    }

    /**
     * Wraps callerId in DeleteClientPayload for the v4/my-account/delete path. deleteAccount below
     * posts a caller-built body to a different path.
     */
    @Override
    public Observable<ResponseBody> deleteClient(final String callerId){
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.deleteClient(new DeleteClientPayload(callerId));
                    }
                });
    }

    /**
     * Four-string form of the email change request. requestEmailChangeV2 sends a caller-built body
     * to a separate sauth endpoint.
     */
    @Override
    public Observable<ResponseBody> requestEmailChange(final String callerId, final String oldEmail, final String newEmail, final String confirmationType){
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.requestEmailChange(new RequestEmailChange(callerId, oldEmail, newEmail, confirmationType));
                    }
                });
    }

    /**
     * The body is forwarded as given, so any checks on its fields belong to the caller.
     */
    @Override
    public Observable<ResponseBody> requestEmailChangeV2(final EmailChangeRequestBody emailChangeRequestBody) {
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.requestEmailChangeV2(emailChangeRequestBody);
                    }
                });
    }


    /**
     * performLink is a primitive boolean, so every call carries an explicit value. It travels with
     * the security token in ConfirmEmailChange.
     */
    @Override
    public Observable<ResponseBody> confirmEmailChange(final String securityToken, final boolean performLink){
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.confirmEmailChange(new ConfirmEmailChange(securityToken, performLink));
                    }
                });
    }

    /**
     * Forwards the caller's DeleteAccountRequestBody to the sauth/v2 delete path.
     */
    @Override
    public Observable<ResponseBody> deleteAccount(final DeleteAccountRequestBody deleteAccountRequestBody) {
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccountSession clientSession) throws Exception {
                        return api.deleteAccount(deleteAccountRequestBody);
                    }
                });
    }

    /**
     * Registration, activation, password reset and push registration gate on a ClientSession-typed
     * refresh rather than AccountSession. Each forwards its body unchanged.
     */
    @Override
    public Observable<ResponseBody> registerClient(final RegisterClient registerClient) {
        return refresher.refreshSession()
                .flatMap(new Function<ClientSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ClientSession clientSession) throws Exception {
                        return api.registerClient(registerClient);
                    }
                });
    }

    /**
     * Activation request. confirmClientActivation above posts the confirmation for the same flow.
     */
    @Override
    public Observable<ResponseBody> activateClient(final ActivateClient activateClient) {
        return refresher.refreshSession()
                .flatMap(new Function<ClientSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ClientSession clientSession) throws Exception {
                        return api.activateClient(activateClient);
                    }
                });
    }

    /**
     * Starts a reset. confirmPasswordReset completes it with a PasswordResetConfirmation.
     */
    @Override
    public Observable<ResponseBody> requestPasswordReset(final PasswordResetRequest passwordResetRequest) {
        return refresher.refreshSession()
                .flatMap(new Function<ClientSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ClientSession clientSession) throws Exception {
                        return api.requestPasswordReset(passwordResetRequest);
                    }
                });
    }

    @Override
    public Observable<ResponseBody> confirmPasswordReset(final PasswordResetConfirmation passwordResetConfirmation) {
        return refresher.refreshSession()
                .flatMap(new Function<ClientSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ClientSession clientSession) throws Exception {
                        return api.confirmPasswordReset(passwordResetConfirmation);
                    }
                });
    }

    /**
     * Parameters arrive as (action, endTs, beginTs, limit), but the API takes (action, from, to,
     * limit). So with endTs "200" and beginTs "100", the request carries time[from]=100 and
     * time[to]=200.
     */
    @Override
    public Observable<List<ClientEventData>> getEvents(final String action, final String endTs, final String beginTs, final int limit) {
        return refresher.refreshSession()
                .flatMap(new Function<AccountSession, ObservableSource<List<ClientEventData>>>() {
                    @Override
                    public ObservableSource<List<ClientEventData>> apply(AccountSession clientSession) throws Exception {
                        // Swapping beginTs and endTs here would invert the time window sent to the
                        // server.
                        return api.getEvents(action, beginTs, endTs, limit);
                    }
                });
    }

    /**
     * devicePrefixUuid fills the {uuid} path segment of the linked-devices URL, and the request
     * object becomes the body.
     */
    @Override
    public Observable<ResponseBody> registerForPush(final String devicePrefixUuid, final RegisterForPushRequest registerForPushRequest) {
        return refresher.refreshSession()
                .flatMap(new Function<ClientSession, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ClientSession accountSession) throws Exception {
                        return api.registerForPush(devicePrefixUuid, registerForPushRequest);
                    }
                });
    }
}
