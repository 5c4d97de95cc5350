/*
 * Package-private facade that turns account and session operations into deferred API calls and
 * keeps the local client identity in step with them. Each request method builds an RxJava
 * Observable from one of the injected services, subscribes on the io scheduler, delivers on the
 * Android main thread, and wraps the result in an IApiCall or IDataApiCall whose callbacks update
 * the shared session. Sign-in and sign-up paths first derive a uuid, then store the returned token
 * inside map, then sync the session and request push registration. Paths that end an identity
 * report the session end and store a fresh client id. Events from four dispatchers arrive through
 * onEvent and are routed to the state listener, the push listener or a remote sign-out.
 */
package com.ixlera.sdk.client;

import com.ixlera.sdk.AuthResult;
import com.ixlera.sdk.EventListener;
import com.ixlera.sdk.AccountApiService;
import com.ixlera.sdk.SdkReinitializer;
import com.ixlera.sdk.UuidUtils;
import com.ixlera.sdk.DateFormatter;
import com.ixlera.sdk.DeviceInfo;
import com.ixlera.sdk.PushRegistrationRequiredEvent;
import com.ixlera.sdk.AccountSession;
import com.ixlera.sdk.AuthService;
import com.ixlera.sdk.ClientAuthService;
import com.ixlera.sdk.AccountService;
import com.ixlera.sdk.SessionManager;
import com.ixlera.sdk.ClientPrefs;
import com.ixlera.sdk.NotificationEncryptionSync;
import com.ixlera.sdk.ObserverRegistry;
import com.ixlera.sdk.ApiErrorCallback;
import com.ixlera.sdk.SuccessCallback;
import com.ixlera.sdk.VoidSuccessCallback;
import com.ixlera.sdk.SessionEndDispatcher;
import com.ixlera.sdk.ApiKeyChangeDispatcher;
import com.ixlera.sdk.ClientAuthServiceImpl;
import com.ixlera.sdk.PushPreferences;
import com.ixlera.sdk.client.model.AuthConditions;
import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.ConditionalAuthenticationStatus;
import com.ixlera.sdk.client.model.DeleteAccountRequestBody;
import com.ixlera.sdk.client.model.EmailChangeRequestBody;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.NoTokenException;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.client.ActivateClient;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.client.model.client.ClientEventsQuery;
import com.ixlera.sdk.client.model.client.RegisterClient;
import com.ixlera.sdk.client.model.events.ClientEventData;
import com.ixlera.sdk.client.model.listener.OnClientStateChangeListener;
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.client.model.password.PasswordResetRequest;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;
import com.ixlera.sdk.client.model.simpleAuth.ClientData;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.net.BasicApiCall;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.net.ApiCallWithErrorListener;
import com.ixlera.sdk.core.net.ApiCallWithSuccessListener;
import com.ixlera.sdk.core.net.DataApiCallWithSuccessListener;
import com.ixlera.sdk.core.net.ApiCallWithCallbacks;
import com.ixlera.sdk.core.persistence.manager.CacheManager;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.enums.ClientSignOutMode;
import com.ixlera.sdk.core.types.model.Token;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.RecognizeClientEvent;
import com.ixlera.sdk.injector.inapp.IInAppOperationsManager;
import com.ixlera.sdk.injector.inapp.InAppOperationsManager;
import com.ixlera.sdk.Dispatcher;
import com.ixlera.sdk.SessionManagerImpl;
import com.ixlera.sdk.AuthServiceImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import okhttp3.ResponseBody;

/**
 * Acts as the EventListener for every dispatcher it joins in registerEventListeners; onEvent tells
 * them apart by the exact runtime class of the marker.
 */
class ClientSessionManager implements EventListener {

    /**
     * Shared session state: the api key, token, session id and client identity that almost every
     * method here reads or rewrites.
     */
    private final AccountSession session;
    /**
     * Account endpoints used for deletion, password, email, push, consent, personal data and event
     * requests.
     */
    private final AccountService identity;
    /**
     * Source of the login, conditional login and sign-up observables that yield AuthResult or
     * ConditionalAuthResponse.
     */
    private final AuthService config;
    /**
     * Used only by updateClientData, to authenticate a ClientData payload.
     */
    private final ClientAuthService clientData;
    /**
     * Session endpoints: fetchSession for the remote sign-out, refreshSession and getSession for
     * the token lookups.
     */
    private final SessionManager appConfig;
    /**
     * Receives every push registration request: on startup when a retry is pending, after each
     * sign-in-like success and on PushRegistrationRequiredEvent.
     */
    private final OnRegisterForPushListener pushListener;
    /**
     * Persisted flag that links a registerForPush failure to the retry in checkPushRegistration on
     * the next construction.
     */
    private final PushPreferences pushPreferences;
    /**
     * Asked to check available in-app items each time notifyClientSignedIn runs.
     */
    private final IInAppOperationsManager inAppOperations;
    private final NotificationEncryptionSync sessionHelper;
    /**
     * Never null: the constructor, setStateListener and resetStateListener all fall back to
     * OnClientStateChangeListener.NULL, so onEvent calls it without a check.
     */
    private OnClientStateChangeListener stateListener;

