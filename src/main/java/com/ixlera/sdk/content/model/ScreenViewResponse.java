package com.ixlera.sdk.content.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class responsible for storing data for a single screen_name.
 */
public class ScreenViewResponse {

    @Expose
    @SerializedName("audience")
    private Audience audience;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    /**
     * Free-form JSON. With default Gson, a JSON object arrives as a map, an array as a list, and a
     * number as a Double.
     */
    @Expose
    @SerializedName("data")
    private Object data;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("hash")
    private String hash;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("parentVersion")
    private String parentVersion;
    @Expose
    @SerializedName("path")
    private String path;
    /**
     * Boxed Integer, so it is null when "priority" is missing from the response. It is passed to
     * the tracker as is.
     */
    @Expose
    @SerializedName("priority")
    private Integer priority;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    @Expose
    @SerializedName("version")
    private String version;

    /**
     * Gets audience.
     *
     * @return the audience
     */
    public Audience getAudience() {
        return audience;
    }

    /**
     * Gets created at.
     *
     * @return the created at
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Gets data.
     *
     * @return the data
     */
    public Object getData() {
        return data;
    }

    /**
     * Gets hash.
     *
     * @return the hash
     */
    public String getHash() {
        return hash;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets parent version.
     *
     * @return the parent version
     */
    public String getParentVersion() {
        return parentVersion;
    }

    /**
     * Gets path.
     *
     * @return the path
     */
    public String getPath() {
        return path;
    }

    /**
     * Gets priority.
     *
     * @return the priority
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * Gets updated at.
     *
     * @return the updated at
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Gets version.
     *
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets audience.
     *
     * @param audience the audience
     */
    public void setAudience(Audience audience) {
        this.audience = audience;
    }

    /**
     * Sets created at.
     *
     * @param createdAt the created at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Sets data.
     *
     * @param data the data
     */
    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Sets hash.
     *
     * @param hash the hash
     */
    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets parent version.
     *
     * @param parentVersion the parent version
     */
    public void setParentVersion(String parentVersion) {
        this.parentVersion = parentVersion;
    }

    /**
     * Sets path.
     *
     * @param path the path
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Sets priority.
     *
     * @param priority the priority
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * Sets updated at.
     *
     * @param updatedAt the updated at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Sets version.
     *
     * @param version the version
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
