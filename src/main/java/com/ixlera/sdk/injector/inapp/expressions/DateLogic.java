/*
 * Date comparisons where MORE means strictly after and LESS strictly before; getByType returns
 * UNKNOWN for any other string or null, which makes the check false.
 */
package com.ixlera.sdk.injector.inapp.expressions;

public enum DateLogic {
    MORE("MORE"),
    LESS("LESS"),
    UNKNOWN("UNKNOWN");


    private final String type;

    DateLogic(String type) {
        this.type = type;
    }

    public static DateLogic getByType(String type) {
        DateLogic[] values = values();
        for (DateLogic value : values) {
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
