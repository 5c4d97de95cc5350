/*
 * Kinds of pushed content; getByType matches the exact, case-sensitive constant name and returns
 * UNKNOWN for null or unmatched input.
 */
package com.ixlera.sdk.injector.net.model;

public enum ContentType {
    UNKNOWN,
    TEMPLATE_BANNER,
    SIMPLE_PUSH,
    SILENT_SDK_COMMAND,
    SILENT_COMMAND,
    IN_APP_TEST;

    public static ContentType getByType(String type) {
        for (ContentType contentType : values()) {
            if (contentType.name().equals(type)) {
                return contentType;
            }
        }
        return UNKNOWN;
    }
}
