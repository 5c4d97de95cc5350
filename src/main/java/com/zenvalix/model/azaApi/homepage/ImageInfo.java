/*
 * Gson target for an image's pixel size, read from the width and height keys.
 */
package com.zenvalix.model.azaApi.homepage;

import com.google.gson.annotations.SerializedName;

public class ImageInfo {
    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;
}
