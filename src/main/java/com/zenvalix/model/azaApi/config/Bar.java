/*
 * Promotional bar settings decoded by Gson: text content, colors as strings, a timer value, and a
 * button name with a LinkHrefMobile target.
 */
package com.zenvalix.model.azaApi.config;

import com.zenvalix.model.azaApi.homepage.LinkHrefMobile;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bar implements Serializable {
    @SerializedName("content")
    private String content;
    @SerializedName("textColor")
    private String textColor;
    @SerializedName("backgroundColor")
    private String backgroundColor;
    /**
     * Read from the timer key but kept under the name timerExpirationDate.
     */
    @SerializedName("timer")
    private String timerExpirationDate;
    @SerializedName("buttonName")
    private String buttonName;
    /**
     * Package-private unlike the other fields, yet Gson fills it the same way.
     */
    @SerializedName("buttonUrl")
    LinkHrefMobile buttonUrl;

    public String getContent() {
        return content;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTimerExpirationDate() {
        return timerExpirationDate;
    }

    public String getButtonName() {
        return buttonName;
    }

    public LinkHrefMobile getButtonUrl() {
        return buttonUrl;
    }
}
