/*
 * Keeps the stored push-encryption flag in line with the SDK notification settings. When the flag
 * changes, it clears shouldRegisterForPush and dispatches PushRegistrationRequiredEvent, and the
 * change marker is reset at the end.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;

public class NotificationEncryptionSync
{
    private PushPreferences manager;

    private void applyEncryptionSetting()
    {
        ensureManager();

        boolean isEncryptionActive = Ixlera.settings.notifications.getEncryption();

        // The comparison must happen before the stored flag is overwritten below, or the
        // difference could no longer be seen. Example: stored false, setting true, so the marker
        // is set and the event is dispatched.
        if (isEncryptionActive != manager.isPushEncryptionFlag())
        {
            manager.setPushEncryptionFlagChange(true);
        }

        manager.setPushEncryptionFlag(isEncryptionActive);
    }

    private void ensureManager()
    {
        if (manager == null)
        {
            manager = PushPreferences.getInstance();
        }
    }

    public void syncNotifications()
    {
        ensureManager();
        applyEncryptionSetting();

        if (manager.isPushEncryptionFlagChange())
        {
            manager.setShouldRegisterForPush(false);
            PushRegistrationRequiredEvent.getInstance().dispatch();
        }

        manager.setPushEncryptionFlagChange(false);
    }

}
