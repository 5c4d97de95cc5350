/*
 * Wraps agreement items as a request body under the JSON key "agreements". Each item becomes one
 * update entry, in the order given.
 */
package com.zenvalix.model.azaApi.user;

import com.zenvalix.model.azaApi.config.AgreementItem;
import com.zenvalix.model.azaApi.config.AgreementToUpdate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgreementsToUpdate implements Serializable {

    @SerializedName("agreements")
    public List<AgreementToUpdate> agreements;


    /**
     * An empty item list yields an empty "agreements" array, and a null list throws when the loop
     * starts.
     */
    public AgreementsToUpdate(List<AgreementItem> itemList){
        List<AgreementToUpdate> result = new ArrayList<>();
        for (AgreementItem agreementItem:itemList){
            result.add(new AgreementToUpdate(agreementItem));
        }
        agreements = result;
    }

}
