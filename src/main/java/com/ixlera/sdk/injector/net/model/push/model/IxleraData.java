/*
 * Common fields of an SDK push payload. Content and message type are kept as raw strings and
 * converted on every call, so an unknown or absent value reads as UNKNOWN instead of failing
 * parsing.
 */
package com.ixlera.sdk.injector.net.model.push.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.ContentType;
import com.ixlera.sdk.injector.net.model.MessageType;

public class IxleraData {

    @SerializedName("issuer")
    protected String issuer;

    @SerializedName("content-type")
    private String contentType;

    @SerializedName("message-type")
    private String messageType;

    public ContentType getContentType() {
        return ContentType.getByType(contentType);
    }

    public MessageType getMessageType() {
        return MessageType.getByType(messageType);
    }
}
