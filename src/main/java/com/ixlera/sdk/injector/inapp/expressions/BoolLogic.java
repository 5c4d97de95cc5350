/*
 * Named bool checks for the condition evaluator; getByType maps a string to a constant by exact,
 * case-sensitive match and falls back to UNKNOWN, which evaluates false.
 */
package com.ixlera.sdk.injector.inapp.expressions;

public enum BoolLogic {

    IS_TRUE("IS_TRUE"),
    IS_FALSE("IS_FALSE"),
    DOES_NOT_EXIST("DOES_NOT_EXIST"),
    EXISTS("EXISTS"),
    UNKNOWN("UNKNOWN");

    private final String type;

    BoolLogic(String type) {
        this.type = type;
    }

    public static BoolLogic getByType(String type) {
        BoolLogic[] values = values();
        for (BoolLogic value : values) {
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
