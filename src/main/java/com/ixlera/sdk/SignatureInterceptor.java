/*
 * OkHttp interceptor that adds an X-Simple-Auth-Hash header to every outgoing request, then passes
 * the request down the chain. The header is derived from the JSON body, the session's API key and
 * a salt. It is always set, and left empty when no signature could be made.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureInterceptor implements Interceptor {

    public SignatureInterceptor(AccountSession session) {
        this.session = session;
    }

    private final AccountSession session;

    private Request addSignatureHeader(Request request) throws UnsupportedEncodingException {
        Request authenticatedRequest;
        final Request.Builder builder = request.newBuilder();
        RequestBody body = request.body();
        final String secret = session.getApiKey();
        final String salt = Ixlera.getSalt();
        final String signature;
        // Only JSON bodies are signed; a body with no content type is not signed.
        if(body != null && body.contentType() != null && Objects.requireNonNull(body.contentType()).subtype().contains("json")) {
            // A content type such as application/vnd.api+json also matches, since its subtype
            // contains json.
            signature = computeSignature(body , secret, salt);
        } else {
            signature=null;
        }
        String sigHeader = signature==null ? "" : signature;
        // header() replaces any existing value under this name.
        authenticatedRequest = builder.header("X-Simple-Auth-Hash", sigHeader).build();
        return authenticatedRequest;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(addSignatureHeader(chain.request()));
    }

    private String computeSignature(RequestBody requestBody, String secret, String salt) {
        String sig = null;
        String body = readBody(requestBody);
        try {
            JSONObject obj = new JSONObject(body);
            String email = obj.getString("email");
            String uuid = obj.getString("uuid");
            String id = Client.getUuid();
            String customId = obj.getString("customId");
            email = email.toLowerCase();
            uuid = uuid.toLowerCase();
            secret = secret.toLowerCase();
            sig = HashUtils.sha256(email + ":" + customId + ":" + uuid + ":" + id + ":" + secret + ":" + salt);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sig;
    }


    /**
     * Copies the body into a buffer for reading. If that write fails, the fallback text is not
     * JSON, so parsing fails and the header is left empty.
     */
    private String readBody(RequestBody requestBody){
        try
        {
            final Buffer buffer = new Buffer();
            if(requestBody!=null)
                requestBody.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        }
        catch (final IOException e)
        {
            return "did not work";
        }
    }
}
