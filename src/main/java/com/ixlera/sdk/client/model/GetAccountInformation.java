// Stands in for the missing GetAccountInformation: Gson body of GET v4/my-account/personal-information (no field is read).
package com.ixlera.sdk.client.model;

public class GetAccountInformation {
}
