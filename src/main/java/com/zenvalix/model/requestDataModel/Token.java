/*
 * Serializable Gson model of an auth token with its expiry, a status string and optional modal and
 * error content. isTokenValid checks the token and expiry against the current clock, and
 * isStatusSuccess maps the raw status through NewResponseStatus.
 */
package com.zenvalix.model.requestDataModel;

import com.zenvalix.model.azaApi.config.SuperRichText;
import com.zenvalix.model.enums.NewResponseStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Token implements Serializable {

    @SerializedName("token")
    private String token;
    @SerializedName("expires")
    private Long expires;
    @SerializedName("status")
    private String status;
    @SerializedName("modalContent")
    private List<SuperRichText> modalContent;
    @SerializedName("messageData")
    private ErrorContent messageData;

    /**
     * Leaves status, modalContent and messageData null, so a token built here counts as status
     * success.
     */
    public Token(String token, Long expires) {
        this.token = token;
        this.expires = expires;
    }

    public String getToken() {
        return token;
    }

    public Long getExpires() {
        return expires;
    }

    public List<SuperRichText> getModalContent() {
        return modalContent;
    }

    public ErrorContent getMessageData() {
        return messageData;
    }

    public boolean isTokenValid() {
        // Compared with System.currentTimeMillis(), so expires must be epoch milliseconds; a token
        // expiring at exactly the current millisecond is already invalid.
        return token != null && expires != null && expires > System.currentTimeMillis();
    }

    /**
     * Like ResponseModelBase, a missing or unknown status counts as success.
     */
    public boolean isStatusSuccess() {
        NewResponseStatus responseStatus = NewResponseStatus.Companion.fromString(status);
        return responseStatus == null || responseStatus == NewResponseStatus.SUCCESS;
    }
}
