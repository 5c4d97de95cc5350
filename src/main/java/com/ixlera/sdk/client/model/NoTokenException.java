// Stands in for the missing NoTokenException: the session holds no token.
package com.ixlera.sdk.client.model;

public class NoTokenException extends Exception {
}
