/*
 * OkHttp interceptor that stamps each outgoing request with the stored bearer token and fixed SDK
 * headers, then reacts to the response. A 401 clears the token and announces a CLIENT_REJECTED
 * session end. A 410 does the same and also creates a client under a newly generated UUID. The
 * response is always returned unchanged to the caller.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    private final String apiVersion;
    private final String applicationId;
    private final AccountSession session;
    /**
     * Computed once when the class loads, so the application context must already be available at
     * that point.
     */
    private static final String USER_AGENT = "Acme Android SDK 5.9.0 " + DeviceInfo.getPackageName(Ixlera.getApplicationContext());

    public AuthInterceptor(AccountSession session,
                           String apiVersion,
                           String applicationId) {
        this.session = session;
        this.apiVersion = apiVersion;
        this.applicationId = applicationId;
    }

    private void rejectClient() {
        SessionEndDispatcher.getInstance().notifySessionEnd(ClientSessionEndReason.CLIENT_REJECTED);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request newRequest = addHeaders(chain.request());

        Response response = chain.proceed(newRequest);

        if(response != null && response.code() == 401){
            // remove client token at this point
            session.clearToken();

            rejectClient();
        }

        // 401 and 410 are handled by separate checks, but a response has only one code, so at most
        // one branch runs.
        if(response != null && response.code() == 410){
            session.clearToken();

            rejectClient();

            // generate new user id at this point
            String userId = UuidUtils.generate();
            // Runs only after the token has been cleared and the rejection announced.
            session.createClient(userId);
        }

        return response;
    }

    private Request addHeaders(Request request) throws UnsupportedEncodingException {
        Request.Builder builder = request.newBuilder();

        Token token = session.getToken();

        // With no token or no raw JWT, the request goes out without an Authorization header
        // instead of failing.
        if (token != null) {
            String rawJwt = token.getRawJwt();

            if (rawJwt != null) {
                builder.header("Authorization", "Bearer " + rawJwt);
            }
        }

        // header() replaces any header of the same name, so these values override whatever the
        // caller set.
        return builder
                .header("Api-Version", apiVersion)
                .header("Application-Id", URLEncoder.encode(applicationId, "UTF-8"))
                .header("User-Agent", USER_AGENT)
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("Connection", "close").build();
    }
}
