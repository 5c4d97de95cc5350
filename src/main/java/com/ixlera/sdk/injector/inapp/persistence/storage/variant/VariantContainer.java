/*
 * Carries one variant row, a variant id for a client and campaign plus an expiration that
 * VariantDao_Impl stores as a long via TimeStampConverter.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import java.util.Date;

public class VariantContainer {

    /**
     * VariantDao_Impl deletes and updates rows by this value alone, and a row with null here never
     * matches those WHERE tests.
     */
    private String campaignHash;

    private String clientUuid;

    private String variantId;

    /**
     * Null is allowed and is stored as SQL NULL.
     */
    private Date expiration;

    public VariantContainer(String campaignHash, String clientUuid, String variantId, Date expiration) {
        this.campaignHash = campaignHash;
        this.clientUuid = clientUuid;
        this.variantId = variantId;
        this.expiration = expiration;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

}
