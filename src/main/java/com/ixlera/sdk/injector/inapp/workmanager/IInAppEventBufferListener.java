/*
 * Callback that InAppEventBufferHelper runs once an event has been stored in the buffer.
 */
package com.ixlera.sdk.injector.inapp.workmanager;

public interface IInAppEventBufferListener {
    void onEventAddedWorkFinished();
}
