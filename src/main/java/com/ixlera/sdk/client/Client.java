/*
 * Static facade for client features that delegates to one shared ClientSessionManager. init must
 * run first, because it creates the manager with the push registration listener and every other
 * method uses that manager, which throws NullPointerException if init was never called.
 * registerForPush gathers device details and an optional encryption public key into a request
 * before it delegates.
 */
package com.ixlera.sdk.client;

import android.graphics.Point;
import android.os.Build;

import com.ixlera.sdk.DeviceInfo;
import com.ixlera.sdk.PushEncryption;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.types.enums.ClientSignOutMode;

public abstract class Client {

    /**
     * Assigned only by init; calling init again replaces the manager.
     */
    private static ClientSessionManager clientSessionManager;

    public static void init(OnRegisterForPushListener pushRegistrationListener) {
        clientSessionManager = new ClientSessionManager(pushRegistrationListener);
    }

    public static String getUuid() {
        return clientSessionManager.getUuid();
    }

    /**
     * Links this device's push token to the client; the public key is sent only with push
     * encryption on.
     */
    public static IApiCall registerForPush(String registrationId, boolean mobilePushAgreement) {
        // The screen width and height are sent as the x and y of this point.
        Point screenSize = DeviceInfo.getScreenSize();
        // A key pair is generated lazily, only when encryption is on and no public key exists yet.
        if (Ixlera.settings.notifications.getEncryption() && PushEncryption.getInstance().getPublicKey() == null) {
            PushEncryption.getInstance().generateKeys();
        }
        // With encryption off, null is sent as the public key even if keys already exist.
        String publicKey = Ixlera.settings.notifications.getEncryption() ? PushEncryption.getInstance().getPublicKey() : null;
        return clientSessionManager.registerForPush(new RegisterForPushRequest(DeviceInfo.getAndroidId(), registrationId,
                DeviceInfo.DeviceProperties.messagingService, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.PRODUCT,
                screenSize.x, screenSize.y, mobilePushAgreement, publicKey));
    }

    /**
     * Ends the client session locally at once; nothing is sent when no client is signed in.
     */
    public static void signOut() {
        clientSessionManager.signOutWithOptions(ClientSignOutMode.SIGN_OUT, false);
    }

    public static void regenerateUuid() {
        clientSessionManager.changeUuid(null);
    }
}
