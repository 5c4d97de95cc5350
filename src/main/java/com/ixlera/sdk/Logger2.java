/*
 * Callbacks for deep links, opened URLs and closing, plus a shared fallback instance for use when
 * no context is available.
 */
package com.ixlera.sdk;

public interface Logger2 {
    void onDeepLink(String url);

    void onOpenUrl(String url);

    void onClose();

    /**
     * Every callback only logs the same warning and ignores its argument.
     */
    Logger2 MISSING_CONTEXT_LOGGER = new Logger2() {
        @Override
        public void onDeepLink(String url) {
            LogUtils.logWarning(this, "Context is missing!");
        }

        @Override
        public void onOpenUrl(String url) {
            LogUtils.logWarning(this, "Context is missing!");
        }

        @Override
        public void onClose() {
            LogUtils.logWarning(this, "Context is missing!");
        }
    };
}
