package com.ixlera.sdk.injector.inapp.persistence.storage.display;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "displays")
public class InAppDisplay {
    /**
     * Left at 0 so Room assigns the next id on insert. It is package-private so Room can read and
     * set it without accessors.
     */
    @PrimaryKey(autoGenerate = true)
    int id;
    private final String campaignHash;
    private final String clientUuid;
    private final Date displayDate;

    public InAppDisplay(String campaignHash, String clientUuid, Date displayDate) {
        this.campaignHash = campaignHash;
        this.clientUuid = clientUuid;
        this.displayDate = displayDate;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public Date getDisplayDate() {
        return displayDate;
    }
}
