/*
 * Gson-mapped data holder for one screen view entry. Each field is filled from the JSON key of the
 * same name and read back only through getters, since the class has no setters and no constructor
 * logic.
 */
package com.ixlera.sdk.content.model.screenview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenView {

    @SerializedName("hash")
    @Expose
    private String hash;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Boxed, so it stays null when the JSON has no priority key instead of defaulting to zero.
     */
    @SerializedName("priority")
    @Expose
    private Integer priority;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    @SerializedName("audience")
    @Expose
    private Audience audience;

    /**
     * Typed as Object, so Gson fills it with its generic tree values (maps, lists, strings,
     * numbers) and callers must cast whatever shape the JSON held.
     */
    @SerializedName("data")
    @Expose
    private Object data;

    @SerializedName("path")
    @Expose
    private String path;



    public Audience getAudience() {
        return audience;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getData() {
        return data;
    }

    public String getHash() {
        return hash;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

}
