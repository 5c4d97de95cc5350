/*
 * Watches the message page load in the popup web view. When a load starts, it launches a
 * LoadTimeoutRunnable; when the load finishes, it clears the shared timeout flag and posts
 * RenderRunnable to the main thread to show the popup. Links the page navigates to are not loaded
 * in the web view. Instead they are opened externally with the campaign's UTM parameters, tracked
 * as clicks and reported to the listener. The fields hold what the two runnables need: the
 * template and decor view for placement, and the web view to destroy on timeout.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.injector.inapp.InAppMessageData;

import java.util.Map;

class PageLoadClient extends WebViewClient {

    final PopupRunnable popupRunnable;

    /**
     * A one-element array shared with PopupRunnable and LoadTimeoutRunnable, so all three see the
     * same value; true means the page has not finished loading.
     */
    final boolean[] timeoutFlag;

    final IxleraInAppWebView webView;

    final InAppTemplate template;

    final View decorView;

    PageLoadClient(PopupRunnable popupRunnable, boolean[] timeoutFlag, IxleraInAppWebView webView, InAppTemplate template, View decorView) {
        this.popupRunnable = popupRunnable;
        this.timeoutFlag = timeoutFlag;
        this.webView = webView;
        this.template = template;
        this.decorView = decorView;
    }

    //Called when loading is completed
    @Override
    public void onPageFinished(WebView view, String url) {

        super.onPageFinished(view, url);

        SdkLogger.debug("On webview loading finished");

        // Clearing the flag before posting makes the pending timeout check skip the render
        // failure.
        timeoutFlag[0] = false;

        new Handler(Looper.getMainLooper()).postDelayed(new RenderRunnable(this), 0);


    }

    //On Loading start
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        SdkLogger.debug("On webview started loading");
        // Each load start spawns its own timeout thread.
        new Thread(new LoadTimeoutRunnable(this)).start();
        super.onPageStarted(view, url, favicon);

    }

    //URL click interception
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            Uri parsedUrl = Uri.parse(url);
            Uri.Builder builder = parsedUrl.buildUpon();

            for (Map.Entry<String, String> entry : popupRunnable.options.getUtm().entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            parsedUrl = builder.build();

            Intent intent = SystemUtils.createOpenUrlIntent(parsedUrl.toString());

            popupRunnable.manager.trackClick(
                    popupRunnable.test,
                    parsedUrl.toString(),
                    "url",
                    popupRunnable.variant,
                    popupRunnable.campaignHash,
                    popupRunnable.options.getAdditionalParameters());

            Ixlera.getApplicationContext().startActivity(intent);

            InAppMessageData inAppMessageData = new InAppMessageData(popupRunnable.campaignHash,
                    popupRunnable.variant.getId(), popupRunnable.options.getAdditionalParameters(), popupRunnable.test);
            inAppMessageData.setUrl(parsedUrl.toString());

            popupRunnable.manager.listener.onHandledOpenUrl(inAppMessageData);
            // Returning true stops the web view from loading the link itself.
            return true;
        } catch (Exception e) {
            SdkLogger.error("Error inside openUrl callback: " + e.getMessage());
            // Returning false lets the web view load the link itself when opening it externally
            // failed.
            return false;
        }

    }


}
