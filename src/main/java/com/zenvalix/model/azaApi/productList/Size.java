/*
 * One size option: an integer size, its display text, an availability count, an optional id, and a
 * local selection flag that callers toggle.
 */
package com.zenvalix.model.azaApi.productList;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Size implements Serializable {
    @SerializedName("size")
    private int size;
    @SerializedName("decoded_size")
    private String decodedSize;
    /**
     * No serialized name; starts false and changes through the constructor or setSelected.
     */
    private boolean isSelected = false;

    @SerializedName("available")
    private int available;

    @SerializedName("id")
    private Long id;

    /**
     * Parses size with Integer.parseInt, so a null or non-numeric string throws
     * NumberFormatException; available stays 0 and id null.
     */
    public Size(String size, String decodedSize, boolean isSelected) {
        this.size = Integer.parseInt(size);
        this.decodedSize = decodedSize;
        this.isSelected = isSelected;
    }

    public int getSize() {
        return size;
    }


    public String getDecodedSize() {
        return decodedSize;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
