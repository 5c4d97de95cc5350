/*
 * Supplies a shared Lifecycle2 instance whose start and stop do nothing.
 */
package com.ixlera.sdk;

public abstract class NoOpLifecycleListener implements Lifecycle2 {

    public static NoOpLifecycleListener noOp = new NoOpLifecycleListener() {
        @Override
        public void start() {

        }

        @Override
        public void stop() {

        }
    };

}
