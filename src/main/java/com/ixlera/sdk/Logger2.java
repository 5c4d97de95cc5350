package com.ixlera.sdk;

public interface Logger2 {
    void logInfo(String message);

    void logWarning(String message);

    void logVerbose();

    /**
     * Fallback when no context is available: every method logs the same warning and ignores its
     * message.
     */
    Logger2 MISSING_CONTEXT_LOGGER = new Logger2() {
        @Override
        public void logInfo(String message) {
            LogUtils.logWarning(this, "Context is missing!");
        }

        @Override
        public void logWarning(String message) {
            LogUtils.logWarning(this, "Context is missing!");
        }

        @Override
        public void logVerbose() {
            LogUtils.logWarning(this, "Context is missing!");
        }
    };
}
