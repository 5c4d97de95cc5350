/*
 * Gives read access to the email, custom id and uuid inherited from ClientDataInformation, and
 * adds a chainable uuid setter.
 */
package com.ixlera.sdk.client.model.simpleAuth;

public class ClientData extends ClientDataInformation {

    public String getEmail() {
        return email;
    }

    public String getCustomId() {
        return customId;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returns this so the call can be chained.
     */
    public ClientData setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
