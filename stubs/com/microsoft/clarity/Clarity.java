// Stand-in for com.microsoft.clarity:clarity (not served by the registry): session recording is not rebuilt; the call is accepted.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private Clarity() {
    }

    public static void initialize(Context context, ClarityConfig config) {
    }
}
