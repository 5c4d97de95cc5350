/*
 * Obtains the client session for API calls. When no session is started, it refreshes the token
 * with the stored API key; when one is, it logs in anonymously with the API key, session id and
 * Android id. Each network chain subscribes on the io scheduler, saves the returned token into the
 * shared AccountSession on the main thread, then delivers the session back on io. getSession
 * shares one in-flight request between concurrent callers, refreshIfNeeded skips the network when
 * the token is not expiring, and fetchSession refreshes with an explicit key.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SessionManager {

    private static SessionManager instance;
    /**
     * The session object that every chain writes into and emits; callers receive this same
     * instance.
     */
    private final AccountSession session;
    private final AuthService sessionApi;
    /**
     * Read and written only inside synchronized methods of the singleton, and holds the shared
     * request while it is pending.
     */
    private static Observable<AccountSession> cachedSession;

    private SessionManager() {
        session = SessionManagerImpl.getInstance();
        sessionApi = AuthServiceImpl.getInstance();
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    private Observable<AccountSession> createSessionObservable() {
        // Not started: with an API key the token is refreshed; without one the session is emitted
        // unchanged and no request is made.
        if (!session.isSessionStarted()) {

            if (session.getApiKey() != null) {
                return sessionApi.refreshToken(session.getApiKey())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<AuthToken, ObservableSource<? extends AccountSession>>() {
                            @Override
                            public ObservableSource<? extends AccountSession> apply(AuthToken authToken) throws Exception {

                                // If the session currently holds no token, the saved fields are
                                // cleared rather than taken from authToken; otherwise token,
                                // expiration, realm, origin and custom id are copied.
                                if (session.getToken() == null) {
                                    session.saveToken(null, 0, null, null, null);
                                } else {
                                    session.saveToken(authToken.getToken(), authToken.getExpiration(), authToken.getRealm(), authToken.getOrigin(), authToken.getCustomId());
                                }
                                return Observable.just(session);
                            }
                        })
                        .observeOn(Schedulers.io());
            } else {
                return Observable.just(session).observeOn(Schedulers.io());
            }

        } else {
            // An expiring token ends the current session with SESSION_EXPIRATION before the
            // anonymous login below is sent.
            if (session.getToken() != null) {
                if (session.isTokenExpiring()) {
                    SessionManagerImpl.getInstance().endSession(ClientSessionEndReason.SESSION_EXPIRATION);
                }
            }
            return sessionApi.loginAnonymous(session.getApiKey(), session.getSessionId(), DeviceInfo.getAndroidId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<AuthResult, ObservableSource<? extends AccountSession>>() {
                        @Override
                        public ObservableSource<? extends AccountSession> apply(AuthResult authResult) throws Exception {

                            // The token is saved only while the session still counts as started
                            // when the response arrives; otherwise the session is emitted without
                            // the new token.
                            if (session.isSessionStarted()) {
                                session.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                            }
                            return Observable.just(session);
                        }
                    })
                    .observeOn(Schedulers.io());
        }
    }

    /**
     * Always goes to the network with the stored API key, bypassing the shared request in
     * getSession; token handling matches the not-started path of createSessionObservable.
     */
    public Observable<AccountSession> refreshSession() {

        return sessionApi.refreshToken(session.getApiKey()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<AuthToken, ObservableSource<? extends AccountSession>>() {
                    @Override
                    public ObservableSource<? extends AccountSession> apply(AuthToken authToken) throws Exception {

                        if (session.getToken() == null) {
                            session.saveToken(null, 0, null, null, null);
                        } else {
                            session.saveToken(authToken.getToken(), authToken.getExpiration(), authToken.getRealm(), authToken.getOrigin(), authToken.getCustomId());
                        }
                        return Observable.just(session);
                    }
                })
                .observeOn(Schedulers.io());
    }

    // Shares one pending session request between callers; the cache is dropped once it completes.
    public synchronized Observable<AccountSession> getSession() {
        try {
            if (cachedSession != null) {
                return cachedSession;
            }
            // cache() makes later subscribers replay the same emission instead of issuing a second
            // request.
            cachedSession = createSessionObservable().cache();
            // Subscribing here starts the request at once. Completion or an error clears the cache,
            // so the next call starts a new request.
            cachedSession.subscribe(new Observer<AccountSession>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(AccountSession accountSession) {

                }

                @Override
                public void onError(Throwable e) {
                    setCachedSession(null);
                }

                @Override
                public void onComplete() {
                    setCachedSession(null);
                }
            });

            return cachedSession;
        } catch (Exception exception) {
            // When building the chain throws, nothing is cached and the error is returned as an
            // Observable, so the next call tries again.
            return Observable.error(exception);
        }
    }

    /**
     * Obtains the session again through getSession before a request.
     */
    public Observable<AccountSession> refresh() {
        return getSession();
    }

    /**
     * Like refresh, but a token that is not about to expire is used as it is.
     */
    public Observable<AccountSession> refreshIfNeeded() {
        // Example: a token that isTokenExpiring reports as not expiring is emitted at once, with
        // no request and no change to cachedSession.
        if (!session.isTokenExpiring()) {
            return Observable.just(session);
        }
        return getSession();
    }

    /**
     * Synchronized like getSession, so the reset from the completion callbacks cannot interleave
     * with a caller checking the cache.
     */
    private synchronized void setCachedSession(Observable<AccountSession> session) {
        cachedSession = session;
    }

    /**
     * Same flow as refreshSession but uses the given key instead of the stored one; the key itself
     * is not saved here.
     */
    public Observable<AccountSession> fetchSession(String apiKey) {
        return sessionApi.refreshToken(apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<AuthToken, ObservableSource<? extends AccountSession>>() {
                    @Override
                    public ObservableSource<? extends AccountSession> apply(AuthToken authToken) throws Exception {

                        if (session.getToken() == null) {
                            session.saveToken(null, 0, null, null, null);
                        } else {
                            session.saveToken(authToken.getToken(), authToken.getExpiration(), authToken.getRealm(), authToken.getOrigin(), authToken.getCustomId());
                        }
                        return Observable.just(session);
                    }
                })
                .observeOn(Schedulers.io());
    }

}
