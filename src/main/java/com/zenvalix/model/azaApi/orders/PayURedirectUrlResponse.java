/*
 * Response envelope for the PayU redirect call: the status comes from ResponseModelBase and the
 * redirect payload from the data key.
 */
package com.zenvalix.model.azaApi.orders;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayURedirectUrlResponse extends ResponseModelBase implements Serializable {

    @SerializedName("data")
    PayURedirectUrlData data;

    public PayURedirectUrlData getData() {
        return data;
    }
}
