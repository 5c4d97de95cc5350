/*
 * String operators for the condition evaluator, including IN and NOT_IN over comma lists;
 * getByType is exact and case-sensitive, so "equal" or null yields UNKNOWN, for which the
 * evaluator returns false.
 */
package com.ixlera.sdk.injector.inapp.expressions;

public enum StringLogic {

    EQUAL("EQUAL"),
    NOT_EQUAL("NOT_EQUAL"),
    CONTAIN("CONTAIN"),
    NOT_CONTAIN("NOT_CONTAIN"),
    STARTS_WITH("STARTS_WITH"),
    ENDS_WITH("ENDS_WITH"),
    REGEXP("REGEXP"),
    IN("IN"),
    NOT_IN("NOT_IN"),
    UNKNOWN("UNKNOWN");

    private final String type;

    StringLogic(String type) {
        this.type = type;
    }

    public static StringLogic getByType(String type) {
        StringLogic[] values = values();
        for (StringLogic value : values) {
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
