// Stands in for the missing UpdateAccountInformation: Gson body of POST v4/my-account/personal-information.
package com.ixlera.sdk.client.model;

public class UpdateAccountInformation {
}
