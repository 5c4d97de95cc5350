/*
 * Response status plus contact data in the public data field, null when absent.
 */
package com.zenvalix.model.azaApi.config;

import com.zenvalix.model.azaApi.ResponseModelBase;

import java.io.Serializable;

public class ContactRespone extends ResponseModelBase implements Serializable {
    public ContactData data;
}
