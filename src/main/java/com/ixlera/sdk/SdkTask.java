/*
 * Abstract unit of work whose subclasses define what execute runs.
 */
package com.ixlera.sdk;

public abstract class SdkTask {
    public abstract void execute();
}
