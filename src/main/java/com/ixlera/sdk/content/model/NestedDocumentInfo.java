/*
 * Immutable reference to a nested document: a label plus the document's uuid, slug and schema,
 * under the SerializedName keys.
 */
package com.ixlera.sdk.content.model;

import com.google.gson.annotations.SerializedName;

public class NestedDocumentInfo {

    @SerializedName("label")
    private final String label;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("slug")
    private final String slug;

    @SerializedName("schema")
    private final String schema;

    public NestedDocumentInfo(String label, String uuid, String slug, String schema) {
        this.label = label;
        this.uuid = uuid;
        this.slug = slug;
        this.schema = schema;
    }
}
