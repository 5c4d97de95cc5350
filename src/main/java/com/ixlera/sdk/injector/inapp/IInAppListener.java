/*
 * Callbacks around an in-app message's data. shouldShow returns a boolean, and the other methods
 * report when the message is shown or dismissed, when a URL or deep link is handled, and when a
 * custom action arrives with its name and parameter map.
 */
package com.ixlera.sdk.injector.inapp;

import java.util.HashMap;

public interface IInAppListener {
    boolean shouldShow(InAppMessageData data);

    void onShown(InAppMessageData data);

    void onDismissed(InAppMessageData data);

    void onHandledOpenUrl(InAppMessageData data);

    void onHandledOpenDeepLink(InAppMessageData data);

    void onCustomAction(String name, HashMap<String, Object> params, InAppMessageData data);
}
