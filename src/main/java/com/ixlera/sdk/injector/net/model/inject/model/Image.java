/*
 * Wraps a single image URL read from JSON and requires that it be present.
 */
package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.io.Serializable;

public class Image implements Serializable, Validable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public void validate() throws ValidationException {
        // Only null is rejected and the URL's form is not checked, so an empty string passes.
        if (url == null) {
            throw ValidationException.createEmptyFieldException("url");
        }
    }
}
