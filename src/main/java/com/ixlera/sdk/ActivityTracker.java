/*
 * Keeps a stack of live activities, with the most recently created or started one on top. It also
 * turns the app-wide count of started activities into start and stop calls on a listener. A single
 * instance comes from getInstance, and register must be given the Application before any lifecycle
 * event is recorded. All state lives in fields of that instance and is changed only by the
 * lifecycle callbacks that registerCallbacks installs.
 */
package com.ixlera.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixlera.sdk.injector.receiver.NotificationActionButtonClickReceiver;
import com.ixlera.sdk.injector.receiver.NotificationOpenedReceiver;

import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * Class that tracks your current foreground Activity
 */
public class ActivityTracker implements ActivityStackProvider {
    /**
     * Created lazily on the first getInstance call; later calls return the same object.
     */
    private static ActivityStackProvider instance;

    private final static Class<?> notificationOpenedReceiver = NotificationOpenedReceiver.class;

    private final static Class<?> notificationActionReceiver = NotificationActionButtonClickReceiver.class;

    /**
     * Holds each tracked activity at most once; the top element is the one getCurrentActivity
     * returns.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * Number of activity starts minus stops; reaching 1 or 0 is what triggers the listener.
     */
    private int startedCount = 0;
    /**
     * Set from the last stopped activity, so it stays true across the restart that follows a
     * configuration change.
     */
    private boolean configChanging = false;
    /**
     * Starts as the no-op listener, so start and stop calls do nothing before
     * registerUiStateListener is called.
     */
    private NoOpLifecycleListener uiStateListener = NoOpLifecycleListener.noOp;

    /**
     * Matched by exact class, so subclasses of these receivers are still tracked.
     */
    private final List<Class<?>> ignoredActivities = Arrays.asList(
            notificationOpenedReceiver,
            notificationActionReceiver
    );

    public static ActivityStackProvider getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    @Override
    public void register(Application application) {
        registerCallbacks(application);
    }

    @Override
    public void registerUiStateListener(NoOpLifecycleListener listener) {
        uiStateListener = listener;
    }

    @Override
    public Activity getCurrentActivity() {
        // Returns null when no activity has been recorded yet.
        return activityStack.isEmpty() ? null : activityStack.peek();
    }

    private void registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!ignoredActivities.contains(activity.getClass())) {
                    // Removing first moves an already tracked activity to the top instead of
                    // adding a duplicate.
                    activityStack.remove(activity);
                    activityStack.push(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activityStack.contains(activity)) {
                    activityStack.removeElement(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // Pushes an activity that is not yet tracked, without the ignored-class check used
                // on create and start; a tracked one keeps its position.
                try {
                    int index = activityStack.indexOf(activity);
                    if (index == -1) {
                        activityStack.push(activity);
                    } else {
                        activityStack.set(index, activity);
                    }
                } catch (ArrayIndexOutOfBoundsException ignored) {
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (!ignoredActivities.contains(activity.getClass())) {
                    activityStack.remove(activity);
                    activityStack.push(activity);
                }

                startedCount++;
                // Example: one activity rotates. Its stop sets configChanging to true and the
                // count to 0, so stop is skipped. The new instance's start brings the count to 1
                // while configChanging is still true, so start is skipped as well.
                if (startedCount == 1 && !configChanging) {
                    uiStateListener.start();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                configChanging = activity.isChangingConfigurations();
                startedCount--;
                // Only a stop that is not part of a configuration change reports the app as going
                // to the background.
                if (startedCount == 0 && !configChanging) {
                    uiStateListener.stop();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }
        });
    }
}
