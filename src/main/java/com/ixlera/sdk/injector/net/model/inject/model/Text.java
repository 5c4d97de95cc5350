/*
 * Describes a styled text run that Gson parses, made of a string, opacity, #RRGGBB color and size.
 * Validate normalizes the string and checks the style values.
 */
package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.io.Serializable;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class Text implements Serializable, Validable {

    @SerializedName("text")
    private String text;

    @SerializedName("alpha")
    private float alpha;

    @SerializedName("color")
    private String color;

    @SerializedName("size")
    private int size;

    public float getAlpha() {
        return alpha;
    }

    public String getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public String getText() {
        return text;
    }

    @Override
    public void validate() throws ValidationException {
        // Runs before any check that can throw, so even a failing validate leaves text non-null.
        if (text == null) {
            text = "";
        }

        // The bounds are inclusive: 0 and 1 pass, while 1.2 fails.
        if (alpha < 0f || alpha > 1f) {
            throw ValidationException.createInvalidValueException("textAlpha");
        }

        if (color == null) {
            throw ValidationException.createEmptyFieldException("textColor");
        } else {
            // Uses the same #RRGGBB rule as the other models, so #ffffff passes and #fff fails.
            Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{6})$");
            if (!pattern.matcher(color).matches()) {
                throw ValidationException.createInvalidValueException("textColor");
            }
        }

        // Zero also fails here, so the smallest accepted size is 1.
        if (size <= 0) {
            throw ValidationException.createFieldNegativeException("textSize");
        }

    }
}
