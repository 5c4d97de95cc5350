// Stands in for the missing PasswordResetConfirmation: body of POST v4/clients/password-reset/confirmation.
package com.ixlera.sdk.client.model.password;

public class PasswordResetConfirmation {
}
