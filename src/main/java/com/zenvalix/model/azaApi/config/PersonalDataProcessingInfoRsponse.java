/*
 * Response status plus the personal data processing info under the data key.
 */
package com.zenvalix.model.azaApi.config;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonalDataProcessingInfoRsponse extends ResponseModelBase implements Serializable {

    public PersonalDataProcessingInfo getData() {
        return data;
    }

    @SerializedName("data") private PersonalDataProcessingInfo data;

    /**
     * Checks data before status, so it is false whenever data is missing, whatever the status.
     */
    public boolean isNotNullAndStatusSuccess() {
        return data != null && isStatusSuccess();
    }
}
