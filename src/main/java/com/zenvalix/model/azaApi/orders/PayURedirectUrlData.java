/*
 * Carries the single redirect_url value from the payment redirect call.
 */
package com.zenvalix.model.azaApi.orders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayURedirectUrlData implements Serializable {

    @SerializedName("redirect_url")
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