    /**
     * Services come from their getInstance accessors; only the push listener is supplied by the
     * caller.
     */
    ClientSessionManager(OnRegisterForPushListener pushListener) {
        this.session = SessionManagerImpl.getInstance();
        this.identity = AccountApiService.getInstance();
        this.config = AuthServiceImpl.getInstance();
        this.clientData = ClientAuthServiceImpl.getInstance();
        this.appConfig = SessionManager.getInstance();
        this.pushPreferences = PushPreferences.getInstance();
        this.inAppOperations = InAppOperationsManager.getInstance();
        this.sessionHelper = new NotificationEncryptionSync();
        // Assigned before registerEventListeners publishes this instance, so an event delivered
        // during construction still finds a listener to call.
        this.stateListener = OnClientStateChangeListener.NULL;

        // Also set before registration, because onEvent calls it for a
        // PushRegistrationRequiredEvent.
        this.pushListener = pushListener;
        registerEventListeners();

        // The notification sync and the pending push retry run once per construction, after the
        // dispatchers already hold this instance.
        sessionHelper.syncNotifications();
        checkPushRegistration();
    }

    private void registerEventListeners() {
        SessionEndDispatcher.getInstance().addListener(this);
        ObserverRegistry.getInstance().addObserver(this);
        PushRegistrationRequiredEvent.getInstance().addListener(this);
        ApiKeyChangeDispatcher.getInstance().addListener(this);
    }

    /**
     * Replays a push registration that registerForPush marked as failed; clearing the flag right
     * after the callback means one recorded failure triggers one retry.
     */
    private void checkPushRegistration() {
        if (pushPreferences.isShouldRegisterForPush()) {
            pushListener.onRegisterForPushRequired();
            pushPreferences.setShouldRegisterForPush(false);
        }
    }

