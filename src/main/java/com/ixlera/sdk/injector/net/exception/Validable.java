/*
 * Contract for models that check their own fields, signalling a failed check with
 * ValidationException.
 */
package com.ixlera.sdk.injector.net.exception;

public interface Validable {
    void validate() throws ValidationException;
}
