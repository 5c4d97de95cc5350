package com.zenvalix.model;

import com.google.gson.annotations.SerializedName;

public class OpenSourceLibrary {

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("licenseHeader")
    private String licenseHeader;

    @SerializedName("licenseUrl")
    private String licenseUrl;

    @SerializedName("licenseOverview")
    private String licenseOverview;

    @SerializedName("copyrights")
    private String[] copyrights;

    /**
     * Stores each value as given, with no null checks.
     */
    public OpenSourceLibrary(String name, String url, String licenseHeader, String licenseUrl,
                             String licenseOverview, String[] copyrights) {
        this.name = name;
        this.url = url;
        this.licenseHeader = licenseHeader;
        this.licenseUrl = licenseUrl;
        this.licenseOverview = licenseOverview;
        this.copyrights = copyrights;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getLicenseHeader() {
        return licenseHeader;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getLicenseOverview() {
        return licenseOverview;
    }

    public String[] getAuthors() {
        return copyrights;
    }

}
