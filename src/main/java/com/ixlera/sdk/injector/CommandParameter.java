/*
 * Describes one argument of a silent command as Gson reads it from JSON: the parameter's class
 * name, its value and its position, which SilentCommand uses to order and check its parameters.
 */
package com.ixlera.sdk.injector;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

class CommandParameter implements Validable {
    @SerializedName("class_name")
    private String className;

    @SerializedName("value")
    private Object value;

    @SerializedName("position")
    private int position;

    public int getPosition() {
        return position;
    }

    @Override
    public void validate() throws ValidationException {
        // Checks run in field order, so the first missing or invalid field is the one reported;
        // zero is an allowed position.
        if (className == null || className.isEmpty()) {
            throw ValidationException.createEmptyFieldException("class name");
        }
        if (value == null) {
            throw ValidationException.createEmptyFieldException("value");
        }
        if (position < 0) {
            throw ValidationException.createFieldNegativeException("position");
        }
    }
}
