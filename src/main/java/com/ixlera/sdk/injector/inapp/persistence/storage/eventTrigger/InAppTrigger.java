/*
 * A mutable record of one in-app trigger: the campaign hash and trigger name that together key a
 * row in the triggers table, the client UUID it belongs to, and an optional expiration date.
 * InAppTriggerDao_Impl binds these getters into SQL parameters and builds new instances from query
 * rows.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import java.util.Date;

public class InAppTrigger {
    private String campaignHash;
    private String clientUuid;
    private Date expiration;
    private String triggerName;

    /**
     * The third argument is stored as the trigger name and comes before expiration, which is the
     * order searchForTrigger passes the cursor columns.
     */
    public InAppTrigger(String campaignHash, String clientUuid, String trigger, Date expiration) {
        this.campaignHash = campaignHash;
        this.clientUuid = clientUuid;
        this.triggerName = trigger;
        this.expiration = expiration;
    }

    public String getCampaignHash() {
        return this.campaignHash;
    }

    public String getClientUuid() {
        return this.clientUuid;
    }

    public Date getExpiration() {
        return this.expiration;
    }

    public String getTrigger() {
        return this.triggerName;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public void setTrigger(String trigger) {
        this.triggerName = trigger;
    }
}
