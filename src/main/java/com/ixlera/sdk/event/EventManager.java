/*
 * Prepares events for delivery and either queues them for batched upload or sends them at once.
 * Both paths stamp the event with session-based client params, the current time, the source param
 * and any stored custom id and email. They then pass it to in-app campaign matching. Queued events
 * are written to SQLite storage on an IO thread, and each completed write restarts a main-thread
 * timer that flushes the batcher after the configured timeout.
 */
package com.ixlera.sdk.event;

import android.os.Handler;
import android.os.Looper;

import com.ixlera.sdk.AccountSession;
import com.ixlera.sdk.EventBatchService;
import com.ixlera.sdk.EventBatcher;
import com.ixlera.sdk.EventStorage;
import com.ixlera.sdk.EventsApi;
import com.ixlera.sdk.LogUtils;
import com.ixlera.sdk.SessionManagerImpl;
import com.ixlera.sdk.SqliteEventStorage;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.BasicApiCall;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.event.model.EventClient;
import com.ixlera.sdk.injector.inapp.IInAppOperationsManager;
import com.ixlera.sdk.injector.inapp.InAppOperationsManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class EventManager {

    private final AccountSession clientStorage = SessionManagerImpl.getInstance();
    private final IInAppOperationsManager inAppOperations = InAppOperationsManager.getInstance();
    private final EventsApi eventSender = EventBatchService.getInstance();
    private final EventStorage eventQueue = SqliteEventStorage.getInstance();
    /**
     * Bound to the main looper, so the scheduled flush runs on the main thread.
     */
    private final Handler flushHandler = new Handler(Looper.getMainLooper());
    private final Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            flush();
        }
    };
    private final EventBatcher batcher = new EventBatcher();

    void setCustomEmail(String email) {
        clientStorage.setCustomEmail(email);
    }

    void setCustomIdentifier(String identifier) {
        clientStorage.setCustomId(identifier);
    }

    public EventManager() {
    }

    void enqueue(Event e) {
        // Stamping runs before campaign matching so campaigns see the final params. An event whose
        // params already hold a reserved key throws from these add calls.
        e.setClientParams(EventClient.from(clientStorage.getSessionId()).toHashMap());
        e.setEventTime(new Date());
        e.addSourceParam();

        if (clientStorage.getCustomId() != null) {
            e.addCustomIdentifierParam(clientStorage.getCustomId());
        }

        if (clientStorage.getCustomEmail() != null) {
            e.addCustomEmailParam(clientStorage.getCustomEmail());
        }

        inAppOperations.checkMatchingCampaigns(e);
        storeEventAsync(e)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // Each stored event cancels the pending flush and schedules a new one, so
                        // a steady stream of events delays the flush until the stream pauses for
                        // autoFlushTimeout milliseconds.
                        batcher.resetBatch();
                        flushHandler.removeCallbacks(flushRunnable);
                        flushHandler.postDelayed(flushRunnable, Ixlera.settings.tracker.autoFlushTimeout);
                    }

                    // A storage error is dropped, and no flush is rescheduled for it.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Bypasses local storage and the flush timer. The event is sent alone as a one-item batch,
     * with work on an IO thread and results on the main thread, and the call is wrapped for the
     * caller.
     */
    public IApiCall sendImmediately(Event event) {
        event.setClientParams(EventClient.from(clientStorage.getSessionId()).toHashMap());
        event.setEventTime(new Date());
        event.addSourceParam();

        if (clientStorage.getCustomId() != null) {
            event.addCustomIdentifierParam(clientStorage.getCustomId());
        }

        if (clientStorage.getCustomEmail() != null) {
            event.addCustomEmailParam(clientStorage.getCustomEmail());
        }

        inAppOperations.checkMatchingCampaigns(event);

        List<Event> batch = new ArrayList<>();

        batch.add(event);

        Observable api = eventSender.sendEvents(batch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new BasicApiCall<>(api);
    }

    private Completable storeEventAsync(final Event event) {
        return Completable.create(emitter -> {
            // With no application context or a null event, nothing is stored, but the Completable
            // still completes, so the flush timer is still reset.
            if (isSdkInitialized() && event != null) {
                storeEvent(event);
            }

            emitter.onComplete();
        });
    }

    void flush() {
        // Cancels any pending timed flush first, so a manual flush is not followed by another
        // timed one.
        flushHandler.removeCallbacks(flushRunnable);
        batcher.flush();
    }

    private boolean isSdkInitialized() {
        boolean sdkInitialized;

        try {
            // A NullPointerException from getApplicationContext is treated the same as a null
            // context.
            sdkInitialized = Ixlera.getApplicationContext() != null;
        } catch (NullPointerException e) {
            sdkInitialized = false;
        }

        return sdkInitialized;
    }

    private void storeEvent(Event event) {
        LogUtils.logInfo(this, "Event count = " + eventQueue.getEventCount());
        // Writes through addUniqueEvent; the count logged above is read before this write.
        eventQueue.addUniqueEvent(event);
    }
}
