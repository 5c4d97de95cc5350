/*
 * SdkTask that empties the shared SQLite event storage when executed, keeping the priority it was
 * created with.
 */
package com.ixlera.sdk;

public class EventsClearTask extends SdkTask {
    final EventStorage storage;
    private int priority;

    public EventsClearTask(int priority) {
        this.storage = SqliteEventStorage.getInstance();
        this.priority = priority;
    }

    @Override
    public void execute() {
        storage.removeEvents();
    }
}
