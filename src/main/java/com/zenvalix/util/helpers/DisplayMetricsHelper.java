/*
 * Reports screen size and converts between dp and pixels using the system display metrics, which
 * are read once when the class loads and reused by every call.
 */
package com.zenvalix.util.helpers;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayMetricsHelper {

    private static DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    public static int getDisplayWidthInPixels() {
        return displayMetrics.widthPixels;
    }

    public static int getDisplayHeightInPixels() {
        return displayMetrics.heightPixels;
    }

    public static float convertDpToPixels(int dpValue) {
        float dp = dpValue;
        return dp * displayMetrics.density;
    }

    /**
     * Divides by density and rounds to the nearest whole dp, returned as a float; for example, 300
     * px at density 2.0 gives 150.
     */
    public static float convertPixelsToDp(int value) {
        return Math.round(value / displayMetrics.density);
    }
}
