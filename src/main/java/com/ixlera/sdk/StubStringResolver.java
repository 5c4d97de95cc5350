package com.ixlera.sdk;

/**
 * Every method throws a NullPointerException when called.
 */
public class StubStringResolver {

    public String resolveKey(String key) {
        throw null;
    }

    public String resolveValue(String value) {
        throw null;
    }
}
