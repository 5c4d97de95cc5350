/*
 * Lists the six reasons a client session can end, as plain constants.
 */
package com.ixlera.sdk.core.types.enums;

public enum ClientSessionEndReason {
    CLIENT_REJECTED, SECURITY_EXCEPTION, SESSION_EXPIRATION, SYSTEM_SIGN_OUT, USER_ACCOUNT_DELETED, USER_SIGN_OUT
}
