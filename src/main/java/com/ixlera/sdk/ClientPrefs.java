/*
 * Persists the client token and API key in shared preferences, encrypting each value with
 * HashUtils before writing and decrypting it after reading; the token also passes through Gson
 * JSON on the way in and out.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.persistence.prefs.PreferencesStore;
import com.ixlera.sdk.core.types.model.Token;

public class ClientPrefs extends PreferencesStore implements CredentialsStore {
    private static CredentialsStore instance;


    private ClientPrefs() {
        super();
    }

    public static CredentialsStore getInstance() {
        if ( instance == null ) {
            instance = new ClientPrefs();
        }
        return instance;
    }

    @Override
    public void saveToken( Token token ) {
        // The token is serialized to JSON first so the whole object is stored as one encrypted
        // string under client_token.
        String json = gson.toJson( token );
        String hashedTokenJson = HashUtils.encrypt( json );
        sharedPreferences.edit().putString( "client_token", hashedTokenJson ).apply();
    }

    @Override
    public void saveApiKey( String key ) {
        String hashedKey = HashUtils.encrypt( key );
        sharedPreferences.edit().putString( "client_api_key", hashedKey ).apply();
    }

    @Override
    public Token getToken() {
        // Reverses saveToken by reading, decrypting and then parsing; getString yields null when
        // nothing was saved under the key.
        String json = sharedPreferences.getString( "client_token", null );
        String clearJSON = HashUtils.decrypt( json );
        return gson.fromJson( clearJSON, Token.class );
    }

    @Override
    public String getApiKey() {
        String apiKey = sharedPreferences.getString( "client_api_key", null );
        return HashUtils.decrypt( apiKey );
    }


}
