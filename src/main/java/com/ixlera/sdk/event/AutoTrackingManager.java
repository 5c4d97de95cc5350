/*
 * Drives automatic screen tracking from Android activity and fragment lifecycle callbacks. It
 * always registers the application with the activity stack provider, but it hooks lifecycle
 * callbacks only when auto tracking is enabled in settings. A started activity or resumed fragment
 * that has a view produces a visited event for its class. In FINE mode it also attaches a
 * rating-bar tracker and a view collector to the root view, stored in trackedViews under the
 * host's hashCode. Stopping the host removes those trackers, and fragment callbacks are installed
 * at most once per FragmentManager.
 */
package com.ixlera.sdk.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixlera.sdk.ActivityStackProvider;
import com.ixlera.sdk.ActivityTracker;
import com.ixlera.sdk.IndexedItem;
import com.ixlera.sdk.LogUtils;
import com.ixlera.sdk.RatingBarTracker;
import com.ixlera.sdk.TrackedViewCollector;
import com.ixlera.sdk.ViewClickTracker;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.TrackMode;
import com.ixlera.sdk.event.model.interaction.AutoTrackingEvent;

import java.util.ArrayList;
import java.util.List;

class AutoTrackingManager {

    private final Application application;
    /**
     * FragmentManagers that already have callbacks installed, kept so the same callbacks are not
     * registered twice; an entry leaves when its activity is destroyed.
     */
    private final List<FragmentManager> supportFragmentManagers = new ArrayList<>();
    /**
     * Pairs of owner hashCode and tracker. Several entries can share one hashCode, since each FINE
     * pass adds two.
     */
    private final ArrayList<IndexedItem> trackedViews = new ArrayList<>();
    private final ActivityStackProvider viewRegistry = ActivityTracker.getInstance();

    protected AutoTrackingManager(Application application) {
        this.application = application;
        // The activity stack that in-app messages are shown on is kept whether or not auto
        // tracking is on.
        viewRegistry.register(application);

        // The flag is read only here, so enabling auto tracking later does not install the
        // callbacks for this instance.
        if (Ixlera.settings.tracker.autoTracking.enabled) {
            setup();
        }
    }

    private void setup() {
        registerActivityCallbacks();
    }

    private void registerActivityCallbacks() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (hasContentView(activity)) {
                    trackClassVisit(activity.getClass());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The cast throws ClassCastException for an activity that is not a
                // FragmentActivity. Being a RuntimeException, it is logged and fragment tracking
                // is skipped, while the activity tracking below still runs.
                try {
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    registerFragmentCallbacks(fragmentManager);
                } catch (RuntimeException exception) {
                    LogUtils.logWithTag("IxleraAutotracking", exception.toString());
                }

                // Trackers are attached on every resume, so an activity that resumes twice without
                // a stop in between gets a second pair under the same hashCode.
                if (Ixlera.settings.tracker.autoTracking.getTrackMode() == TrackMode.FINE) {
                    trackActivity(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Removes every tracker recorded under this activity's hashCode, including all
                // pairs added by repeated resumes.
                removeTrackedViews(activity.hashCode());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                try {
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    // Drops the manager from the list so a later activity is checked afresh; a
                    // failed cast is logged the same way as in onActivityResumed.
                    supportFragmentManagers.remove(fragmentManager);
                } catch (RuntimeException exception) {
                    LogUtils.logWithTag("IxleraAutotracking", exception.toString());
                }
            }
        });
    }

    private void registerFragmentCallbacks(FragmentManager fragmentManager) {
        if (!supportFragmentManagers.contains(fragmentManager)) {
            // The true argument makes these callbacks also fire for child fragments nested inside
            // this manager's fragments.
            fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

                @Override
                public void onFragmentStarted(FragmentManager fm, Fragment f) {
                    super.onFragmentStarted(fm, f);
                }

                @Override
                public void onFragmentResumed(FragmentManager fm, Fragment f) {
                    super.onFragmentResumed(fm, f);
                    if (hasView(f)) {
                        trackClassVisit(f.getClass());
                    }

                    if (Ixlera.settings.tracker.autoTracking.getTrackMode() == TrackMode.FINE) {
                        trackFragment(f);
                    }
                }

                @Override
                public void onFragmentStopped(FragmentManager fm, Fragment f) {
                    super.onFragmentStopped(fm, f);
                    removeTrackedViews(f.hashCode());
                }

                @Override
                public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                    super.onFragmentDestroyed(fm, f);
                }
            }, true);

            // Recorded only after registering, so the contains check above skips registration on
            // the next resume.
            supportFragmentManagers.add(fragmentManager);
        }
    }

    private void trackFineView(View rootView, int hashCode) {
        RatingBarTracker ratingBarTracker = new RatingBarTracker(rootView);
        ratingBarTracker.refresh();
        addTrackedView(hashCode, ratingBarTracker);
    }

    private boolean hasContentView(Activity activity) {
        View contentView = activity.findViewById(android.R.id.content);
        return contentView.getRootView() != null;
    }

    private boolean hasView(Fragment fragment) {
        return fragment.getView() != null;
    }

    /**
     * Uses the window's decor view, so the trackers cover the whole window and not only the
     * content area.
     */
    private void trackActivity(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        int hashCode = activity.hashCode();
        trackFineView(rootView, hashCode);
        trackCoarseView(rootView, hashCode);
    }

    private void trackFragment(Fragment fragment) {
        View rootView = fragment.getView();
        int hashCode = fragment.hashCode();
        trackFineView(rootView, hashCode);
        trackCoarseView(rootView, hashCode);
    }

    private void trackCoarseView(View rootView, int hashCode) {
        TrackedViewCollector autoViewTracker = new TrackedViewCollector(rootView);
        autoViewTracker.startTracking();
        addTrackedView(hashCode, autoViewTracker);
    }

    private void trackClassVisit(Class className) {
        TrackerParams.Builder paramsBuilder = new TrackerParams.Builder();
        // getName gives the binary name, for example com.example.MainActivity, or
        // com.example.MainActivity$Inner for a nested class. The same string goes into the
        // autotrackValue param and to the event factory.
        String classCanonicalName = className.getName();
        paramsBuilder.add("autotrackValue", classCanonicalName);
        AutoTrackingEvent event = AutoTrackingEvent.create(AutoTrackingEvent.AutoTrackerEventViewActionType.ViewTrackerEventViewActionTypeVisited, classCanonicalName, paramsBuilder.build());
        // The event is built first but sent only when the Class object is not in the excluded set;
        // Tracker.send then also checks that auto tracking is enabled.
        if (!Ixlera.settings.tracker.autoTracking.excludedClasses.contains(className)) {
            Tracker.send(event);
        }
    }

    private void addTrackedView(int activityHashCode, ViewClickTracker tracker) {
        trackedViews.add(new IndexedItem(activityHashCode, tracker));
    }

    /**
     * Matches are collected first and removed afterwards, because removing from trackedViews
     * inside the for-each loop would throw ConcurrentModificationException.
     */
    private void removeTrackedViews(int activityHashCode) {
        List<IndexedItem> temp = new ArrayList<>();

        for (IndexedItem item : trackedViews) {
            if (item.getIndex() == activityHashCode) {
                temp.add(item);
            }
        }

        trackedViews.removeAll(temp);
    }
}
