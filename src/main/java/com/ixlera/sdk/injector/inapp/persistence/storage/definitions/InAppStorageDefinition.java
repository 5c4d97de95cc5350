/*
 * A Room row for the definitions table, one per campaignHash. Each row is tagged with a client
 * UUID and an expiry Date and wraps the full InAppDefinition. The converters store the definition
 * as JSON text and the Date as epoch milliseconds. All fields are final and set only through the
 * constructor, which Room also uses to rebuild rows when reading.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

import java.util.Date;

@Entity(tableName = "definitions")
public class InAppStorageDefinition {
    /**
     * campaignHash alone is the key, so saving the same campaign for two clients through the
     * REPLACE inserts keeps only the later row.
     */
    @PrimaryKey
    @NonNull
    private final String campaignHash;
    private final String clientUuid;
    private final Date expiration;
    private final InAppDefinition inAppDefinition;

    public InAppStorageDefinition(String campaignHash, String clientUuid, Date expiration, InAppDefinition inAppDefinition) {
        this.campaignHash = campaignHash;
        this.clientUuid = clientUuid;
        this.expiration = expiration;
        this.inAppDefinition = inAppDefinition;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public Date getExpiration() {
        return expiration;
    }

    public InAppDefinition getInAppDefinition() {
        return inAppDefinition;
    }
}
