// Stands in for the missing Validable: a model that checks its own parsed values before use.
package com.ixlera.sdk.injector.net.exception;

public interface Validable {
    void validate() throws ValidationException;
}
