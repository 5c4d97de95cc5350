/*
 * Checked exception for failed model checks; the static factories build the message from a field
 * name, e.g. createEmptyFieldException("actionType") gives "Field actionType is empty".
 */
package com.ixlera.sdk.injector.net.exception;

public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }

    public static ValidationException createEmptyFieldException(String field) {
        return new ValidationException("Field " + field + " is empty");
    }

    public static ValidationException createInvalidValueException(String field) {
        return new ValidationException("Field " + field + " has an invalid value");
    }

    public static ValidationException createFieldNegativeException(String field) {
        return new ValidationException("Field " + field + " must be positive");
    }
}
