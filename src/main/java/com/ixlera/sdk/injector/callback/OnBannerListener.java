/*
 * Callbacks for a banner being presented and closed, plus shouldPresent, which receives the
 * TemplateBanner and returns a boolean. BannerBroadcastReceiver invokes the first two and starts
 * out with the NULL instance.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;

public interface OnBannerListener {
    void onPresented();

    void onClosed();

    boolean shouldPresent(TemplateBanner banner);

    /**
     * Does nothing and lets every banner show.
     */
    OnBannerListener NULL = new OnBannerListener() {
        @Override
        public void onPresented() {
        }

        @Override
        public void onClosed() {
        }

        @Override
        public boolean shouldPresent(TemplateBanner banner) {
            return true;
        }
    };
}
