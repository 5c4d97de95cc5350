/*
 * Holds a single content string decoded from the content key and returned unchanged by getContent.
 */
package com.zenvalix.model.azaApi.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonalDataProcessingInfo implements Serializable {

    public String getContent() {
        return content;
    }

    @SerializedName("content")
    private String content;
}
