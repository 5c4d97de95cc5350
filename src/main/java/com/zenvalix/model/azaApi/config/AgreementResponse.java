/*
 * Decodes the agreements endpoint into groups of Agreement items and offers static checks over
 * those groups. Both check methods walk every item and set its valid flag as a side effect before
 * returning their boolean result, so calling either one changes what the items report.
 * areAllRequiredFieldsChecked judges items by their own required flag, while
 * isAllRequiredAgreementsAccepted judges each group by its policy.
 */
package com.zenvalix.model.azaApi.config;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.zenvalix.model.enums.RequiredPolicy;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgreementResponse extends ResponseModelBase implements Serializable {

    @SerializedName("agreements")
    private List<Agreement> agreementList;

    public List<Agreement> getAgreementList() {
        return agreementList;
    }

    /**
     * Flattens the groups into one list in group order; a null list throws NullPointerException
     * from the loop.
     */
    public static List<AgreementItem> getAllAgreementItems(List<Agreement> agreement) {
        List<AgreementItem> agreementItems = new ArrayList<>();
        for (Agreement agreementItem :
                agreement) {
            agreementItems.addAll(agreementItem.getItems());
        }
        return agreementItems;
    }

    /**
     * Counts only required items across all groups. Each item is also marked valid when it is
     * optional, or required and accepted. With no required items the
     * method returns true.
     */
    public static boolean areAllRequiredFieldsChecked(List<Agreement> agreement) {
        // A null list counts as not accepted rather than as empty.
        if (agreement == null) return false;
        int requiredCount = 0;
        int requiredCheckedCount = 0;

        for (Agreement item :
                agreement) {
            for (AgreementItem agreementItem :
                    item.getItems()) {
                if (agreementItem.isRequired()) {
                    requiredCount++;
                }
                if (agreementItem.isUserAccepted() && agreementItem.isRequired()) {
                    requiredCheckedCount++;
                    agreementItem.setValid(true);
                } else {
                    agreementItem.setValid(!agreementItem.isRequired());
                }
            }
        }
        // For example, three required items with two accepted give 2 against 3, so false, and the
        // unaccepted required item is marked invalid.
        return requiredCheckedCount == requiredCount;
    }

    public static boolean isAllRequiredAgreementsAccepted(List<Agreement> agreement) {
        // A null list fails, while an empty list passes because 0 counted groups equals its size
        // of 0.
        if (agreement == null) return false;
        int counter = 0;
        for (Agreement item :
                agreement) {
            int isSelectedCounter = 0;
            for (AgreementItem agreementItem :
                    item.getItems()) {
                if (agreementItem.isUserAccepted())
                    isSelectedCounter++;
            }
            // A group adds to counter only when its policy case passes; a RequiredPolicy value
            // outside these three cases leaves the group uncounted, so the result is false.
            switch (RequiredPolicy.getRequiredPolicy(item.getRequiredPolicy())) {
                case ALL:
                    // An empty group passes, since 0 accepted equals its size of 0.
                    if (isSelectedCounter == item.getItems().size()) {
                        counter++;
                    }
                    for (AgreementItem agreementItem :
                            item.getItems()) {
                        if (agreementItem.isUserAccepted()) {
                            agreementItem.setValid(true);
                        } else {
                            agreementItem.setValid(false);
                        }
                    }
                    break;
                case NONE:
                    counter++;
                    for (AgreementItem agreementItem :
                            item.getItems()) {
                        agreementItem.setValid(true);
                    }
                    break;
                // For example, 1 of 3 accepted fails the group: the accepted item stays valid and
                // the other two are marked invalid, while 0 or 3 accepted marks all three valid.
                case ALL_OR_NONE:
                    if (isSelectedCounter == item.getItems().size() || isSelectedCounter == 0) {
                        counter++;
                    }
                    for (AgreementItem agreementItem :
                            item.getItems()) {
                        if (agreementItem.isUserAccepted() || isSelectedCounter == 0 || isSelectedCounter == item.getItems().size()) {
                            agreementItem.setValid(true);
                        } else {
                            agreementItem.setValid(false);
                        }
                    }
                    break;
            }
        }
        // True only when every group passed its policy.
        return counter == agreement.size();
    }

    public boolean isNotEmptyAndStatusSuccess() {
        return agreementList != null && !agreementList.isEmpty() && isStatusSuccess();
    }
}
