/*
 * Declares the session contract: custom identifiers, session and client ids, login and session
 * state, the API key, and string key-value storage, on top of the token handling inherited from
 * SessionStore.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

public interface AccountSession extends SessionStore {

   void setCustomId(String customId);

   void endSession(ClientSessionEndReason reason);

   void setCustomEmail(String email);

   void resetIdentity();

   void sync();

   /**
    * AuthInterceptor calls this with a freshly generated UUID after a 410 response.
    */
   void createClient(String uuid);

   String getCustomId();

   String getCustomEmail();

   String hashCustomId(String customId);

   void setCustomIdentifiers(String customId, String customEmail);

   boolean isLoggedIn();

   boolean hasActiveSession();

   boolean isSessionStarted();

   void setSessionId(String sessionId);

   String getSessionId();

   void clearSession();

   void setClientSessionId(String clientSessionId);

   void clearSessionAndNotify();

   String getApiKey();

   void setApiKey(String apiKey);

   String getUserId();

   void setUserId(String userId);

   String getDeviceId();

   String getStoredValue(String key);

   void storeValue(String key, String value);
}
