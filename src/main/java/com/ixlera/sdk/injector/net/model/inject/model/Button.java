/*
 * Models a call-to-action button that Gson parses. Validate enforces its fields only when the
 * button is enabled, so a disabled button passes whatever its text, colors or radius.
 */
package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.io.Serializable;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class Button implements Serializable, Validable {

    @SerializedName("is_enabled")
    private boolean enabled;

    @SerializedName("text")
    private String text;

    @SerializedName("text_color")
    private String textColor;

    @SerializedName("color")
    private String buttonColor;

    @SerializedName("corner_radius")
    private int cornerRadius;

    public String getButtonColor() {
        return buttonColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void validate() throws ValidationException {
        // When is_enabled is false or absent, since Gson leaves the boolean false, no field is
        // checked and validate returns normally.
        if (enabled) {
            // All three null checks run before the pattern, so the matcher is never given a null
            // string.
            if (text == null) {
                throw ValidationException.createEmptyFieldException("text");
            }

            if (textColor == null) {
                throw ValidationException.createEmptyFieldException("textColor");
            }

            if (buttonColor == null) {
                throw ValidationException.createEmptyFieldException("buttonColor");
            }

            // Both colors must be # followed by exactly six hex digits, such as #00FF7a.
            Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{6})$");
            if (!pattern.matcher(textColor).matches()) {
                throw ValidationException.createInvalidValueException("textColor");
            }

            if (!pattern.matcher(buttonColor).matches()) {
                throw ValidationException.createInvalidValueException("buttonColor");
            }

            // Zero is allowed, and only a negative radius such as -4 is rejected.
            if (cornerRadius < 0) {
                throw ValidationException.createFieldNegativeException("cornerRadius");
            }
        }

    }
}
