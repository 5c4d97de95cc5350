// Stands in for the missing Promotions: static entry point to the promotions API, backed by the PromotionServiceImpl singleton.
package com.ixlera.sdk.promotions;

import com.ixlera.sdk.PromotionApi;
import com.ixlera.sdk.PromotionServiceImpl;

public abstract class Promotions {

    private static PromotionApi api = null;

    /**
     * Initializes the module. May be called only once.
     */
    public static void init() {
        if (api != null) {
            throw new ExceptionInInitializerError("Init method can be called only once");
        }
        api = PromotionServiceImpl.getInstance();
    }
}
