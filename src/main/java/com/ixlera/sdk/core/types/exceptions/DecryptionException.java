// Stands in for the missing DecryptionException: an encrypted push payload could not be decrypted.
package com.ixlera.sdk.core.types.exceptions;

public class DecryptionException extends Exception {
}
