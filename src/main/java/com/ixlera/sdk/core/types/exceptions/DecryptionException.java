/*
 * A checked exception type that adds no fields or constructors to Exception.
 */
package com.ixlera.sdk.core.types.exceptions;

public class DecryptionException extends Exception {
}
