/*
 * A package-private callback with one method, onWindowDetached, which takes no arguments.
 */
package com.ixlera.sdk.injector.inapp.ui;

interface IWebViewListener {
    void onWindowDetached();
}
