/*
 * Checked exception with no fields, message or constructors of its own.
 */
package com.ixlera.sdk.client.model;

public class NoTokenException extends Exception {
}
