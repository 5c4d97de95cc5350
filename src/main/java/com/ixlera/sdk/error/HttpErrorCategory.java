/*
 * Maps an HTTP status code to one of three named categories, with UNKNOWN for every other code.
 */
package com.ixlera.sdk.error;

public enum HttpErrorCategory {
    BAD_REQUEST(400), UNAUTHORIZED(401), NOT_FOUND(404), UNKNOWN(-1);

    private final int code;

    HttpErrorCategory(int code) {
        this.code = code;
    }

    /**
     * Scans the constants in order. For example, 403 matches nothing and returns UNKNOWN.
     */
    public static HttpErrorCategory getHttpErrorCategory(int code) {
        for (HttpErrorCategory category : values()) {
            if (category.code == code) return category;
        }
        return UNKNOWN;
    }
}
