// Stands in for the missing IInAppEventBufferListener: told when an event has been buffered for in-app matching.
package com.ixlera.sdk.injector.inapp.workmanager;

public interface IInAppEventBufferListener {
    void onEventAddedWorkFinished();
}
