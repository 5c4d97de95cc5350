/*
 * Runs as a WorkManager job that drains the stored event queue to the events API in batches.
 * doWork reads the action and calls sendEvents. sendEvents waits for server time sync when
 * required and, unless flushing, waits for a minimum batch size. It then repeatedly sends up to
 * maxBatchSize stored events and removes those that were accepted or rejected as unrecoverable. It
 * stops when the queue is empty, on a connection failure, or on an unhandled error.
 */
package com.ixlera.sdk.event.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.EventBatchService;
import com.ixlera.sdk.StoredEvent;
import com.ixlera.sdk.EventStorage;
import com.ixlera.sdk.EventsApi;
import com.ixlera.sdk.LogUtils;
import com.ixlera.sdk.SqliteEventStorage;
import com.ixlera.sdk.ServerTimeSync;
import com.ixlera.sdk.TrackerCallbacks;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.error.ApiErrorBody;
import com.ixlera.sdk.error.ApiErrorCause;
import com.ixlera.sdk.event.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class EventWorker extends Worker {

    /**
     * True only when Ixlera returned an application context at construction; the three
     * dependencies below are fetched only then and stay null otherwise.
     */
    private final boolean ready;

    private EventsApi eventsApi;

    private EventStorage eventQueue;

    private ServerTimeSync timeSync;

    public EventWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        ready = isSdkReady();
        if (ready) {
            eventsApi = EventBatchService.getInstance();
            eventQueue = SqliteEventStorage.getInstance();
            timeSync = ServerTimeSync.getInstance();
        }
    }

    @Override
    public Result doWork() {
        // Without the SDK, the job ends as successful, so the null dependencies are never touched
        // and WorkManager does not retry it.
        if (!ready) {
            return Result.success();
        }


        Data data = getInputData();
        String action = data.getString("EVENT_WORKER_ACTION");

        if ("add_event".equals(action)) {
            sendEvents(false);
        } else if ("flush".equals(action)) {
            sendEvents(true);
        }

        return Result.success();
    }

    private boolean isSdkReady() {
        Context context;
        // A NullPointerException from the context lookup is treated the same as a null context:
        // the SDK is not ready.
        try {
            context = Ixlera.getApplicationContext();
        } catch (NullPointerException nPE) {
            context = null;
        }

        return context != null;
    }

    private void sendEvents(boolean isFlush) {
        long eventQueueSize = eventQueue.getEventCount();

        SdkLogger.debug("Events queue size: " + eventQueueSize);

        // When server time must be synced first, this run only starts the fetch and sends nothing,
        // and the queued events wait for a later run.
        if (!timeSync.isSynced() && Ixlera.settings.tracker.isBackendTimeSyncRequired) {
            timeSync.fetchServerTime();
            return;
        }

        // Only add_event waits for a full batch: with minBatchSize 10 and 4 queued events,
        // add_event returns here, while flush sends all 4.
        if (!isFlush && eventQueueSize < Ixlera.settings.tracker.minBatchSize) {
            return;
        }

        SdkLogger.debug("Sending events started");

        while (eventQueueSize > 0) {
            List<StoredEvent> batch = eventQueue.getEvents(Ixlera.settings.tracker.maxBatchSize);
            List<Event> events = new ArrayList<>(batch.size());

            boolean singleEvent = false;
            Response<ResponseBody> response;

            StoredEvent singleStoredEvent = null;
            for (StoredEvent storedEvent : batch) {
                Event event = storedEvent.getEvent();
                event.setEventTime(timeSync.applyOffset(event.getEventTime()));
                // the application started event is sent on its own
                if (event.getAction() != null && event.getAction().equals("client.applicationStarted")) {
                    // Events read before this one are left out of this request; they stay queued
                    // and are read again in the next round.
                    singleEvent = true;
                    singleStoredEvent = storedEvent;
                    break;
                }
                events.add(event);
            }

            try {
                response = singleEvent ?
                        eventsApi.sendEvents(Collections.singletonList(singleStoredEvent.getEvent())).blockingFirst() :
                        eventsApi.sendEvents(events).blockingFirst();
            } catch (Exception e) {
                // A transport failure stops the run with the whole batch still queued.
                e.printStackTrace();
                LogUtils.logWarning(this, "Failed to send events: " + e.getMessage());
                SdkLogger.error("Sending events failed due to connection error");
                return;
            }

            if (response.isSuccessful()) {
                onSendSuccess(singleEvent, singleStoredEvent, batch);
            } else {
                // A false result means the error could not be handled, so the run stops.
                if (!handleErrorResponse(response, singleEvent ? Collections.singletonList(singleStoredEvent) : batch)) {
                    return;
                }
            }

            eventQueueSize = eventQueue.getEventCount();
        }

        SdkLogger.debug("Sending events finished");
    }

    private void onSendSuccess(boolean isSingleEvent, StoredEvent singleStoredEvent, List<StoredEvent> batch) {
        if (isSingleEvent) {
            eventQueue.removeEvent(singleStoredEvent);
            TrackerCallbacks.getInstance().onApplicationStartedSent();
        } else {
            eventQueue.removeEvents(batch);
        }

        SdkLogger.debug("Sending events succeed");
    }

    /**
     * Returns true when the send loop may continue. Only a 400 with no causes, or one whose causes
     * all point at list entries, returns true, and those events are deleted.
     */
    private boolean handleErrorResponse(Response<ResponseBody> response, List<StoredEvent> batch) {
        LogUtils.logWarning(EventWorker.this, "Failed to send events. Server error: " + response.code());

        ApiError apiError = new ApiError(response);
        switch (apiError.getHttpErrorCategory()) {
            case BAD_REQUEST:
                ApiErrorBody errorBody = apiError.getErrorBody();
                try {
                    List<ApiErrorCause> errorCauses = errorBody.getErrorCauses();
                    // remove all messages if response is 400 and causes is empty - this should prevent events storage from blocking. In this case we can't tell which events should be removed or resent, so remove them all
                    if (errorCauses.isEmpty()) {
                        eventQueue.removeEvents(batch);
                    }
                    for (ApiErrorCause cause : errorCauses) {
                        String causeField = cause.getField();

                        // A cause without a field cannot be matched to an event, so handling
                        // stops; events removed for earlier causes stay removed.
                        if (causeField == null) {
                            return false;
                        }

                        // Matches indexed paths such as "list[3].action", where the number is the
                        // event's position in the sent batch.
                        Matcher matcher = Pattern.compile("\\blist\\b\\[\\d+]").matcher(causeField);

                        if (matcher.find()) {
                            // substring(5, length - 1) strips "list[" and "]": "list[12]" has
                            // length 8, so characters 5 and 6 remain, giving 12.
                            int indexInList = Integer.parseInt(matcher.group().substring(5, matcher.group().length() - 1));
                            // 400 means bad request - it cannot be resent so it's removed from storage
                            SdkLogger.error("Sending event:\n" + batch.get(indexInList).getEvent() + "\nfailed with message: " + cause.getMessage());
                            eventQueue.removeEvent(batch.get(indexInList));
                        } else {
                            return false;
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, such as an out-of-range index, is logged and ends the
                    // run without further removals.
                    LogUtils.logInfo(this, e.toString());
                    if (errorBody != null) {
                        SdkLogger.error(errorBody.toString());
                    }
                    return false;
                }
                SdkLogger.error("Sending events failed");
                return true;
            case UNAUTHORIZED:
                // An invalid key stops the run, and the batch stays queued for a later attempt.
                SdkLogger.error("Sending events failed due to invalid Api Key");
                return false;
            default:
                return false;
        }
    }

}
