// Stands in for the missing IWebViewListener: told when the in-app WebView leaves its window.
package com.ixlera.sdk.injector.inapp.ui;

interface IWebViewListener {
    void onWindowDetached();
}
