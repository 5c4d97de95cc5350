// Stands in for the missing ActionListener: no-argument callback of IApiCall.execute.
package com.ixlera.sdk.core.listeners;

public interface ActionListener {
    void onAction();
}
