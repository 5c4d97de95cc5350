package com.ixlera.sdk.injector.net.model.push.banner;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.IxleraPushKeys;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.ContentType;
import com.ixlera.sdk.injector.net.model.MessageType;
import com.ixlera.sdk.injector.net.model.push.model.IxleraData;

import java.io.Serializable;
import java.util.Map;

public class IxleraBanner extends IxleraData implements Serializable, Validable {

    @SerializedName("content")
    private TemplateBanner templateBanner;

    /**
     * The "content" entry of the data map is spliced raw into a JSON object, so it must itself be
     * valid JSON text; issuer, content type and message type are added as JSON strings. A missing
     * key becomes null, which then fails validate().
     */
    public static IxleraBanner fromJson(Map<String, String> ixleraData, Gson gson) {
        IxleraBanner ixleraBanner = null;
        // Any failure, including a null map, is printed and swallowed. If parsing succeeds but
        // validate() throws, the parsed but invalid banner is still returned. Null is returned
        // only when parsing itself fails.
        try {
            ixleraBanner = gson.fromJson("{\"content\": " + ixleraData.get("content")
                    + ", \"issuer\": " + gson.toJson(ixleraData.get(IxleraPushKeys.ISSUER.getKey()))
                    + ", \"content-type\": " + gson.toJson(ixleraData.get(IxleraPushKeys.CONTENT_TYPE.getKey()))
                    + ", \"message-type\": " + gson.toJson(ixleraData.get(IxleraPushKeys.MESSAGE_TYPE.getKey())) + "}", IxleraBanner.class);
            ixleraBanner.validate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ixleraBanner;
    }

    public TemplateBanner getTemplateBanner() {
        return templateBanner;
    }

    /**
     * All four conditions must hold. Only the issuer is compared against the Ixlera issuer key;
     * content and message types only need to be known.
     */
    public boolean isBannerValid() {
        return isIxleraIssuer() && getContentType() != ContentType.UNKNOWN && getMessageType() != MessageType.UNKNOWN && getTemplateBanner()!= null;
    }

    public boolean isIxleraIssuer() {
        return IxleraPushKeys.IXLERA_ISSUER.getKey().equals(issuer);
    }

    @Override
    public void validate() throws ValidationException {
        if(!isBannerValid()){
            throw new ValidationException("Banner is invalid");
        }

        // Reached only after isBannerValid(), so templateBanner is non-null here.
        templateBanner.validate();
    }
}
