/*
 * Receives the calls that the message page's SRInApp script makes on the IxleraAndroidSdk
 * interface. It turns them into popup dismissal, analytics events, external navigation and
 * listener callbacks for the campaign held by popupRunnable. Android runs JavascriptInterface
 * methods on a WebView background thread, so dismissal is posted to the activity's UI thread,
 * while tracking and flag updates happen on the calling thread. params arrive as JSON strings and
 * are parsed by Gson into HashMap<String, Object>, where JSON numbers become Double. Each method
 * catches every exception and logs it, so errors never reach the page's script.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.injector.inapp.InAppMessageData;

import java.util.HashMap;
import java.util.Map;

class JsBridge implements InAppJavascript {

    final PopupRunnable popupRunnable;

    final Activity activity;

    JsBridge(PopupRunnable popupRunnable, Activity activity) {
        this.popupRunnable = popupRunnable;
        this.activity = activity;
    }

    @Override
    @JavascriptInterface
    public void close() {

        try {
            // Dismissal triggers DismissListener, which also clears the guard and calls
            // onDismissed. The flag is cleared here as well, so it is already false before the
            // posted dismissal runs.
            activity.runOnUiThread(new CloseDismissRunnable(this));
            popupRunnable.manager.trackDiscard(popupRunnable.test, popupRunnable.variant, popupRunnable.campaignHash, popupRunnable.options.getAdditionalParameters());
            popupRunnable.manager.campaignShown = false;
        } catch (Exception e) {
            // Cleared on failure too, so a failed close does not block later campaigns.
            popupRunnable.manager.campaignShown = false;
            SdkLogger.error("Error inside close callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void closeAndTrigger(String action, String params, String label) {

        try {
            Gson gson = new Gson();
            // Parsing runs first, so malformed params throw before anything is dismissed or
            // tracked.
            HashMap<String, Object> paramMap = gson.fromJson(params, new CloseTriggerToken(this).getType());
            activity.runOnUiThread(new CloseTriggerDismissRunnable(this));
            popupRunnable.manager.campaignShown = false;
            popupRunnable.manager.trackDiscard(popupRunnable.test, popupRunnable.variant, popupRunnable.campaignHash, popupRunnable.options.getAdditionalParameters());
            // Sends the page-named event after the discard event. For example, action purchase
            // with params {"sku":"a"} becomes an event purchase carrying sku=a plus the campaign's
            // additional parameters.
            popupRunnable.manager.trackEvent(popupRunnable.test, action, label, paramMap, popupRunnable.options.getAdditionalParameters());
        } catch (Exception e) {
            popupRunnable.manager.campaignShown = false;
            SdkLogger.error("Error inside close callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void handleCustomAction(String action, String param) {
        try {
            Gson gson = new Gson();
            // Does not close the popup. The listener decides what the action does, receiving the
            // parsed map and the original message data.
            HashMap<String, Object> paramMap = gson.fromJson(param, new CustomActionToken(this).getType());
            popupRunnable.manager.trackCustomHook(popupRunnable.test, popupRunnable.variant, popupRunnable.campaignHash, popupRunnable.options.getAdditionalParameters());
            popupRunnable.manager.listener.onCustomAction(action, paramMap, popupRunnable.data);
        } catch (Exception e) {
            SdkLogger.error("Error inside handleCustomAction callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void hide() {

        try {
            // Same flow as close, but reported as inApp.hide instead of inApp.discard.
            activity.runOnUiThread(new HideDismissRunnable(this));
            popupRunnable.manager.trackHide(popupRunnable.test, popupRunnable.variant, popupRunnable.campaignHash, popupRunnable.options.getAdditionalParameters());
            popupRunnable.manager.campaignShown = false;
        } catch (Exception e) {
            popupRunnable.manager.campaignShown = false;
            SdkLogger.error("Error inside close callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void openDeepLink(String url) {
        try {
            Intent intent = SystemUtils.createDeepLinkIntent(url);
            // The click is tracked before startActivity, so a link that fails to open is still
            // counted but the listener is not notified.
            popupRunnable.manager.trackClick(popupRunnable.test, url, "deepLink",
                    popupRunnable.variant, popupRunnable.campaignHash, popupRunnable.options.getAdditionalParameters());
            Ixlera.getApplicationContext().startActivity(intent);
            // A new InAppMessageData carries the link to onHandledOpenDeepLink; the popup stays
            // open.
            InAppMessageData inAppMessageData = new InAppMessageData(popupRunnable.campaignHash,
                    popupRunnable.variant.getId(), popupRunnable.options.getAdditionalParameters(), popupRunnable.test);
            inAppMessageData.setDeepLink(url);
            popupRunnable.manager.listener.onHandledOpenDeepLink(inAppMessageData);

        } catch (Exception e) {
            SdkLogger.error("Error inside openDeepLink callback: " + e.getMessage());
        }

    }

    @Override
    @JavascriptInterface
    public void openUrl(String url) {
        try {
            Uri parsedUrl = Uri.parse(url);
            Uri.Builder builder = parsedUrl.buildUpon();

            // Each UTM entry is appended as a query parameter. For example, a query a=1 with
            // utm_source=app becomes a=1&utm_source=app; a key already present is added again
            // rather than replaced.
            for (Map.Entry<String, String> entry : popupRunnable.options.getUtm().entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            parsedUrl = builder.build();

            Intent intent = SystemUtils.createOpenUrlIntent(parsedUrl.toString());

            // The tracked URL and the URL passed to the listener both include the UTM parameters;
            // the popup stays open.
            popupRunnable.manager.trackClick(popupRunnable.test, parsedUrl.toString(), "url",
                    popupRunnable.variant, popupRunnable.campaignHash, popupRunnable.options.getAdditionalParameters());
            Ixlera.getApplicationContext().startActivity(intent);
            InAppMessageData inAppMessageData = new InAppMessageData(popupRunnable.campaignHash,
                    popupRunnable.variant.getId(), popupRunnable.options.getAdditionalParameters(), popupRunnable.test);
            inAppMessageData.setUrl(parsedUrl.toString());
            popupRunnable.manager.listener.onHandledOpenUrl(inAppMessageData);
        } catch (Exception e) {
            SdkLogger.error("Error inside openUrl callback: " + e.getMessage());
        }
    }


    @Override
    @JavascriptInterface
    public void trackCustomEvent(String action, String params, String label) {
        try {
            Gson gson = new Gson();
            // Only tracks; the popup and the guard are untouched.
            HashMap<String, Object> paramMap = gson.fromJson(params, new TrackParamsToken(this).getType());
            popupRunnable.manager.trackEvent(popupRunnable.test, action, label, paramMap, popupRunnable.options.getAdditionalParameters());
        } catch (Exception e) {
            SdkLogger.error("Error inside trackCustomEvent callback: " + e.getMessage());
        }
    }

}
