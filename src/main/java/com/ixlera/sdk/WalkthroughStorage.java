/*
 * Read, clear and write contract for the stored walkthrough id.
 */
package com.ixlera.sdk;

public interface WalkthroughStorage {
    String getWalkthroughId();
    void removeWalkthroughId();
    void setWalkthroughId(String walkthroughId);
}
