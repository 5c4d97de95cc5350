/*
 * Static helpers that read device and app facts from the application context: package name, label,
 * version name and code, Android ID, screen size, background restriction and notification state.
 * DeviceProperties captures model, manufacturer, OS version, language, device type, messaging
 * service and notification status as constants the first time it is touched. Later changes on the
 * device do not reach those constants.
 */
package com.ixlera.sdk;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.MessagingServiceType;

import java.util.List;
import java.util.Locale;

public class DeviceInfo {

    /**
     * Interface fields are implicitly public static final, so each value is computed once during
     * interface initialization and never refreshed.
     */
    public interface DeviceProperties {
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        /**
         * Needs Ixlera.getApplicationContext() to be ready before DeviceProperties is first
         * touched.
         */
        String deviceType = getDeviceType();
        /**
         * An unset messaging service still yields the default android value.
         */
        String messagingService = getMessagingServiceName();
        String osVersion = Build.VERSION.RELEASE;
        String language = Locale.getDefault().getLanguage();
        /**
         * Captured once, so if notifications are toggled later this constant keeps its original
         * value.
         */
        String notificationStatus = getNotificationStatus();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A labelRes of 0 means the app declared a literal label, so nonLocalizedLabel is used;
        // otherwise the string resource is resolved.
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    public static String getAppVersion() {
        String appVersionName = null;
        // Any failure of the package lookup is swallowed and the method returns null.
        try {
            PackageInfo packageInfo = Ixlera.getApplicationContext().getPackageManager().getPackageInfo(Ixlera.getApplicationContext().getPackageName(), 0);
            appVersionName = packageInfo.versionName;
        } catch (Exception e) {
            /* NOOP */
        }
        return appVersionName;
    }

    public static String getAppBuild() {
        String appVersionCode = null;
        try {
            PackageInfo packageInfo = Ixlera.getApplicationContext().getPackageManager().getPackageInfo(Ixlera.getApplicationContext().getPackageName(), 0);
            // versionCode is an int turned into text by concatenation, so 42 becomes "42".
            appVersionCode = packageInfo.versionCode + "";
        } catch (Exception e) {
            /* NOOP */
        }
        return appVersionCode;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(Ixlera.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String getMessagingServiceName() {
        String messagingService;
        MessagingServiceType messagingServiceType = Ixlera.getMessagingService();

        // Only MessagingServiceType.HMS gets its own string. GMS, any other type and null all map
        // to "android".
        if (null != messagingServiceType) {
            if (messagingServiceType == MessagingServiceType.GMS) {
                messagingService = "android";
            } else if (messagingServiceType == MessagingServiceType.HMS) {
                messagingService = "harmony_os";
            } else {
                messagingService = "android";
            }
        } else {
            messagingService = "android";
        }

        return messagingService;
    }

    private static String getDeviceType() {
        String device = "SMARTPHONE";
        // The isTablet boolean resource decides the type; unless it is true, the device counts as
        // a smartphone.
        if (Ixlera.getApplicationContext().getResources().getBoolean(R.bool.isTablet)) {
            device = "TABLET";
        }
        return device;
    }

    public static Point getScreenSize() {
        // Stays at 0×0 when the window manager or its default display is unavailable.
        Point size = new Point();
        WindowManager windowManager = (WindowManager) Ixlera.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                display.getSize(size);
            }
        }
        return size;
    }

    private static String getNotificationStatus() {
        return areNotificationsEnabled() ? "enabled" : "disabled";
    }

    public static boolean isBackgroundRestricted() {
        // isBackgroundRestricted exists from API 28; older releases always report false.
        if (Build.VERSION.SDK_INT >= 28) {
            ActivityManager activityManager = (ActivityManager) Ixlera.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            return activityManager.isBackgroundRestricted();
        } else {
            return false;
        }
    }

    private static boolean areNotificationsEnabled() {
        // From API 26, notifications count as enabled only if the app-level switch is on and no
        // channel is at IMPORTANCE_NONE. Three channels with one blocked gives false, and no
        // channels at all gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) Ixlera.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) {
                return false;
            }
            if (!manager.areNotificationsEnabled()) {
                return false;
            }
            List<NotificationChannel> channels = manager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }
        } else {
            // Below API 26 there are no channels, so only the app-level switch is checked.
            return NotificationManagerCompat.from(Ixlera.getApplicationContext()).areNotificationsEnabled();
        }
        return true;
    }
}
