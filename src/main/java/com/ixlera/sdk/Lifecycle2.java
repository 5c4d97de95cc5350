/*
 * Two-call lifecycle contract with start and stop hooks.
 */
package com.ixlera.sdk;

public interface Lifecycle2 {
    void start();
    void stop();
}
