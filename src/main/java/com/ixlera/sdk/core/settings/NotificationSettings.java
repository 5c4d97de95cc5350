// Stands in for the notifications part of the missing Settings.
package com.ixlera.sdk.core.settings;

public class NotificationSettings {

    public boolean enabled = true;
    /**
     * No setter here. Client.registerForPush reads it to decide whether to generate keys.
     */
    private boolean encryption = false;

    public boolean getEncryption() {
        return encryption;
    }
}
