/*
 * Writes messages to the Android log under one fixed tag, only while logging is on, after passing
 * them through the inherited padMessage.
 */
package com.ixlera.sdk;

import android.util.Log;

public class SdkLogger extends LogUtils {

    private final static String TAG = "Ixlera SDK";

    /**
     * Off until setEnabled(true) is called; one switch shared by the whole process.
     */
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        SdkLogger.enabled = enabled;
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d(TAG, padMessage(message));
        }
    }

    public static void error(String message) {
        if (enabled) {
            Log.e(TAG, padMessage(message));
        }
    }

    public static void warning(String message) {
        if (enabled) {
            Log.w(TAG, padMessage(message));
        }
    }
}
