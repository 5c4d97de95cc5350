// Stand-in for com.yariksoffice:lingver (not served by the registry): keeps the app locale in SharedPreferences and applies it to the app and every activity.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

public final class Lingver {
    private static final String KEY_LANGUAGE = "language";
    private static Lingver instance;
    private final Application application;
    private final SharedPreferences preferences;

    private Lingver(Application application) {
        this.application = application;
        preferences = application.getSharedPreferences("lingver", Context.MODE_PRIVATE);
    }

    /** Applies the stored locale (the system's until one is set) now, to each activity as it is created and after configuration changes. */
    public static Lingver init(Application application) {
        Lingver lingver = new Lingver(application);
        instance = lingver;
        lingver.apply(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lingver.apply(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                lingver.apply(application);
            }

            @Override
            public void onLowMemory() {
            }
        });
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver.init(application) was not called");
        }
        return instance;
    }

    public Locale getLocale() {
        String tag = preferences.getString(KEY_LANGUAGE, null);
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    /** Stores the locale and applies it to the given context and the application. */
    public void setLocale(Context context, Locale locale) {
        preferences.edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        apply(context);
        apply(application);
    }

    @SuppressWarnings("deprecation")
    private void apply(Context context) {
        Locale locale = getLocale();
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
