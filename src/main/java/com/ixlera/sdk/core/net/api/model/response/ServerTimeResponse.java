package com.ixlera.sdk.core.net.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ServerTimeResponse {

    /**
     * Gson fills this from the "serverTime" field, so its parsing depends on the date format
     * configured on the Gson instance in use.
     */
    @SerializedName("serverTime")
    protected Date serverTime;

    /**
     * get the server time
     *
     * @return {@link Date} object with the server time
     */
    public Date getServerTime() {
        return serverTime;
    }

}
