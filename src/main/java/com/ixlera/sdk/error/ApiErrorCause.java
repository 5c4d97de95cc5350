/*
 * Holds one error cause, a field name and a message. Gson fills both fields from the JSON keys
 * "field" and "message", and the class exposes them through read-only getters.
 */
package com.ixlera.sdk.error;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiErrorCause implements Serializable {

    @SerializedName("field")
    private String field;

    @SerializedName("message")
    private String message;

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }
}
