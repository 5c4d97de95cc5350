/*
 * Holds the close button's enabled flag and its raw alignment text, and resolves the text to an
 * Alignment on each getAlignment call.
 */
package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.page.Alignment;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CloseButton implements Serializable, Validable {

    @SerializedName("is_enabled")
    private boolean enabled;

    @SerializedName("alignment")
    private String alignment;

    public Alignment getAlignment() {
        return Alignment.getAlignment(alignment);
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void validate() throws ValidationException {
        // Never throws: an unrecognized alignment is rewritten to RIGHT's API name, so validate
        // must run before getAlignment for this fallback to take effect.
        if (getAlignment() == Alignment.UNKNOWN) {
            alignment = Alignment.RIGHT.getApiName();
        }
    }
}
