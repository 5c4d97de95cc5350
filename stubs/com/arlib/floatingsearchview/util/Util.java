// Stand-in for com.github.arimorty:floatingsearchview (not served by the registry): its unit conversion helper.
package com.arlib.floatingsearchview.util;

import android.content.res.Resources;

public final class Util {
    private Util() {
    }

    public static int spToPx(int sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }
}
