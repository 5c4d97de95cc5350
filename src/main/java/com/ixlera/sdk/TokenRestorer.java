/*
 * Restores a client token from the SDK's private shared preferences into the session, only for app
 * codes 79 to 86. The stored string is decoded, parsed as JSON and turned into a Token; if that
 * fails, the session's token is set to null.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.model.Token;

import org.json.JSONObject;

public class TokenRestorer extends SdkTask {

    private int appCode;

    private String prefsName = "IxleraSDKPrefs";
    private String tokenKey = "client_token";

    public TokenRestorer(int appCode) {
        super();
        this.appCode = appCode;
    }

    public boolean isLegacyVersion(){
        // Both bounds are inclusive: 79 and 86 qualify, while 78 and 87 do not.
        return (appCode >= 79 && appCode <=86);
    }

    private void restoreToken(){
        ClientSession session = SessionManagerImpl.getInstance();
        Context context = Ixlera.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        ApiConfig2.getInstance().getGson();
        // decode and parse values from token
        String unhashed = HashUtils.decrypt(prefs.getString(this.tokenKey, null));
        String clientUUID = null;
        String apiKey = null;
        String projectKey = null;
        long expirationTime = 0;
        String clientGuid = null;
        // Any exception from parsing the JSON or reading its keys is caught here and leaves the
        // remaining fields at their null or zero defaults.
        try {
            JSONObject jsonToken = new JSONObject(unhashed);
            clientGuid = jsonToken.get("e").toString();
            apiKey = jsonToken.get("a").toString();
            projectKey = jsonToken.get("b").toString();
            expirationTime = Long.parseLong(jsonToken.get("c").toString());
            clientUUID = jsonToken.get("d").toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Token token = null;

        // make new appropriate token instance
        if (apiKey != null && projectKey != null &&
                expirationTime != 0 && clientUUID != null && clientGuid != null){
            token = Token.createToken(projectKey, expirationTime, clientUUID, clientGuid, null);
        }

        // This is called even when token is null, so a failed restore clears any token the session
        // held.
        session.setToken(token);

    }

    @Override
    public void execute() {
        if (isLegacyVersion()) {
            restoreToken();
        }
    }
}
