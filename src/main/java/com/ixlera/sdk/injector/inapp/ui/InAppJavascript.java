/*
 * A package-private set of actions: close, hide, open a URL or deep link, track or trigger a
 * custom event, and handle a custom action. Parameters are passed as strings.
 */
package com.ixlera.sdk.injector.inapp.ui;

interface InAppJavascript {
    void close();

    void hide();

    void openUrl(String url);

    void openDeepLink(String url);

    void trackCustomEvent(String action, String params, String label);

    void closeAndTrigger(String action, String params, String label);

    void handleCustomAction(String action, String params);
}
