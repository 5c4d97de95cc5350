/*
 * Models an API token built either from given values or by decoding a JWT's payload claims. The
 * rlm and origin are kept as raw strings and mapped to enums only on read. Claims are read by
 * splitting the JWT on dots and Base64-URL-decoding the middle part into a JSON object.
 */
package com.ixlera.sdk.core.types.model;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class representing API token.
 */
public class Token {
    /**
     * Holds the full JWT string, which retrieveCustomIdFromJWT parses again later.
     */
    private String rawJwt;
    private long expirationUnixTime;
    private String rlm;
    private String origin;
    private String signKey;
    private String customId;

    /**
     * Enum representing the token's rlm claim.
     */
    public enum TokenRLM {
        ANONYMOUS("anonymous_client"), CLIENT("client");

        private final String rlmValue;

        TokenRLM(String rlmValue) {
            this.rlmValue = rlmValue;
        }

        public String getRlm() {
            return rlmValue;
        }

        /**
         * Returns null for a value matching no constant, including null.
         */
        public static TokenRLM getRlm(String rlmValue) {
            for (TokenRLM rlm : TokenRLM.values()) {
                if (rlm.getRlm().equals(rlmValue)) {
                    return rlm;
                }
            }
            return null;
        }

    }

    /**
     * Enum representing token creation source.
     */
    public enum TokenOrigin {
        IXLERA("IXLERA"),
        FACEBOOK("FACEBOOK"),
        OAUTH("OAUTH"),
        GOOGLE("GOOGLE"),
        SIMPLE_AUTH("SIMPLE_AUTH"),
        ANONYMOUS("ANONYMOUS"),
        UNKNOWN("UNKNOWN");


        private final String originValue;

        TokenOrigin(String originValue) {
            this.originValue = originValue;
        }

        public String getOrigin() {
            return originValue;
        }

        public static TokenOrigin getOrigin(String originValue) {
            for (TokenOrigin origin : TokenOrigin.values()) {
                if (origin.getOrigin().equals(originValue)) {
                    return origin;
                }
            }
            return null;
        }

    }

    /**
     * A null origin is stored as "UNKNOWN", and the sign key stays null on this path.
     */
    public static Token createToken(String jwt, long exp, String rlm, String originName, String customId) {
        Token token = new Token();
        token.rawJwt = jwt;
        token.expirationUnixTime = exp;
        token.rlm = rlm;
        token.origin = originName == null ? TokenOrigin.UNKNOWN.getOrigin() : originName;
        token.customId = customId;
        return token;
    }

    @Deprecated
    public static Token decodeFromJWT(String jwt, String apiKey) throws Exception {
        Token token = new Token();
        token.signKey = apiKey;
        token.rawJwt = jwt;
        // A missing exp or rlm claim throws JSONException out of this method, while a missing
        // origin falls back to UNKNOWN below.
        token.expirationUnixTime = parseJwtPayload(jwt).getInt("exp");
        token.rlm = parseJwtPayload(jwt).getString("rlm");
        try {
            token.origin = parseJwtPayload(jwt).getString("origin");
        } catch (JSONException e) {
            token.origin = TokenOrigin.UNKNOWN.getOrigin();
        }
        return token;
    }

    /**
     * Re-parses the stored JWT on each call and returns null if the customId claim is absent.
     */
    public String retrieveCustomIdFromJWT() {
        try {
            JSONObject jwtPayload = parseJwtPayload(rawJwt);
            return jwtPayload.getString("customId");
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONObject parseJwtPayload(String jwt) throws JSONException {
        // Expects at least three dot-separated parts, because fewer makes the index at split[2]
        // throw. Only the payload part feeds the result.
        String[] split = jwt.split("\\.");
        String signature = split[2];
        String header = new String(Base64.decode(split[0], Base64.URL_SAFE));
        String payload = new String(Base64.decode(split[1], Base64.URL_SAFE));
        return new JSONObject(payload);
    }

    public String getRawJwt() {
        return rawJwt;
    }

    public String getCustomId() {
        return customId;
    }

    /**
     * @return token expiration time
     */
    public long getExpirationUnixTime() {
        return expirationUnixTime;
    }

    /**
     * @return type of token creator
     */
    public TokenRLM getTokenRLM() {
        // May return null when the stored rlm matches neither constant.
        return TokenRLM.getRlm(rlm);
    }

    /**
     * @return source of the token
     */
    public TokenOrigin getOrigin() {
        // Returns null when the stored origin string, such as one passed to createToken, matches
        // no constant.
        return TokenOrigin.getOrigin(origin);
    }

    public String getSignKey() {
        return signKey;
    }
}
