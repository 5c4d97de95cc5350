/*
 * Three content-type constants, ABx, AB and ONE, with no behaviour.
 */
package com.ixlera.sdk.injector.inapp.net.model.content;

public enum InAppContentType {
    ABx,
    AB,
    ONE
}
