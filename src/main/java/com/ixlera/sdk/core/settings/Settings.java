/*
 * Lazily created singleton that groups the SDK, tracker, injector, notification and in-app
 * messaging settings. Each group is a final field created together with the instance, so every
 * caller of getInstance shares the same group objects.
 */
package com.ixlera.sdk.core.settings;

public class Settings {

    private static Settings instance;

    public final GeneralSettings sdk = new GeneralSettings();
    public final TrackerSettings tracker = new TrackerSettings();
    public final InjectorSettings injector = new InjectorSettings();
    public final NotificationSettings notifications = new NotificationSettings();
    public final InAppMessagingSettings inAppMessaging = new InAppMessagingSettings();

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }
}