    /**
     * The derived uuid is sent as the uuid argument, while updateUuid is also forwarded unchanged
     * as its own argument.
     */
    IApiCall signInWithProvider(final String token, final ClientIdentityProvider provider, final String customId, final Agreements agreements, final Attributes attributes, final String updateUuid) {
        // Ixlera credentials need email and password, so this path returns an error call and
        // makes no request.
        if (provider == ClientIdentityProvider.IXLERA) {
            // The error is wrapped in a call instead of thrown, so it reaches callers when they
            // execute the call, not as an exception from this method.
            Observable<ResponseBody> loginError = Observable.error(new Throwable("Please use signIn method to log in with Ixlera"));
            return new BasicApiCall<>(loginError);
        }

        // updateUuid, when given, replaces the provider token as the identity source: updateUuid
        // "u1" with token "t1" sends "u1" to resolveUuid.
        String identifier = updateUuid != null ? updateUuid : token;
        String uuid = resolveUuid(identifier);

        // The api key is read when this method runs, not when the returned call is executed.
        Observable<AuthResult> observable = config.login(token, provider, session.getApiKey(), uuid, customId, null, null, agreements, attributes, updateUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override
                    public AuthResult apply(AuthResult authResult) throws Exception {
                        session.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        // onSuccess runs only after map has stored the token, so session.sync follows the save.
        return new ApiCallWithSuccessListener<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                session.sync();
                // Requests push registration and an in-app check for the client that just signed
                // in.
                notifyClientSignedIn();
            }
        });
    }

    /**
     * Same flow as signInWithProvider, but the caller receives the authentication status and
     * conditions as data.
     */
    IDataApiCall<AuthConditions> signInWithProviderConditional(final String token, final ClientIdentityProvider provider, final String customId, final Agreements agreements, final Attributes attributes, final String updateUuid) {
        if (provider == ClientIdentityProvider.IXLERA) {
            Observable<AuthConditions> loginError = Observable.error(new Throwable("Please use signIn method to log in with Ixlera"));
            return new BasicDataApiCall<>(loginError);
        }

        String identifier = updateUuid != null ? updateUuid : token;
        String uuid = resolveUuid(identifier);

        Observable<AuthConditions> observable = config.loginConditional(session.getApiKey(), token, provider, uuid, customId, null, null, agreements, attributes, updateUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ConditionalAuthResponse, AuthConditions>() {
                    @Override
                    public AuthConditions apply(ConditionalAuthResponse authResponse) throws Exception {
                        // The token is stored only for a SUCCESS status with a token present;
                        // other statuses still return their conditions. valueOf throws for a null
                        // or unknown status string, and RxJava turns that into an error of the
                        // call.
                        if (authResponse.getToken() != null && ConditionalAuthenticationStatus.valueOf(authResponse.getStatus()) == ConditionalAuthenticationStatus.SUCCESS) {
                            session.saveToken(authResponse.getToken(), authResponse.getExpiration(), authResponse.getRealm(), authResponse.getOrigin(), authResponse.getCustomId());
                        }
                        return new AuthConditions(ConditionalAuthenticationStatus.valueOf(authResponse.getStatus()), authResponse.getConditions());
                    }
                });

        return new DataApiCallWithSuccessListener<>(observable, new SuccessCallback<AuthConditions>() {
            @Override
            public void onSuccess(AuthConditions success) {
                session.sync();
                notifyClientSignedIn();
            }
        });
    }

    /**
     * Success means the account is gone, so the callback moves the device to a new anonymous
     * client.
     */
    IApiCall deleteAccount(String uuid, String password, String customId) {
        Observable<ResponseBody> observable = identity.deleteAccountByFacebook(uuid, password, customId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new ApiCallWithSuccessListener<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                // The session end is reported first; clearSession then replaces the identity with
                // a generated id, and notifyClientSignedIn requests push and in-app checks for
                // that new client.
                notifySessionEnd(ClientSessionEndReason.USER_ACCOUNT_DELETED);
                clearSession();
                notifyClientSignedIn();
            }
        });
    }

    IApiCall deleteAccountAndSignOut(String uuid, String password, String customId) {
        Observable<ResponseBody> observable = identity.deleteAccountByOAuth(uuid, password, customId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new ApiCallWithSuccessListener<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                // Same end, clear and re-register order as deleteAccount.
                notifySessionEnd(ClientSessionEndReason.USER_ACCOUNT_DELETED);
                clearSession();
                notifyClientSignedIn();
            }
        });
    }

    /**
     * Only sends the request; the session is left unchanged whatever the outcome.
     */
    IApiCall deleteAccountRequest(String uuid, String password, String customId) {
        Observable<ResponseBody> observable = identity.requestFacebookEmailChange(uuid, password, customId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new BasicApiCall<>(observable);
    }

    IApiCall signInWithIxlera(String email, String password, String customIdentify) {
        // resolveUuid(email) runs before login, so a different email can reset the local identity
        // even if the request later fails.
        Observable<AuthResult> observable = config.login(null, ClientIdentityProvider.IXLERA, session.getApiKey(), resolveUuid(email), customIdentify, email, password, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override
                    public AuthResult apply(AuthResult authResult) throws Exception {
                        session.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        return new ApiCallWithSuccessListener<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                session.sync();
                notifyClientSignedIn();
            }
        });
    }

    IDataApiCall<AuthConditions> signInWithIxleraConditional(String email, String password, String customIdentify) {
        // As in signInWithIxlera, the uuid comes from the email; the token is stored only when map
        // sees a SUCCESS status with a token.
        String uuid = resolveUuid(email);

        Observable<AuthConditions> observable = config.loginConditional(session.getApiKey(), null, ClientIdentityProvider.IXLERA, uuid, customIdentify, email, password, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ConditionalAuthResponse, AuthConditions>() {
                            @Override
                            public AuthConditions apply(ConditionalAuthResponse authResponse) throws Exception {
                                if (authResponse.getToken() != null && ConditionalAuthenticationStatus.valueOf(authResponse.getStatus()) == ConditionalAuthenticationStatus.SUCCESS) {
                                    session.saveToken(authResponse.getToken(), authResponse.getExpiration(), authResponse.getRealm(), authResponse.getOrigin(), authResponse.getCustomId());
                                }
                                return new AuthConditions(ConditionalAuthenticationStatus.valueOf(authResponse.getStatus()), authResponse.getConditions());
                            }
                        }
                );

        return new DataApiCallWithSuccessListener<>(observable, new SuccessCallback<AuthConditions>() {
            @Override
            public void onSuccess(AuthConditions success) {
                session.sync();
                notifyClientSignedIn();
            }
        });
    }

    IApiCall changePassword(String password) {
        // The target account is the current session id, paired with this device's Android id.
        Observable<ResponseBody> observable = identity.changePassword(getUuid(), password, DeviceInfo.getAndroidId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    /**
     * Calls session.resetIdentity() and then stores a newly generated id from UuidUtils.generate() through
     * session.createClient(String).
     */
    void clearSession() {
        session.resetIdentity();

        String deviceId = UuidUtils.generate();
        session.createClient(deviceId);
    }

    /**
     * Restores the NULL listener, so later sign-in and sign-out events are still handled but reach
     * no caller listener.
     */
    public void resetStateListener() {
        stateListener = OnClientStateChangeListener.NULL;
    }

    /**
     * Reached from onEvent when the api key changes. A successful fetch does nothing; only a
     * failed fetch ends the session with SYSTEM_SIGN_OUT. No schedulers are set here, so the
     * observable runs on whatever threads fetchSession chooses.
     */
    private void signOutRemote(final String ott) {
        Observable<AccountSession> observable = appConfig.fetchSession(ott);
        new BasicApiCall<>(observable).execute(new ActionListener() {
            @Override
            public void onAction() {
            }
        }, new DataActionListener<ApiError>() {
            @Override
            public void onDataAction(ApiError data) {

                notifySessionEnd(ClientSessionEndReason.SYSTEM_SIGN_OUT);

            }
        });

    }

    /**
     * Deletes by token rather than by uuid and password, then applies the same end, clear and
     * re-register sequence.
     */
    IApiCall deleteAccountWithToken(final String token) {
        Observable<ResponseBody> observable = identity.deleteClient(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new ApiCallWithSuccessListener<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                notifySessionEnd(ClientSessionEndReason.USER_ACCOUNT_DELETED);
                clearSession();
                notifyClientSignedIn();
            }
        });
    }

    boolean isSignedIn() {
        return session.isLoggedIn();
    }

    /**
     * A response without a token becomes a NoTokenException error. The result is wrapped as an
     * IApiCall, unlike getSessionToken, which hands the token back as IDataApiCall data.
     */
    IApiCall fetchSessionToken() {
        Observable<Token> observable = appConfig.refreshSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AccountSession, Token>() {
                    @Override
                    public Token apply(AccountSession responseBody) throws Exception {
                        Token token = responseBody.getToken();
                        if (token == null) {
                            throw new NoTokenException();
                        }
                        return token;
                    }
                });

        return new BasicApiCall<>(observable);
    }

    /**
     * Derives the uuid for an identifier through session.hashCustomId(String). session.resetIdentity() is called only
     * when the result differs from Client.getUuid(), so repeating the same identity leaves state
     * untouched. A null result from session.hashCustomId would throw here.
     */
    private String resolveUuid(String identifier) {
        String uuid = session.hashCustomId(identifier);
        if (!uuid.equals(Client.getUuid())) {
            session.resetIdentity();
        }
        return uuid;
    }

    /**
     * Separate from isSignedIn: signOutWithOptions treats the client as already signed out only
     * when both return false.
     */
    boolean hasStoredToken() {
        return session.hasClientToken();
    }

    /**
     * The session id serves as the uuid for changePassword, linkIdentity and
     * buildDeleteAccountBody.
     */
    String getUuid() {
        return session.getSessionId();
    }

    /**
     * Used when updateClientData receives an explicit uuid: the custom id and uuid are stored
     * together, and identity is reset only when the uuid differs from Client.getUuid().
     */
    private void saveUuid(String customIdentify, String uuid) {
        session.setCustomIdentifiers(customIdentify, uuid);
        if (!uuid.equals(Client.getUuid())) {
            session.resetIdentity();
        }
    }

    /**
     * A null argument yields a generated uuid; otherwise the value is derived with
     * UuidUtils.normalize(String) before being stored.
     */
    void changeUuid(String newUuid) {
        // Unlike resolveUuid, this resets the identity on every call, even when the new uuid
        // equals the current one.
        session.resetIdentity();

        newUuid = newUuid != null ? UuidUtils.normalize(newUuid) : UuidUtils.generate();
        session.createClient(newUuid);
    }


    /**
     * Sends the email and this device's Android id; no local state changes.
     */
    IApiCall resendActivation(String email) {
        Observable<ResponseBody> observable = identity.requestPhoneUpdate(email, DeviceInfo.getAndroidId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new BasicApiCall<>(observable);
    }


    /**
     * Shared tail of every successful sign-in, sign-up, registration, account deletion and api key
     * switch; stateListener is not called here but from onEvent.
     */
    private void notifyClientSignedIn() {
        pushListener.onRegisterForPushRequired();
        inAppOperations.checkAvailableInApps(Boolean.TRUE);
    }

    IApiCall signUp(String email, final String password, final Agreements agreements, final Attributes attributes, String customId) {
        String identifier = customId != null ? customId : email;
        String uuid = resolveUuid(identifier);

        Observable<AuthResult> observable = config.loginFacebook(email, session.getApiKey(), uuid, password, agreements, attributes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override
                    public AuthResult apply(AuthResult authResult) throws Exception {
                        session.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        return new ApiCallWithSuccessListener<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                session.sync();
                notifyClientSignedIn();
            }
        });
    }

    private void afterSessionStart() {
        notifyClientSignedIn();
        // A new SdkReinitializer is created on each call, and reinitialize runs after the push and
        // in-app requests.
        SdkReinitializer reinitializer = new SdkReinitializer();
        reinitializer.reinitialize();
    }

    /**
     * Same identifier rule and token handling as signUp, but customId is also forwarded to config.
     */
    IApiCall signUpWithUuid(String email, final String password, final Agreements agreements, final Attributes attributes, String customId) {

        String identifier = customId != null ? customId : email;
        String uuid = resolveUuid(identifier);

        Observable<AuthResult> observable = config.loginOAuth(email, session.getApiKey(), uuid, password, customId, agreements, attributes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override
                    public AuthResult apply(AuthResult authResult) throws Exception {
                        session.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        return new ApiCallWithSuccessListener<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                session.sync();
                notifyClientSignedIn();
            }
        });
    }

    /**
     * Only email, api key, uuid and password go to the server; customId still decides which
     * identifier the uuid comes from.
     */
    IApiCall signUpWithCustom(String email, final String password, String customId) {
        String identifier = customId != null ? customId : email;
        String uuid = resolveUuid(identifier);

        Observable<AuthResult> observable = config.loginFacebookNoRegistration(email, session.getApiKey(), uuid, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override
                    public AuthResult apply(AuthResult authResult) throws Exception {
                        session.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        return new ApiCallWithSuccessListener<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                session.sync();
                notifyClientSignedIn();
            }
        });
    }


    /**
     * Same identifier rule as signUp; customId is also forwarded along with the password.
     */
    IApiCall signInAnonymous(String email, final String password, String customId) {
        String identifier = customId != null ? customId : email;
        String notNullUuid = resolveUuid(identifier);

        Observable<AuthResult> observable = config.loginOAuthNoRegistration(email, session.getApiKey(), notNullUuid, password, customId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override
                    public AuthResult apply(AuthResult authResult) throws Exception {
                        session.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        return new ApiCallWithSuccessListener<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                session.sync();
                notifyClientSignedIn();
            }
        });
    }


    /**
     * Fills in the uuid and device id on the caller's body before sending, so the body is
     * modified. On success this calls session.clearSessionAndNotify(), not session.sync() as the sign-in paths do.
     */
    IApiCall registerClient(final RegisterClient body) {
        // resolveUuid runs before the request, so a new email may reset the identity even if
        // registration fails.
        body.setUuid(resolveUuid(body.getEmail()));
        body.setDeviceId(DeviceInfo.getAndroidId());

        Observable<ResponseBody> observable = identity.registerClient(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new ApiCallWithSuccessListener<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                session.clearSessionAndNotify();
                notifyClientSignedIn();
            }
        });
    }

    /**
     * Local sign-out runs whether the logout request succeeds or fails, so the device ends signed
     * out in both cases.
     */
    IApiCall signOut(final ClientSignOutMode mode) {
        Observable<ResponseBody> observable = identity.logout(mode.getMode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new ApiCallWithCallbacks<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                performSignOut(mode);
            }
        }, new ApiErrorCallback() {
            @Override
            public void onError(ApiError apiError) {
                performSignOut(mode);
            }
        });
    }

    /**
     * Either an email or a custom id is required. A uuid, when given, must pass UuidUtils.isValid and is
     * saved; otherwise it is derived from newCustomId.
     */
    IApiCall updateClientData(ClientData data, String newCustomId) {
        if (data.getEmail() == null && data.getCustomId() == null) {
            // Validation failures come back as error calls rather than exceptions, and occur
            // before any identity change. Example: email null with customId "c1" passes this
            // check.
            return new BasicApiCall<>(Observable.<ResponseBody>error(new Throwable("Email and CustomId cannot be null")));
        }

        String clientUuid;
        // A caller-supplied uuid takes precedence over derivation; an invalid one returns an error
        // call before saveUuid touches any state.
        if (data.getUuid() != null) {
            if (!UuidUtils.isValid(data.getUuid())) {
                return new BasicApiCall<>(Observable.<ResponseBody>error(new Throwable("Uuid does not pass validation. Please check your uuid format.")));
            }
            clientUuid = data.getUuid();
            saveUuid(newCustomId, data.getUuid());
        } else {
            // With no uuid given, the uuid is derived from newCustomId, not from
            // data.getCustomId().
            clientUuid = resolveUuid(newCustomId);
        }

        Observable<AuthResult> observable = clientData.authenticate(data.setUuid(clientUuid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override
                    public AuthResult apply(AuthResult authResult) throws Exception {
                        session.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        return new ApiCallWithSuccessListener<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                session.sync();
                notifyClientSignedIn();
            }
        });
    }

    /**
     * Thin wrapper over session.endSession, used by the deletion callbacks, signOutRemote and
     * endSession.
     */
    void notifySessionEnd(ClientSessionEndReason reason) {
        session.endSession(reason);
    }


    /**
     * Forwards the new password; the session is unchanged.
     */
    IApiCall changeAccountPassword(String newPassword) {
        Observable<ResponseBody> observable = identity.confirmClientActivation(newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }


    /**
     * Every field of the request body comes from the arguments, so unlike linkIdentity the caller
     * supplies the uuid and device id.
     */
    IApiCall changeEmail(String email, String password, String uuid, String deviceId, String externalToken, String customId) {
        EmailChangeRequestBody body = buildEmailChangeBody(email, password, uuid, deviceId, externalToken, customId);
        Observable<ResponseBody> observable = identity.requestEmailChangeV2(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }


    /**
     * Pairs the caller's token and email with the current session id and this device's Android id.
     */
    IApiCall linkIdentity(String token, String email) {
        Observable<ResponseBody> observable = identity.requestEmailChange(token, this.getUuid(), email, DeviceInfo.getAndroidId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    IApiCall deleteAccountWithProvider(String token, ClientIdentityProvider provider, String customIdentify) {
        DeleteAccountRequestBody body = buildDeleteAccountBody(token, provider, customIdentify);
        Observable<ResponseBody> observable = identity.deleteAccount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new ApiCallWithSuccessListener<>(observable, new VoidSuccessCallback() {
            @Override
            public void onSuccess() {
                notifySessionEnd(ClientSessionEndReason.USER_ACCOUNT_DELETED);
                clearSession();
                notifyClientSignedIn();
            }
        });
    }

    /**
     * Same null-token check as fetchSessionToken, but reads getSession and delivers the Token as
     * call data.
     */
    IDataApiCall<Token> getSessionToken() {
        Observable<Token> observable = appConfig.getSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AccountSession, Token>() {
                    @Override
                    public Token apply(AccountSession responseBody) throws Exception {
                        Token token = responseBody.getToken();
                        if (token == null) {
                            throw new NoTokenException();
                        }
                        return token;
                    }
                });
        return new BasicDataApiCall<>(observable);
    }

    /**
     * Used for SIGN_OUT_WITH_SESSION_DESTROY. The SDK is reset first, then the end is reported,
     * then a generated id is stored; unlike clearSession, resetIdentity is not called here.
     */
    void endSession(ClientSessionEndReason reason) {
        SdkReinitializer reinitializer = new SdkReinitializer();
        reinitializer.reset();

        notifySessionEnd(reason);

        String deviceId = UuidUtils.generate();
        session.createClient(deviceId);
    }

    /**
     * shouldClearTokens is unboxed in the if, so it must not be null.
     */
    IApiCall signOutWithOptions(final ClientSignOutMode mode, Boolean shouldClearTokens) {
        // Returns an error call when there is neither a logged-in session nor a stored token.
        if (!isSignedIn() && !hasStoredToken()) {
            Observable<ResponseBody> loginError = Observable.error(new Throwable("Client session already signed out"));
            return new BasicApiCall<>(loginError);
        }
        // With token clearing, local sign-out runs only after a successful logout response.
        if (shouldClearTokens) {
            Observable<ResponseBody> observable = identity.logout(mode.getMode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            return new ApiCallWithCallbacks<>(observable, new VoidSuccessCallback() {
                @Override
                public void onSuccess() {
                    performSignOut(mode);
                }
            }, new ApiErrorCallback() {
                @Override
                public void onError(ApiError error) {
                }
            });
        } else {
            // Without token clearing, the local sign-out happens now, when this method is called,
            // not when the returned call is executed; that call then emits one response with no
            // request.
            performSignOut(mode);
            Observable<ResponseBody> observable = Observable.just(ResponseBody.create(null, ""));
            return new BasicApiCall<ResponseBody>(observable);
        }
    }


    /**
     * Plain passthrough, as are the two password reset calls below: the body goes out unchanged
     * and no local state is touched.
     */
    IApiCall activateClient(final ActivateClient body) {
        Observable<ResponseBody> observable = identity.activateClient(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new BasicApiCall<>(observable);
    }

    IApiCall requestPasswordReset(PasswordResetRequest body) {
        Observable<ResponseBody> observable = identity.requestPasswordReset(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }


    IApiCall confirmPasswordReset(PasswordResetConfirmation body) {
        Observable<ResponseBody> observable = identity.confirmPasswordReset(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }


    /**
     * Keyed by Client.getUuid() rather than the session id. A failure sets the pending flag, so
     * the next construction calls pushListener again through checkPushRegistration.
     */
    IApiCall registerForPush(RegisterForPushRequest data) {
        Observable<ResponseBody> observable = identity.registerForPush(Client.getUuid(), data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new ApiCallWithErrorListener<>(observable, new ApiErrorCallback() {
            @Override
            public void onError(ApiError error) {
                pushPreferences.setShouldRegisterForPush(true);
            }
        });
    }


    IApiCall updateAccountInformation(UpdateAccountInformation body) {
        Observable<ResponseBody> observable = identity.updatePersonalInformation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }


    /**
     * Each successful result is also saved through CacheManager.
     */
    IDataApiCall<GetAccountInformation> getAccountInformation() {
        Observable<GetAccountInformation> observable = identity.getPersonalInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new DataApiCallWithSuccessListener<>(observable, new SuccessCallback<GetAccountInformation>() {
            @Override
            public void onSuccess(GetAccountInformation success) {
                CacheManager.getInstance().save(success);
            }
        });
    }

    /**
     * force is forwarded as given, along with this device's Android id.
     */
    IApiCall updateAgreements(String email, String customId, Boolean force) {
        Observable<ResponseBody> observable = identity.confirmPhoneUpdate(email, customId, DeviceInfo.getAndroidId(), force)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new BasicApiCall<>(observable);
    }

    /**
     * Forwards all four arguments unchanged; no local state changes.
     */
    IApiCall updateClientAttributes(String updateUuid, String token, String email, String customId) {
        Observable<ResponseBody> observable = identity.confirmClientPin(updateUuid, token, email, customId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new BasicApiCall<>(observable);
    }

    /**
     * Sends one consent name and its boolean value; the session is untouched.
     */
    IApiCall updateConsent(String consentName, boolean consentValue) {
        Observable<ResponseBody> observable = identity.confirmEmailChange(consentName, consentValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new BasicApiCall<>(observable);
    }

    IApiCall confirmIdentity(String token, String identityName) {
        Observable<ResponseBody> observable = identity.requestClientPin(token, identityName, DeviceInfo.getAndroidId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new BasicApiCall<>(observable);

    }


    /**
     * query must be non-null; its actions, time bounds and limit are read directly from its
     * fields.
     */
    IDataApiCall<List<ClientEventData>> getClientEvents(final ClientEventsQuery query) {
        String actions = joinActions(query.actions);
        // Each bound is formatted in the device's default time zone; a null bound becomes a null
        // parameter.
        String fromTime = query.timeFrom != null ? new DateFormatter(query.timeFrom).format(TimeZone.getDefault()) : null;
        String toTime = query.timeTo != null ? new DateFormatter(query.timeTo).format(TimeZone.getDefault()) : null;

        // The request takes toTime before fromTime, matching the argument order of identity.getEvents.
        Observable<List<ClientEventData>> observable = identity.getEvents(actions, toTime, fromTime, query.limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicDataApiCall<>(observable);
    }




    /**
     * params must be non-null and is modified: each given identifier is put into it under
     * "customIdentify" or "email" before it travels with the tracking event.
     */
    void recognizeClient(String email, String customIdentify, HashMap<String, Object> params) {

        if (email == null && customIdentify == null) {
            // Unlike updateClientData, which returns an error call, this throws at once.
            throw new NullPointerException("recognizeAnonymous method. Both arguments are null. At least one parameter is needed.");
        }

        // email takes precedence over the custom identifier
        String userIdentifier = email != null ? email : customIdentify;

        if (customIdentify != null) {
            params.put("customIdentify", customIdentify);
        }
        if (email != null) {
            params.put("email", email);
        }

        // Identity is reset on every call, and the uuid comes from UuidUtils.normalize of the
        // chosen identifier, not from session.hashCustomId as in resolveUuid.
        session.resetIdentity();

        String uuid = UuidUtils.normalize(userIdentifier);
        session.createClient(uuid);
        // The event is sent only after the new client id is stored.
        Tracker.send(new RecognizeClientEvent(params));
    }

    /**
     * identifier must be non-null. A case-insensitive match with the current api key makes the
     * call a no-op: "KEY1" against "key1" switches nothing.
     */
    void switchClient(String identifier) {
        if (!identifier.equalsIgnoreCase(session.getApiKey())) {
            // The stored key in ClientPrefs is cleared before the session takes the new one.
            ClientPrefs.getInstance().saveApiKey(null);
            session.setApiKey(identifier);

            session.resetIdentity();

            // The new client gets a generated id, not one derived from any identifier.
            String uuid = UuidUtils.generate();
            session.createClient(uuid);

            afterSessionStart();
        }
    }


    @Override
    public void onEvent(Dispatcher marker, HashMap<String, Object> data) {
        // Each check compares exact classes, so a subclass of a dispatcher matches none of them;
        // the checks are independent ifs.
        if (marker.getClass() == PushRegistrationRequiredEvent.class) {
            pushListener.onRegisterForPushRequired();
        }
        if (marker.getClass() == SessionEndDispatcher.class) {
            SessionEndDispatcher event = (SessionEndDispatcher) marker;
            // The reason is read from the event data; a missing entry passes null to
            // onClientSignedOut.
            ClientSessionEndReason reason = (ClientSessionEndReason) data.get(SessionEndDispatcher.reasonKey);
            stateListener.onClientSignedOut(reason);
        }

        if (marker.getClass() == ObserverRegistry.class) {
            stateListener.onClientSignedIn();
        }

        if (marker.getClass() == ApiKeyChangeDispatcher.class) {
            // The value under API_KEY_NAME is handed to signOutRemote, which passes it to
            // fetchSession.
            signOutRemote((String) data.get(ApiKeyChangeDispatcher.API_KEY_NAME));
        }
    }


    /**
     * null installs the NULL listener, keeping the non-null rule that onEvent relies on.
     */
    public void setStateListener(OnClientStateChangeListener stateListener) {
        if (stateListener == null) {
            this.stateListener = OnClientStateChangeListener.NULL;
        } else {
            this.stateListener = stateListener;
        }
    }

    /**
     * Example: ["open", "click"] builds "open,click," and the last character is cut, giving
     * "open,click". A null or empty list gives null, which getClientEvents passes on as the
     * actions parameter.
     */
    private String joinActions(List<String> actions) {
        String actionsSeparatedBy = null;
        if (actions != null && !actions.isEmpty()) {

            StringBuilder b = new StringBuilder();
            for (String action : actions) {
                b.append(action + ",");
            }

            actionsSeparatedBy = b.toString();
            actionsSeparatedBy = actionsSeparatedBy.substring(0, actionsSeparatedBy.length() - 1);

        }
        return actionsSeparatedBy;
    }

    /**
     * For IXLERA the token field carries the password. Custom id and provider token are set only
     * for other providers, and a null provider throws.
     */
    private DeleteAccountRequestBody buildDeleteAccountBody(String token, ClientIdentityProvider provider, String customId) {
        // For every provider the uuid is the current session id and the device id is this device's
        // Android id.
        DeleteAccountRequestBody body = new DeleteAccountRequestBody();
        body.setUuid(this.getUuid());
        body.setDeviceId(DeviceInfo.getAndroidId());
        if (provider == ClientIdentityProvider.IXLERA) {
            body.setIdentityProvider(ClientIdentityProvider.IXLERA.getProvider());
            body.setPassword(token);
        } else {
            body.setIdentityProvider(provider.getProvider());
            body.setIdentityProviderToken(token);
            body.setCustomId(customId);

        }
        return body;
    }

    /**
     * mode must be non-null. SIGN_OUT only ends the session in the session object;
     * SIGN_OUT_WITH_SESSION_DESTROY goes through endSession, which also resets the SDK and stores
     * a new client id. Any other mode ends nothing.
     */
    private void performSignOut(ClientSignOutMode mode) {
        ClientSessionEndReason reason = ClientSessionEndReason.USER_SIGN_OUT;
        if (mode.equals(ClientSignOutMode.SIGN_OUT)) {
            session.endSession(reason);
        }
        if (mode.equals(ClientSignOutMode.SIGN_OUT_WITH_SESSION_DESTROY)) {
            endSession(reason);
        }
    }

    /**
     * Copies the six arguments as given; null arguments stay null in the body.
     */
    private EmailChangeRequestBody buildEmailChangeBody(String email, String password, String uuid, String deviceId, String externalToken, String customIdentify) {
        EmailChangeRequestBody body = new EmailChangeRequestBody();
        body.setEmail(email);
        body.setPassword(password);
        body.setExternalToken(externalToken);
        body.setUuid(uuid);
        body.setDeviceId(deviceId);
        body.setCustomId(customIdentify);

        return body;
    }

}
