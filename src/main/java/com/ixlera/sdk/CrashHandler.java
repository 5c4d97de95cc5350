/*
 * Reports an uncaught exception as a crash event with its stack trace and root status. It then
 * passes the exception to the handler that was the default when this object was built.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.crash.CrashEvent;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash Handler
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultUEH;

    public CrashHandler() {
        // The handler is captured at construction, so create this object before installing it as
        // the default; an instance created afterwards would capture itself and call itself.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        String stacktrace = writer.toString();
        printWriter.close();
        StackTraceElement[] stackTraceElements = e.getStackTrace();
        // The text before the first colon of the printed trace is taken as the exception name,
        // because the first line reads class name, colon, message.
        int throwableIndex = stacktrace.indexOf(":");
        String throwable = stacktrace.substring(0,Math.min(stacktrace.length(), throwableIndex));

        Tracker.send(new CrashEvent(throwable,
                new TrackerParams.Builder()
                        .add("exception", throwable)
                        .add("stacktrace", stacktrace)
                        .add("cause", stackTraceElements.length > 1 ? stackTraceElements[1] : null)
                        .add("isRooted", RootDetector.isRooted())
                        .build()));

        this.defaultUEH.uncaughtException(t, e);
    }

}
