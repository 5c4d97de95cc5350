/*
 * Request body for social sign-in, pairing a token from a provider with the provider's name. Gson
 * writes them as "token" and "provider".
 */
package com.zenvalix.model.azaApi.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginSocial implements Serializable{

    /**
     * Intended values for the provider argument, though the constructor accepts any string without
     * checking it against these.
     */
    public static final String GOOGLE_PROVIDER = "google";
    public static final String FACEBOOK_PROVIDER = "facebook";

    @SerializedName("token")
    private String authToken;
    @SerializedName("provider")
    private String provider;


    public LoginSocial(String authToken, String provider){
        this.authToken = authToken;
        this.provider = provider;
    }

    public String getAuthToken(){
        return authToken;
    }

    public String getProvider(){
        return provider;
    }


}
