/*
 * Carries one in-app message: campaign hash, variant id, a map of extra parameters and a test
 * flag, all set by the constructor, plus a url and deep link that stay null until their setters
 * run. Every field can be replaced through a setter, and no setter validates its input.
 */
package com.ixlera.sdk.injector.inapp;

import java.util.HashMap;

public class InAppMessageData {

    private HashMap<String, Object> additionalParameters;
    private String url;
    private String deepLink;
    private Boolean test;
    private String campaignHash;
    private String variantId;

    /**
     * The map is kept by reference, so later changes through the caller's map show up here and in
     * getAdditionalParameters.
     */
    public InAppMessageData(String campaignHash, String variantId, HashMap<String, Object> containerMap, Boolean test) {
        this.campaignHash = campaignHash;
        this.variantId = variantId;
        this.additionalParameters = containerMap;
        this.test = test;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public HashMap<String, Object> getAdditionalParameters() {
        return additionalParameters;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setAdditionalParameters(HashMap<String, Object> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setTest(Boolean test) {
        this.test = test;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public Boolean getTest() {
        return test;
    }

    public String getUrl() {
        return url;
    }

    public String getVariantId() {
        return variantId;
    }
}
