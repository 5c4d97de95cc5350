/*
 * Minimal get/set contract for a single string value.
 */
package com.ixlera.sdk;

public interface ValueStore {
    String getValue();
    void setValue(String value);
}
