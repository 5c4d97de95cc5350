/*
 * Shows one HTML in-app message at a time and reports its lifecycle as analytics events. show asks
 * the listener whether to display; if no campaign is flagged as shown, it sets the flag and posts
 * a PopupRunnable to the main thread after the configured delay. PopupRunnable, PageLoadClient and
 * RenderRunnable then build, load and display the popup, and the JsBridge methods and the
 * listeners write back into this object's package-private fields. campaignShown is the shared
 * guard: it is set here and cleared by dismissal, close, hide, render timeouts and failures, and
 * while it is true a further show call does nothing. Each track method sends one CustomEvent with
 * the campaign hash, variant id, client uuid and the campaign's additional parameters.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

import com.ixlera.sdk.ActivityStackProvider;
import com.ixlera.sdk.ActivityTracker;
import com.ixlera.sdk.NoOpLifecycleListener;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.inapp.IInAppListener;
import com.ixlera.sdk.injector.inapp.InAppMessageData;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;
import com.ixlera.sdk.injector.inapp.persistence.IInAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.InAppStorageManager;

import java.lang.reflect.Method;
import java.util.HashMap;

public class InAppRenderingManager implements IInAppRenderingManager {

    /**
     * Lazily created singleton; getInstance creates it on the first call, without locking.
     */
    private static IInAppRenderingManager instance;
    /**
     * True from the moment show accepts a campaign until that campaign is dismissed or fails.
     * isCampaignCurrentlyShown reads it, and the ui package classes write it directly.
     */
    boolean campaignShown = false;
    /**
     * Supplies the activity the popup attaches to in PopupRunnable.
     */
    final ActivityStackProvider activityStackProvider;
    /**
     * Records the hashes of displayed campaigns; RenderRunnable writes to it only for non-test
     * messages.
     */
    final IInAppStorageManager storageManager;
    /**
     * Holds the popup most recently built by PopupRunnable and is replaced on each build. The
     * bridge, the runnables and the listeners all dismiss the popup through this field.
     */
    PopupWindow popupWindow;
    /**
     * Starts as OnInAppListener.NULL until setInAppListener replaces it. It decides shouldShow and
     * receives the shown, dismissed, link and custom action callbacks.
     */
    IInAppListener listener;

    /**
     * Removes the body margin and padding so the message HTML sits flush against the web view's
     * edges.
     */
    private final String baseStyle = "<style>body { margin: 0; padding: 0; }</style>";
    /**
     * Defines the page-side SRInApp object. Each of its methods calls the matching method on the
     * IxleraAndroidSdk JavaScript interface (JsBridge) and returns false; params objects are
     * passed through JSON.stringify first.
     */
    private final String jsBridgeScript = "" +
            "<script>\n" +
            "const SRInApp = {\n" +
            "\n" +
            "    close() {\n" +
            "\n" +
            "      console.log(\"close\")\n" +
            "      IxleraAndroidSdk.close()\n" +
            "        return false;\n" +
            "\n" +
            "    },\n" +
            "\n" +
            "\n" +
            "    hide() {\n" +
            "\n" +
            "      console.log(\"hide\")\n" +
            "      IxleraAndroidSdk.hide()\n" +
            "        return false;\n" +
            "\n" +
            "    },\n" +
            "\n" +
            "    openUrl(url) { \n" +
            "      IxleraAndroidSdk.openUrl(url)\n" +
            "      console.log(\"url\")\n" +
            "        return false; \n" +
            "\n" +
            "    }, \n" +
            "\n" +
            "\n" +
            "\n" +
            "    openDeeplink(deeplink) { \n" +
            "\n" +
            "      IxleraAndroidSdk.openDeepLink(deeplink)\n" +
            "      console.log(\"deep link\")\n" +
            "      \n" +
            "\n" +
            "        return false; \n" +
            "\n" +
            "    }, \n" +
            "\n" +
            "\n" +
            "\n" +
            "    trackCustomEvent(action, params, label) { \n" +
            "\n" +
            "      const hashMapAsString = JSON.stringify(params)\n" +
            "      IxleraAndroidSdk.trackCustomEvent(action, hashMapAsString, label)\n" +
            "      console.log(\"track custom event\")\n" +
            "        \n" +
            "        return false; \n" +
            "\n" +
            "    },\n" +
            "    closeAndTrigger(action, params, label) { \n" +
            "\n" +
            "      const hashMapAsString = JSON.stringify(params)\n" +
            "      IxleraAndroidSdk.closeAndTrigger(action, hashMapAsString, label)\n" +
            "      console.log(\"close and trigger\")\n" +
            "        \n" +
            "        return false; \n" +
            "\n" +
            "    },\n" +
            "\n" +
            "\n" +
            "    handleCustomAction(name, params) { \n" +
            "\n" +
            "      const hashMapAsString = JSON.stringify(params)\n" +
            "      IxleraAndroidSdk.handleCustomAction(name, hashMapAsString)\n" +
            "      console.log(\"handle custom action\")\n" +
            "    \n" +
            "\n" +
            "        return false;\n" +
            "\n" +
            "    }\n" +
            "\n" +
            "}; " +
            "</script>\n";


    public static IInAppRenderingManager getInstance() {
        if (instance == null) {
            instance = new InAppRenderingManager();
        }
        return instance;
    }

    /**
     * Binds to the activity tracker and storage singletons at construction.
     */
    public InAppRenderingManager() {
        this.listener = OnInAppListener.NULL;
        this.activityStackProvider = ActivityTracker.getInstance();
        this.storageManager = InAppStorageManager.getInstance();
    }

    @Override
    public boolean isCampaignCurrentlyShown() {
        return campaignShown;
    }

    @Override
    public void registerUiStateListener(NoOpLifecycleListener listener) {
        activityStackProvider.registerUiStateListener(listener);
    }

    @Override
    public void setInAppListener(IInAppListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the guard directly. Setting it to false lets the next show build a popup even if one is
     * still on screen.
     */
    @Override
    public void setIsCampaignCurrentlyShown(boolean isShown) {
        campaignShown = isShown;
    }

    @Override
    public void show(Variant variant, String hash, Options options, Boolean test) {

        // Built once here and handed to PopupRunnable, so the shown, dismissed and custom action
        // callbacks all receive this same object.
        InAppMessageData inAppMessageData = new InAppMessageData(hash, variant.getId(), options.getAdditionalParameters(), test);

        // The listener can veto the message; a veto leaves campaignShown untouched.
        if (listener.shouldShow(inAppMessageData)) {

            SdkLogger.debug("Showing InApp started. Should show passed");

            // Only one campaign runs at a time: while the guard is true, the request is dropped
            // rather than queued.
            if (!campaignShown) {

                // Set before posting, so a second show that arrives during the delay is already
                // rejected.
                campaignShown = true;
                SdkLogger.debug("Starting rendering inapp");

                // The delay is in seconds: a getDelay of 3 posts the popup 3000 ms later. It runs
                // on the main thread, where view work must run.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new PopupRunnable(this, variant, inAppMessageData, options, test, hash),
                        options.getDelay() * 1000
                );
            }
        }
    }

    @Override
    public void showTestingInApp(Variant variant, String hash) {

        // A visible popup is replaced. Its dismissal is posted to the main thread, while the guard
        // is cleared at once so the show call below is not rejected.
        if (campaignShown && popupWindow != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 0);
            campaignShown = false;
        }

        // Test messages get fixed options: priority 1, no delay, and empty UTM and additional
        // parameter maps. As a result, openUrl appends nothing and events carry only the base
        // fields.
        Options options = new Options();
        options.setPriority(1);
        options.setDelay(0);
        options.setUtm(new HashMap<String, String>());
        options.setAdditionalParameters(new HashMap<String, Object>());

        // With test set to true, events are marked with test_message and the display is not saved
        // to storage; shouldShow is still consulted.
        this.show(variant, hash, options, true);

    }

    void trackShow(Boolean test, Variant variant, String hash, HashMap<String, Object> additionalParams) {

        // Sent by RenderRunnable after the popup is shown. The test_message=true entry is added
        // only for test messages; otherwise a null key and a null value are passed to the builder.
        // additionalParams are added last.
        Tracker.send(
                new CustomEvent("inApp.show", "In-app message was displayed in mobile app",
                        new TrackerParams.Builder()
                                .add("id", hash)
                                .add("variantId", variant.getId())
                                .add("uuid", Client.getUuid())
                                .add(test ? "test_message" : null, test ? true : null)
                                .addAll(additionalParams)
                                .build()
                )
        );
    }

    /**
     * type is "url" or "deepLink", as passed by JsBridge and PageLoadClient. For url clicks, url
     * is the final address with the UTM parameters already appended.
     */
    void trackClick(Boolean test, String url, String type, Variant variant, String hash, HashMap<String, Object> additionalParams) {
        Tracker.send(
                new CustomEvent("inApp.click", "Profile interacted with in-app message",
                        new TrackerParams.Builder()
                                .add("id", hash)
                                .add("variantId", variant.getId())
                                .add("uuid", Client.getUuid())
                                .add("type", type)
                                .add("url", url)
                                .add(test ? "test_message" : null, test ? true : null)
                                .addAll(additionalParams)
                                .build()

                )
        );

    }

    /**
     * Sent by JsBridge close and closeAndTrigger.
     */
    void trackDiscard(Boolean test, Variant variant, String hash, HashMap<String, Object> additionalParams) {
        Tracker.send(
                new CustomEvent("inApp.discard", "In-app message was discarded",
                        new TrackerParams.Builder()
                                .add("id", hash)
                                .add("variantId", variant.getId())
                                .add("uuid", Client.getUuid())
                                .add(test ? "test_message" : null, test ? true : null)
                                .addAll(additionalParams)
                                .build()
                )
        );
    }

    /**
     * Sent by JsBridge hide.
     */
    void trackHide(Boolean test, Variant variant, String hash, HashMap<String, Object> additionalParams) {
        Tracker.send(
                new CustomEvent("inApp.hide", "In-app message was hidden",
                        new TrackerParams.Builder()
                                .add("id", hash)
                                .add("variantId", variant.getId())
                                .add("uuid", Client.getUuid())
                                .add(test ? "test_message" : null, test ? true : null)
                                .addAll(additionalParams)
                                .build()
                )
        );

    }

    /**
     * Sent by JsBridge handleCustomAction, before the listener's onCustomAction runs.
     */
    void trackCustomHook(Boolean test, Variant variant, String hash, HashMap<String, Object> additionalParams) {
        Tracker.send(
                new CustomEvent("inApp.customHook", "Custom action was executed from in-app message",
                        new TrackerParams.Builder()
                                .add("id", hash)
                                .add("variantId", variant.getId())
                                .add("uuid", Client.getUuid())
                                .add(test ? "test_message" : null, test ? true : null)
                                .addAll(additionalParams)
                                .build()
                )
        );
    }

    /**
     * Sent by LoadTimeoutRunnable. The error text is fixed because the rendering timeout is the
     * only failure reported through it.
     */
    void trackRenderFail(Boolean test, Variant variant, String hash, HashMap<String, Object> additionalParams) {
        Tracker.send(
                new CustomEvent("inApp.renderFail", "In-app message render failed",
                        new TrackerParams.Builder()
                                .add("id", hash)
                                .add("variantId", variant.getId())
                                .add("uuid", Client.getUuid())
                                .add("error", "Html render timeout")
                                .add(test ? "test_message" : null, test ? true : null)
                                .addAll(additionalParams)
                                .build()
                )
        );
    }

    /**
     * Sends an event named by the page's action and label. Its parameters are paramMap followed by
     * additionalParams; unlike the other track methods, the test flag adds no entry.
     */
    void trackEvent(Boolean test, String action, String label, HashMap<String, Object> paramMap, HashMap<String, Object> additionalParams) {
        Tracker.send(new CustomEvent(action, label, new TrackerParams.Builder().addAll(paramMap).addAll(additionalParams).build()));
    }

    /**
     * Calls PopupWindow's non-public setTouchModal through reflection. A null window is ignored,
     * and any failure, such as the method being absent, is only printed.
     */
    public static void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {
        if (popupWindow == null) {
            return;
        }
        Method method;
        try {
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
