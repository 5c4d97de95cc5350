/*
 * Describes a page background color and opacity that Gson parses, and validate checks both before
 * use.
 */
package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.io.Serializable;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class Background implements Serializable, Validable {

    @SerializedName("alpha")
    private float alpha;

    @SerializedName("color")
    private String color;

    public float getAlpha() {
        return alpha;
    }

    public String getColor() {
        return color;
    }

    @Override
    public void validate() throws ValidationException {
        // Alpha must lie between 0 and 1 inclusive and is checked first, so a bad alpha is
        // reported even when the color is also missing or malformed.
        if (alpha < 0f || alpha > 1f) {
            throw ValidationException.createInvalidValueException("backgroundAlpha");
        } else if (color == null) {
            throw ValidationException.createEmptyFieldException("backgroundColor");
        } else {
            // Accepts only # followed by six hex digits in either case: #1a2B3C passes, while #FFF
            // and 1A2B3C fail.
            Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{6})$");
            if (!pattern.matcher(color).matches()) {
                throw ValidationException.createInvalidValueException("backgroundColor");
            }
        }
    }
}
