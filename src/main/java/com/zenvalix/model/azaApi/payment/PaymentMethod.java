/*
 * One payment option offered at checkout, parsed from the API with its shipment methods, tooltip,
 * rule messages and server messages. Two keys drive how it is shown. The string whMethod maps to a
 * PaymentType and to the confirm-button text. The numeric id is compared with each PaymentType's
 * type id to pick the icon and name resources. An unmatched id falls back to a fixed resource,
 * while an unmatched whMethod makes getPaymentMethodType return null.
 */
package com.zenvalix.model.azaApi.payment;

import com.zenvalix.R;
import com.zenvalix.model.azaApi.ResponseMessage;
import com.zenvalix.model.azaApi.config.RichText;
import com.zenvalix.model.azaApi.config.SuperRichText;
import com.zenvalix.model.enums.PaymentType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentMethod implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("tooltip")
    private List<SuperRichText> tooltip;

    @SerializedName("shipment_types")
    private List<ShipmentMethod> shipmentMethods;

    /**
     * Set to an empty list at creation, so it stays empty rather than null when the JSON lacks the
     * key.
     */
    @SerializedName("accepted_rules_message")
    private List<RichText> acceptedRulesMessage = new ArrayList<>();

    @SerializedName("messages")
    private List<ResponseMessage> messages;

    /**
     * A raw method code that getPaymentMethodType and getCheckoutConfirmButtonTextResourceId match
     * as exact, case-sensitive strings.
     */
    @SerializedName("wh_method")
    private String whMethod;

    @SerializedName("default_option")
    private boolean isDefault;

    @SerializedName("icon")
    public String icon;

    @SerializedName("method_icons")
    public String methodIcons;

    @SerializedName("promotion_description")
    private String promotionDescription;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SuperRichText> getToolTip() {
        return tooltip;
    }

    public List<ShipmentMethod> getShipmentMethods() {
        return shipmentMethods;
    }

    public List<ResponseMessage> getMessages() {
        return messages;
    }

    /**
     * Swaps in a new empty list instead of clearing the old one, so a list fetched earlier through
     * getMessages keeps its entries.
     */
    public void clearMessages() {
        messages = new ArrayList<>();
    }

    public String getIcon() {
        return icon;
    }

    public String getMethodIcon() {
        return methodIcons;
    }

    /**
     * A String switch throws NullPointerException when whMethod is null, so the wh_method key must
     * be present. Note that "online" maps to PAYU; for example "paypo" returns PAYPO, while any
     * unlisted code such as "card" returns null.
     */
    public PaymentType getPaymentMethodType() {
        switch (whMethod) {
            case "offline":
                return PaymentType.OFFLINE;
            case "cod":
                return PaymentType.COD;
            case "online":
                return PaymentType.PAYU;
            case "twisto":
                return PaymentType.TWISTO;
            case "paypo":
                return PaymentType.PAYPO;
            default:
                return null;
        }
    }


    /**
     * Compares id with each type's getTypeId in turn, and the first match wins. Any id that
     * matches none of them gets the traditional transfer icon, the same one OFFLINE uses.
     */
    public int getIco() {
        if (id == PaymentType.PAYU.getTypeId()) {
            return R.drawable.payu;
        } else if (id == PaymentType.COD.getTypeId()) {
            return R.drawable.cod;
        } else if (id == PaymentType.OFFLINE.getTypeId()) {
            return R.drawable.traditional_transfer;
        } else if (id == PaymentType.TWISTO.getTypeId()) {
            return R.drawable.twisto_logo;
        } else if (id == PaymentType.PAYPO.getTypeId()) {
            return R.drawable.paypo;
        }
        return R.drawable.traditional_transfer;
    }

    /**
     * Uses the same id checks as getIco, but an unmatched id falls back to the PayU name, not to a
     * neutral label.
     */
    public int getTranslatedName() {
        if (id == PaymentType.PAYU.getTypeId()) {
            return R.string.payu;
        } else if (id == PaymentType.COD.getTypeId()) {
            return R.string.cod;

        } else if (id == PaymentType.OFFLINE.getTypeId()) {
            return R.string.offline;
        } else if (id == PaymentType.TWISTO.getTypeId()) {
            return R.string.twisto;
        } else if (id == PaymentType.PAYPO.getTypeId()) {
            return R.string.paypo;
        }
        return R.string.payu;
    }

    /**
     * Only COD and OFFLINE get a visible label. PayU, Twisto, PayPo and unknown ids all resolve to
     * the empty string resource, so the summary shows no method name for them.
     */
    public int getTranslatedNameForSummary() {
        if (id == PaymentType.PAYU.getTypeId()) {
            return R.string.empty_string;
        } else if (id == PaymentType.COD.getTypeId()) {
            return R.string.cod;

        } else if (id == PaymentType.OFFLINE.getTypeId()) {
            return R.string.offline;
        } else if (id == PaymentType.TWISTO.getTypeId()) {
            return R.string.empty_string;
        }
        return R.string.empty_string;
    }

    /**
     * online and paypo get their own labels; every other whMethod, twisto and cod included, uses
     * the generic confirm text. A null whMethod throws here as it does in getPaymentMethodType.
     */
    public int getCheckoutConfirmButtonTextResourceId() {
        switch (whMethod) {
            case "online":
                return R.string.confirm_and_pay_by_payu;
            case "paypo":
                return R.string.confirm_and_order_with_paypo;
            default:
                return R.string.confirm_and_order;
        }
    }

    public List<RichText> getAcceptedRulesMessage() {
        return acceptedRulesMessage;
    }

    /**
     * Raw text from promotion_description; it is null when the server sends none.
     */
    public String getPromotionDescription() {
        return promotionDescription;
    }
}
