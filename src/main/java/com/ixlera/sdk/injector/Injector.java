/*
 * Exposes the SDK's push, silent-command, banner, walkthrough and listener features as static
 * calls that all delegate to one InjectorImpl held in a static field. init must run first and only
 * once, because it builds that instance and every other method dereferences it. The predicate
 * methods classify a raw push data map by issuer and content type, and the handle methods route a
 * payload to the matching presentation.
 */
package com.ixlera.sdk.injector;

import android.os.Bundle;

import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.types.exceptions.DecryptionException;
import com.ixlera.sdk.injector.callback.OnBannerListener;
import com.ixlera.sdk.injector.callback.OnNotificationListener;
import com.ixlera.sdk.injector.callback.OnWalkthroughListener;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import java.util.List;
import java.util.Map;

public abstract class Injector {

    /**
     * Set once by init, never replaced afterwards, and shared by all the static methods.
     */
    private static InjectorImpl instance;

    /**
     * Rewrites the content entry of the given map in place when it is marked encrypted, and throws
     * DecryptionException when decryption yields null.
     */
    public static Map<String, String> decryptPushPayload(Map<String, String> data) throws DecryptionException {
        return instance.decryptPushPayload(data);
    }

    /**
     * The returned call's request runs on the io scheduler and delivers its result on the Android
     * main thread.
     */
    public static IDataApiCall<List<IxleraPushResponse>> getPushes() {
        return instance.getPushes();
    }

    /**
     * Returns null for any payload that is not a Ixlera silent command; a matching payload can
     * still throw ValidationException or yield null if the content does not parse.
     */
    public static SilentCommand getSilentCommand(Map<String, String> data) throws ValidationException {
        if (isSilentCommand(data)) {
            return instance.getSilentCommand(data);
        }
        return null;
    }

    /**
     * Fetches without the automatic presentation, so the result only reaches the walkthrough
     * listener's onLoaded or onLoadingError; showWalkthrough must be called to display it.
     */
    public static void getWalkthrough(){
        instance.loadWalkthrough(false);
    }

    public static boolean handlePushPayload(Bundle data) {
        return instance.handlePushPayload(data);
    }

    /**
     * A second call throws ExceptionInInitializerError whatever the arguments; passing
     * autoLoadWalkthrough true starts a walkthrough fetch from inside the constructor.
     */
    public static void init(boolean autoLoadWalkthrough, OnLocationUpdateListener listener, String apiKey, String apiSecret, String clientId, String clientSecret) {
        if (instance != null) {
            throw new ExceptionInInitializerError("Init method can be called only once");
        }
        instance = new InjectorImpl(autoLoadWalkthrough, listener, apiKey,  apiSecret, clientId, clientSecret);
    }

    /**
     * True when a walkthrough is loaded and its id differs from the id stored when a walkthrough
     * was last started, meaning it has not been presented yet.
     */
    public static boolean isLoadedWalkthroughUnique() {
        return instance.isLoadedWalkthroughUnique();
    }

    public static boolean isPushEncrypted(Map<String, String> data) {
        return instance.isPushEncrypted(data);
    }

    /**
     * Tests the SILENT_COMMAND content type, which differs from the SILENT_SDK_COMMAND type
     * checked by isSilentCommandSdk and executed inside handlePushPayload.
     */
    public static boolean isSilentCommand(Map<String, String> data) {
        return instance.isSilentCommand(data);
    }

    public static boolean isSilentCommandSdk(Map<String, String> data) {
        return instance.isSilentCommandSdk(data);
    }

    public static boolean isIxleraBanner(Map<String, String> data) {
        return instance.isIxleraBanner(data);
    }

    public static boolean isIxleraPush(Map<String, String> data) {
        return instance.isIxleraPush(data);
    }

    public static boolean isIxleraSimplePush(Map<String, String> data) {
        return instance.isIxleraSimplePush(data);
    }

    public static boolean isWalkthroughLoaded() {
        return instance.isWalkthroughLoaded();
    }

    public static void removeBannerListener() {
        instance.removeBannerListener();
    }

    public static void removeInAppListener() {
        instance.removeInAppListener();
    }

    public static void removeNotificationListener() {
        instance.removeNotificationListener();
    }

    public static void removeWalkthroughListener() {
        instance.removeWalkthroughListener();
    }

    public static void setOnBannerListener(OnBannerListener listener) {
        instance.setOnBannerListener(listener);
    }

    public static void setOnInAppListener(OnInAppListener listener) {
        instance.setOnInAppListener(listener);
    }

    public static void setOnNotificationListener(OnNotificationListener listener) {
        instance.setOnNotificationListener(listener);
    }

    public static void setOnWalkthroughListener(OnWalkthroughListener listener) {
        instance.setOnWalkthroughListener(listener);
    }

    /**
     * Returns false without fetching when nothing is loaded; when the walkthrough has image pages,
     * the activity opens only after every image has loaded.
     */
    public static boolean showWalkthrough() {
        return instance.showWalkthrough();
    }

    /**
     * Both overloads return whether the payload's issuer is Ixlera, not whether anything was
     * shown.
     */
    public static boolean handlePushPayload(Map<String, String> data) {
        return instance.handlePushPayload(data);
    }

}
