/*
 * Membership operators IN and NOT_IN keyed by their strings; getByType returns the constant whose
 * string equals the input exactly, or UNKNOWN when none does or the input is null.
 */
package com.ixlera.sdk.injector.inapp.expressions;

public enum StringArrayLogic {

    IN("IN"),
    NOT_IN("NOT_IN"),
    UNKNOWN("UNKNOWN");

    private final String type;

    StringArrayLogic(String type) {
        this.type = type;
    }

    public static StringArrayLogic getByType(String type) {
        StringArrayLogic[] values = values();
        for (StringArrayLogic value : values) {
            if (value.getType().equals(type)) {
                return value;
            }

        }
        return UNKNOWN;
    }

    public String getType() {
        return type;
    }
}
