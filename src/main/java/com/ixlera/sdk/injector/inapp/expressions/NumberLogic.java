/*
 * Numeric comparison operators, each carrying the string it is parsed from; getByType scans
 * values() for an exact, case-sensitive match and returns UNKNOWN, which never matches, for
 * anything else or null.
 */
package com.ixlera.sdk.injector.inapp.expressions;

public enum NumberLogic {

    EQUAL("EQUAL"),
    NOT_EQUAL("NOT_EQUAL"),
    LESS("LESS"),
    MORE("MORE"),
    LESS_OR_EQUAL("LESS_OR_EQUAL"),
    MORE_OR_EQUAL("MORE_OR_EQUAL"),
    UNKNOWN("UNKNOWN");


    private final String type;

    NumberLogic(String type) {
        this.type = type;
    }

    public static NumberLogic getByType(String type) {
        NumberLogic[] values = values();
        for (NumberLogic value : values) {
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
