package com.ixlera.sdk.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Helper class containing functions wrapping up some of the Android intent features.
 */
public class SystemUtils {

    /**
     * Checks for a handling activity first, because startActivity with nothing to resolve it would
     * throw.
     */
    private static void startIfResolvable(Intent intent, Context context) {
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Creates an Intent to open a deep link.
     *
     * @param link link URL
     * @return Intent to open a deep link
     */
    public static Intent createDeepLinkIntent(String link) {
        Intent intent;
        // A scheme separator marks a URI to view; anything else is treated as an intent action
        // name.
        if (link.contains("://")) {
            Uri deeplinkUri = Uri.parse(link);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(deeplinkUri);
        } else {
            intent = new Intent(link);
        }
        // NEW_TASK is required when starting from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Creates an Intent to open a URL in the default browser application.
     *
     * @param url the URL
     * @return Intent that targets installed browser application
     */
    public static Intent createOpenUrlIntent(String url) {
        Uri deeplinkUri = Uri.parse((!url.startsWith("http") ?
                "https://" : "") + url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(deeplinkUri);
        return intent;
    }

    public static String cutUrl(String url) {
        int start = url.indexOf(":") + 3;
        int end = url.lastIndexOf("/");
        return url.substring(start, end < start ? url.length() : end);
    }

    /**
     * Opens a deep link.
     *
     * @param context Context of current activity
     * @param link    link URL
     */
    public static void openDeepLink(Context context, String link) {
        Intent intent = createDeepLinkIntent(link);
        startIfResolvable(intent, context);
    }

    /**
     * Opens URL in default browser application
     *
     * @param context Context to use for the operation
     * @param url     the URL
     */
    public static void openURL(Context context, String url) {
        Intent intent;
        try {
            // A null url throws NullPointerException here; it is logged and nothing is opened.
            intent = createOpenUrlIntent(url);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }
        startIfResolvable(intent, context);
    }
}
