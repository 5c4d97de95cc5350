/*
 * Both methods throw NullPointerException on every call, since throw null throws one.
 */
package com.ixlera.sdk;

public class StubStringResolver {

    public String decrypt(String key) {
        throw null;
    }

    public String encrypt(String value) {
        throw null;
    }
}
