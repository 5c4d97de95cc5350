/*
 * Deserialized document record with uuid, slug, schema and content, read only through getters.
 */
package com.ixlera.sdk.content.model;

import com.google.gson.annotations.SerializedName;

public class DocumentInfo {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("slug")
    private String slug;

    @SerializedName("schema")
    private String schema;

    /**
     * Typed as Object, so Gson turns the JSON content into maps, lists, strings, doubles or
     * booleans.
     */
    @SerializedName("content")
    private Object content;

    public Object getContent() {
        return content;
    }

    public String getSlug() {
        return slug;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSchema() {
        return schema;
    }
}
