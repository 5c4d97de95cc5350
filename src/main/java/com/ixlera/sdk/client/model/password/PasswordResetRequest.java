// Stands in for the missing PasswordResetRequest: body of POST v4/clients/password-reset/request.
package com.ixlera.sdk.client.model.password;

public class PasswordResetRequest {
}
