/*
 * Empty class; it declares no fields or methods.
 */
package com.ixlera.sdk.client.model;

public class UpdateAccountInformation {
}
