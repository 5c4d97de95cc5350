/*
 * A Gson-parsed action: a required ActionType plus an item string, Serializable so it can travel
 * inside serialized payloads.
 */
package com.ixlera.sdk.injector.net.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.io.Serializable;

public class Action implements Serializable, Validable {

    @SerializedName("type")
    private ActionType type;

    @SerializedName("item")
    private String item;

    public ActionType getType() {
        return type;
    }

    public String getItem() {
        return item;
    }

    @Override
    public void validate() throws ValidationException {
        // Only the type is checked; a missing item still passes validation.
        if (type == null) {
            throw ValidationException.createEmptyFieldException("actionType");
        }
    }
}
