/*
 * Walkthrough page layouts, each tied to the name the API uses; getPageType compares that name
 * exactly and returns UNKNOWN for anything unmatched.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

public enum PageType {
    UNKNOWN("unknown"),
    IMAGE_TEXT_ATOP("image_with_text_atop"),
    COLOR_AS_BACKGROUND("color_as_background"),
    IMAGE_AS_BACKGROUND("image_as_background"),
    IMAGE_TEXT_BELOW("image_with_text_below");

    private final String apiName;

    PageType(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

    /**
     * For example "image_as_background" gives IMAGE_AS_BACKGROUND, while the constant name
     * "IMAGE_AS_BACKGROUND" itself gives UNKNOWN.
     */
    public static PageType getPageType(String apiName) {
        for (PageType type : values()) {
            if (type.apiName.equals(apiName)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
