/*
 * reset performs only the two clearing steps. reinitialize runs the same steps first, then sends
 * the tracking event and handles the walkthrough, and notifies listeners last, after all state has
 * been updated.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.persistence.manager.CacheManager;
import com.ixlera.sdk.event.InternalEventBuilder;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.injector.Injector;

/**
 * Resets stored events and caches; on reinitialization also tracks the event and shows the walkthrough.
 */
public class SdkReinitializer {

    final EventStorage eventManager;
    final WalkthroughStorage sessionManager;

    public SdkReinitializer() {
        eventManager = SqliteEventStorage.getInstance();
        sessionManager = WalkthroughPrefs.getInstance();
    }

    private void clearCaches() {
        sessionManager.removeWalkthroughId();
        CacheManager.getInstance().clear(GetAccountInformation.class);
    }

    private void showWalkthroughIfEnabled() {
        // Runs only when automatic injection is enabled in the global settings, and shows the
        // loaded walkthrough only if Injector reports it as unique.
        if (Ixlera.settings.injector.automatic) {
            Injector.getWalkthrough();

            if (Injector.isLoadedWalkthroughUnique()) {
                Injector.showWalkthrough();
            }
        }
    }

    private void removeStoredEvents() {
        eventManager.removeEvents();
    }

    private void sendReinitializedEvent() {
        Tracker.send(new InternalEventBuilder().build("REINITIALIZED"));
    }

    public void reset() {
        removeStoredEvents();
        clearCaches();
    }

    public void reinitialize() {
        removeStoredEvents();
        // Clearing runs before sending, so the stored events removed here never include the
        // REINITIALIZED event.
        clearCaches();
        sendReinitializedEvent();
        showWalkthroughIfEnabled();
        ListenerRegistry.getInstance().notifyListeners();
    }

}
