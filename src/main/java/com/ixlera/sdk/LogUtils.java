package com.ixlera.sdk;

// Logging is switched off in this build: the log methods do nothing.
public abstract class LogUtils {

    public static void logWithTag( String tag, String message ) {
    }

    public static void logInfo( Object caller, String message ) {
    }

    public static void logWarning( Object caller, String message ) {
    }

    /**
     * Prefixes one space, so "ready" becomes " ready".
     */
    protected static String padMessage( String message ) {
        return " " + message;
    }

}
