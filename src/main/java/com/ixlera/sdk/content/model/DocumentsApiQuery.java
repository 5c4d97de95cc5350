/*
 * Describes a document lookup: which kind of identifier is used, the value of that identifier, and
 * a version.
 */
package com.ixlera.sdk.content.model;

public class DocumentsApiQuery {

    public DocumentType type;
    public String typeValue;
    public String version;

    /**
     * What the type value identifies, with its path segment.
     */
    public enum DocumentType {
        SLUG("slug"),
        UUID("uuid"),
        SCHEMA("schema");

        /**
         * Lower-case path segment that differs from name() only in case; for example, SLUG gives
         * "slug".
         */
        private final String pathType;

        DocumentType(String pathType) {
            this.pathType = pathType;
        }

        public String getPathType() {
            return pathType;
        }
    }
}
