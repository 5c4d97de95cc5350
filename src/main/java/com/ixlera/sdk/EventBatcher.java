package com.ixlera.sdk;

public class EventBatcher {

    private EventWorkScheduler scheduler;

    /**
     * Created on first use, so no scheduler exists until an event is added or a flush is asked
     * for.
     */
    private EventWorkScheduler getScheduler() {
        if (scheduler == null) {
            scheduler = new EventWorkScheduler();
        }
        return scheduler;
    }

    /**
     * A new event was stored: the worker sends once minBatchSize events are queued.
     */
    public void resetBatch() {
        getScheduler().scheduleAddEvent();
    }

    public void flush() {
        getScheduler().scheduleFlush();
    }
}
