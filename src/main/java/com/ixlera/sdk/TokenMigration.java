/*
 * Startup task that, for SDK versions up to 129, reads the encrypted token straight from
 * preferences, rebuilds it with the custom id taken from its JWT, and stores the result on the
 * client session.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.model.Token;

public class TokenMigration extends SdkTask {

    private String prefsName = "IxleraSDKPrefs";

    private String tokenKey = "client_token";

    private int sdkVersion;

    public TokenMigration( int sdkVersion ){
        this.sdkVersion = sdkVersion;
    }

    private void restoreToken(){

        ClientSession session = SessionManagerImpl.getInstance();

        // Reads the raw entry under IxleraSDKPrefs / client_token directly, bypassing
        // ClientPrefs.
        final SharedPreferences preferences = Ixlera.getApplicationContext().getSharedPreferences( prefsName, Context.MODE_PRIVATE );
        final String encryptedTokenString = preferences.getString( tokenKey, null );
        String decodedTokenString = HashUtils.decrypt( encryptedTokenString );

        Gson gson = ApiConfig2.getInstance().getGson();

        Token token = gson.fromJson( decodedTokenString, Token.class );
        String customId;
        Token newToken = null;

        // Any failure while rebuilding is swallowed and leaves newToken null; a missing stored
        // token also leaves it null, and in either case setToken below receives null.
        if( token != null ) {
            try {
                customId = token.retrieveCustomIdFromJWT();
                // Realm and origin are unwrapped to their raw values before being passed to
                // createToken.
                newToken = Token.createToken( token.getRawJwt(), token.getExpirationUnixTime(), token.getTokenRLM()
                        .getRlm(), token.getOrigin()
                        .getOrigin(), customId );
            } catch ( Exception ignored ) {}
        }

        session.setToken( newToken );

    }

    @Override
    public void execute() {
        if( isSupported() ){
            restoreToken();
        }
    }

    public boolean isSupported() {
        // Example: 129 runs the migration, while 130 skips it.
        return sdkVersion <= 129;
    }

}
