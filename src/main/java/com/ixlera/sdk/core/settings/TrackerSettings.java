// Stands in for the tracker part of the missing Settings: batching, flush timer and tracking switches.
package com.ixlera.sdk.core.settings;

import com.ixlera.sdk.core.types.enums.TrackMode;

import java.util.ArrayList;
import java.util.List;

public class TrackerSettings {

    /**
     * The default of 1 means every stored event is enough to trigger a send.
     */
    public int minBatchSize = 1;
    public int maxBatchSize = 100;
    /**
     * Milliseconds after the last enqueued event before the queue is flushed.
     */
    public int autoFlushTimeout = 5000;
    public boolean isBackendTimeSyncRequired = false;
    public final AutoTracking autoTracking = new AutoTracking();
    public final Tracking tracking = new Tracking();

    /**
     * No range check: values below 1 or above maxBatchSize are stored as given.
     */
    public void setMinimumBatchSize(int minBatchSize) {
        this.minBatchSize = minBatchSize;
    }

    public void setMaximumBatchSize(int maxBatchSize) {
        this.maxBatchSize = maxBatchSize;
    }

    /**
     * In milliseconds. For example, 5000 flushes 5 s after the last event, and no range check is
     * made.
     */
    public void setAutoFlushTimeout(int autoFlushTimeout) {
        this.autoFlushTimeout = autoFlushTimeout;
    }

    public static class AutoTracking {
        public boolean enabled = true;
        public List<Class> excludedClasses = new ArrayList<>();
        /**
         * Defaults to FINE, and there is no setter in this class.
         */
        private TrackMode trackMode = TrackMode.FINE;

        public TrackMode getTrackMode() {
            return trackMode;
        }
    }

    public static class Tracking {
        public boolean enabled = true;
    }
}
