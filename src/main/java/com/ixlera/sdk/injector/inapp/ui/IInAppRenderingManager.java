/*
 * A contract for showing in-app variants. It covers a shown flag that callers read and set,
 * registration of a UI state listener and an in-app listener, and two entry points: show, which
 * takes options and a test flag, and showTestingInApp.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.ixlera.sdk.NoOpLifecycleListener;
import com.ixlera.sdk.injector.inapp.IInAppListener;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

public interface IInAppRenderingManager {
    boolean isCampaignCurrentlyShown();

    void setIsCampaignCurrentlyShown(boolean isShown);

    void registerUiStateListener(NoOpLifecycleListener listener);

    void setInAppListener(IInAppListener listener);

    void show(Variant variant, String hash, Options options, Boolean test);

    void showTestingInApp(Variant variant, String hash);
}
