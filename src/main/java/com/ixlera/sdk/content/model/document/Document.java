package com.ixlera.sdk.content.model.document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A document fetched from the content API.
 */
public class Document {

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("schema")
    private String schema;

    /**
     * Free-form JSON content. Its structure is not typed here, so callers must cast.
     */
    @Expose
    @SerializedName("content")
    private Object content;

    /**
     * Gets content.
     *
     * @return the content
     */
    public Object getContent() {
        return content;
    }

    /**
     * Gets schema.
     *
     * @return the schema
     */
    public String getSchema() {
        return schema;
    }

    /**
     * Gets slug.
     *
     * @return the slug
     */
    public String getSlug() {
        return slug;
    }

    /**
     * Gets uuid.
     *
     * @return the uuid
     */
    public String getUuid() {
        return uuid;
    }
}
