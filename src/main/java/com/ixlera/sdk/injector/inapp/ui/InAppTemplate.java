/*
 * Maps a template name, compared case-insensitively, to one of the in-app popup layouts, falling
 * back to UNKNOWN.
 */
package com.ixlera.sdk.injector.inapp.ui;

enum InAppTemplate {
    FULLSCREEN,
    MODAL,
    TOP_BAR,
    BOTTOM_BAR,
    UNKNOWN;

    static InAppTemplate getInAppTemplateByString(String template) {
        for (InAppTemplate value : values()) {
            if (value.name().equalsIgnoreCase(template)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
