/*
 * Builds the popup for one campaign on the main thread after InAppRenderingManager.show posts it.
 * It inflates the popup layout in the current activity, sizes the web view and popup by the
 * variant's template, wires the detach, dismiss and page-load listeners and the JavaScript bridge,
 * then loads the variant HTML. Nothing is shown here; the popup appears only after PageLoadClient
 * sees the page finish and RenderRunnable places it. The final fields carry the campaign's
 * variant, options, test flag, hash and message data, and the bridge, listeners and runnables read
 * them back through this object. Any exception is logged and clears the campaign guard.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.ixlera.sdk.R;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.injector.inapp.InAppMessageData;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

class PopupRunnable implements Runnable {

    final Variant variant;
    /**
     * The object given to shouldShow, passed unchanged to onShown, onDismissed and onCustomAction.
     */
    final InAppMessageData data;
    final Options options;
    /**
     * Test messages add test_message to most events and are not saved as displayed.
     */
    final Boolean test;
    final InAppRenderingManager manager;
    /**
     * The campaign hash, used as the event id and as the storage key for displayed messages.
     */
    final String campaignHash;

    PopupRunnable(InAppRenderingManager manager, Variant variant, InAppMessageData data, Options options, Boolean test, String hash) {
        this.manager = manager;
        this.variant = variant;
        this.data = data;
        this.options = options;
        this.test = test;
        this.campaignHash = hash;
    }

    @Override
    public void run() {
        try {

            SdkLogger.debug("Process started");
            // If there is no current activity, the next line throws and the catch clears the
            // guard.
            final Activity activity = manager.activityStackProvider.getCurrentActivity();

            SdkLogger.debug("Activity that is showing inapp: " + activity.toString());

            View decorView = activity.getWindow().getDecorView();

            LayoutInflater inflater = (LayoutInflater) decorView.getContext().
                    getSystemService(decorView.getContext().LAYOUT_INFLATER_SERVICE);

            View inflatedView = inflater.inflate(R.layout.ixlera_popup, null);

            Animation anim = AnimationUtils.loadAnimation(activity, R.animator.inapp_anim);

            inflatedView.setAnimation(anim);
            // The template decides both the sizing here and the placement in RenderRunnable.
            InAppTemplate template = InAppTemplate.getInAppTemplateByString(variant.getValue().getTemplate());

            IxleraInAppWebView webView = inflatedView.findViewById(R.id.webview);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();

            // Fullscreen and modal web views fill the popup, and the popup is full-screen unless
            // the template is a bar.
            if (template.equals(InAppTemplate.FULLSCREEN) || template.equals(InAppTemplate.MODAL)) {
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int heightPopup = ViewGroup.LayoutParams.MATCH_PARENT;

            // Bars take the full width but only the height their content needs, for the web view
            // and the popup window alike.
            if (template.equals(InAppTemplate.TOP_BAR) || template.equals(InAppTemplate.BOTTOM_BAR)) {
                heightPopup = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            }

            // Stored on the manager before the listeners are attached, so the bridge and listeners
            // dismiss this window; the true argument makes it focusable.
            manager.popupWindow = new PopupWindow(inflatedView, width, heightPopup, true);

            InAppRenderingManager.setPopupWindowTouchModal(manager.popupWindow, false);

            manager.popupWindow.setFocusable(true);


            // Starts true, meaning the page has not loaded yet; it is shared with PageLoadClient
            // and its timeout thread.
            final boolean[] timeOutFlag = new boolean[]{true};


            webView.setOnWindowDetachListener(new DetachListener(this));


            // Every dismissal path ends here, which clears the guard and calls onDismissed.
            manager.popupWindow.setOnDismissListener(new DismissListener(this));


            webView.setWebViewClient(new PageLoadClient(this, timeOutFlag, webView, template, decorView));

            webView.setLayoutParams(layoutParams);
            webView.setBackgroundColor(Color.TRANSPARENT);
            // JavaScript must be enabled and the interface added before loading, because SRInApp's
            // methods call IxleraAndroidSdk.
            webView.getSettings().setJavaScriptEnabled(true);

            webView.addJavascriptInterface(new JsBridge(this, activity), "IxleraAndroidSdk");

            // The page is the margin-reset style, then the variant HTML, then the SRInApp script,
            // loaded with an empty base URL and an empty history URL.
            webView.loadDataWithBaseURL("", "<style>body { margin: 0; padding: 0; }</style>" + variant.getValue().getHtml() +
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
                    "</script>\n", "text/html", "UTF-8", "");

        } catch (Exception e) {
            SdkLogger.error("Error while whole showing process: " + e.getMessage());
            // Clears the guard so a failed build does not block later campaigns.
            manager.campaignShown = false;
        }


    }

}
