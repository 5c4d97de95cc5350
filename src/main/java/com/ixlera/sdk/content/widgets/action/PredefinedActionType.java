/*
 * Predefined button actions; each constant carries a string equal to its own name, for example
 * "SEND_LIKE_EVENT".
 */
package com.ixlera.sdk.content.widgets.action;

public enum PredefinedActionType {
    SEND_LIKE_EVENT("SEND_LIKE_EVENT");

    private final String predefinedAction;

    PredefinedActionType(String predefinedAction) {
        this.predefinedAction = predefinedAction;
    }

    public String getPredefinedAction() {
        return predefinedAction;
    }
}
