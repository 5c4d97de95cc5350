package com.zenvalix.model.azaApi.config;

import com.google.gson.annotations.SerializedName;

/**
 * Kontener na informacje z nagłówków
 */
public class AppConfigurationHeaders {

    /**
     * Przerwa techniczna
     * Nagłóowek: maintenance-break
     */
    @SerializedName("maintenance-break")
    public boolean maintenanceBreak;

    /**
     *
     * Wyłącznenie analityki Ixlera
     * Nagłóowek: ixlera-disable
     */
    @SerializedName("ixlera-disable")
    public boolean ixleraDisable;

}
