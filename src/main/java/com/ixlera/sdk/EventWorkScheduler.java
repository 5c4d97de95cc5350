/*
 * Queues EventWorker jobs through WorkManager, one kind for adding events and one for flushing
 * them. Both kinds share the unique chain "enqueueEvents" with APPEND, so they run one after
 * another in the order they were scheduled. Each job carries only its action string as input.
 */
package com.ixlera.sdk;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.worker.EventWorker;

public class EventWorkScheduler {

    private final WorkManager workManager;

    public EventWorkScheduler() {
        this.workManager = WorkManager.getInstance(Ixlera.getApplicationContext());
    }

    public void scheduleFlush() {
        // NOT_REQUIRED sets no network condition, so jobs may run offline.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build();

        final OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(EventWorker.class)
                .setConstraints(constraints)
                .setInputData(buildData(null, "flush"))
                .build();

        // APPEND chains this job after any pending work of the same name. If an earlier job in the
        // chain fails or is cancelled, WorkManager fails or cancels the appended job too.
        workManager.enqueueUniqueWork("enqueueEvents", ExistingWorkPolicy.APPEND, work);
    }

    public void scheduleAddEvent() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build();

        final OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(EventWorker.class)
                .setConstraints(constraints)
                .setInputData(buildData(null, "add_event"))
                .build();

        workManager.enqueueUniqueWork("enqueueEvents", ExistingWorkPolicy.APPEND, work);
    }

    private Data buildData(Event event, String action) {
        Data.Builder data = new Data.Builder();

        data.putString("EVENT_WORKER_ACTION", action);

        // Both scheduling methods pass a null event, so these keys are added only when an event is
        // supplied.
        if (event != null) {
            data.putString("EVENT_KEY", serialize(event));
            data.putString("EVENT_KEY_CLASS", event.getClass().getCanonicalName());
        }

        return data.build();
    }

    public static String serialize(Event event) {
        // Uses the Gson configured by ApiConfig2.
        return ApiConfig2.getInstance().getGson().toJson(event);
    }
}
