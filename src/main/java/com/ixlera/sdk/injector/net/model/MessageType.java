/*
 * Message kind read from a push; only an exact name matches, so null or other input gives UNKNOWN.
 */
package com.ixlera.sdk.injector.net.model;

public enum MessageType {
    UNKNOWN,
    CAMPAIGN;

    public static MessageType getByType(String type) {
        for (MessageType messageType : values()) {
            if (messageType.name().equals(type)) {
                return messageType;
            }
        }
        return UNKNOWN;
    }
}
