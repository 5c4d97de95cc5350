/*
 * Measures the difference between the server and device clocks and shifts dates by it.
 * fetchServerTime waits for the first server time response, then stores the offset and marks the
 * sync as done. applyOffset uses whatever offset is stored, which is zero before any sync.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;

import java.util.Date;

public class ServerTimeSync {

    private static ServerTimeSync instance;

    private boolean synced = false;

    private long timeOffset;

    private final ResponseProvider apiClient = AccountInformationService.getInstance();

    public static ServerTimeSync getInstance() {
        if (instance == null)
            instance = new ServerTimeSync();

        return instance;
    }

    private static boolean disabled;

    /**
     * Returns null when disabled or for the epoch-zero date, and the date must not be null.
     * Example: an offset of 5000 ms turns 12:00:00 into 12:00:05.
     */
    public Date applyOffset(Date date) {
        if (disabled) {
            return null;
        } else if (!date.equals(new Date(0))) {
            return new Date(date.getTime() + timeOffset);
        } else {
            return null;
        }
    }

    public void fetchServerTime() {
        try {
            final Observable<ServerTimeResponse> response = apiClient.getResponse();

            // blockingFirst blocks the calling thread, even though the request is subscribed on
            // the io scheduler.
            ServerTimeResponse serverTime = response.subscribeOn(Schedulers.io()).blockingFirst();
            setServerTime(serverTime.getServerTime());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logWarning(this, "Failed to get server time: " + e.getMessage());
        }
    }

    public static void setDisabled(boolean disabled) {
        ServerTimeSync.disabled = disabled;
    }

    private void setServerTime(Date date) {
        long syncTime = System.currentTimeMillis();
        // The offset is positive when the server clock is ahead of the device clock.
        timeOffset = date.getTime() - syncTime;
        synced = true;
    }

    public boolean isSynced() {
        return synced;
    }

}
