/*
 * Buffers in-app events in a storage object and later replays them into campaign matching. Storage
 * work runs on the RxJava io scheduler and results come back on the Android main thread, so the
 * listener and InAppOperationsManager are called only from the main thread. Failures in either
 * chain are logged through SdkLogger and otherwise dropped.
 */
package com.ixlera.sdk.injector.inapp.workmanager;

import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.StoredEvent;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.injector.inapp.InAppOperationsManager;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer.IInAppEventsBufferStorage;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer.InAppEventsBufferStorage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class InAppEventBufferHelper {

    private final IInAppEventsBufferStorage storage = InAppEventsBufferStorage.getInstance();
    private IInAppEventBufferListener listener;

    public void setSavingEventCallback(IInAppEventBufferListener listener) {
        this.listener = listener;
    }

    public void saveEventForInAppBuffer(final Event event) {
        Completable.fromAction(() -> storage.addUniqueEvent(event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The listener is read when the write finishes, not when it starts, so
                    // whichever listener is set at that moment is the one called.
                    if (listener != null) {
                        listener.onEventAddedWorkFinished();
                    }
                }, throwable -> SdkLogger.error("Buffering in-app event failed: " + throwable.getMessage()));
    }

    /**
     * Takes every buffered event out of storage and hands it to the in-app matching again.
     */
    public void triggerCachedEvents() {
        // Reading and removing happen in one background step, so the replay below walks the
        // returned list rather than storage.
        Single.fromCallable(() -> {
                    List<StoredEvent> events = storage.getEvents();
                    storage.removeEvents(events);
                    return events;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    for (StoredEvent storedEvent : events) {
                        Event event = storedEvent.getEvent();
                        // Stored entries whose event is null are skipped rather than matched.
                        if (event != null) {
                            InAppOperationsManager.getInstance().checkMatchingCampaigns(event);
                        }
                    }
                }, throwable -> SdkLogger.error("Replaying in-app events failed: " + throwable.getMessage()));
    }
}
