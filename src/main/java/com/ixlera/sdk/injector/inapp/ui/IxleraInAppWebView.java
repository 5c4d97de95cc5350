// Stand-in for the SDK's missing IxleraInAppWebView: the in-app popup's WebView, which reports when it leaves its window.
package com.ixlera.sdk.injector.inapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that tells an optional listener each time it is detached from its window.
 */
public class IxleraInAppWebView extends WebView {

    private IWebViewListener onWindowDetachListener;

    public IxleraInAppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setOnWindowDetachListener(IWebViewListener listener) {
        onWindowDetachListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onWindowDetachListener != null) {
            onWindowDetachListener.onWindowDetached();
        }
    }
}
