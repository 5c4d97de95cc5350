/*
 * Turns generic page data from the network into a typed PageItem chosen by page type. Each page
 * class's from method does the validation.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ColorAsBackgroundPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageAsBackgroundPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextAtopPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextBelowPage;

public abstract class PageItemFactory {

    /**
     * Returns null for unknown types after logging the raw type; a ValidationException thrown by
     * any from call passes up to the caller.
     */
    protected PageItem createPageItem(NetGenericPageData genericPageData) throws ValidationException {

        // Each case builds the matching page model and wraps it; a page type without its own case
        // falls to the default.
        switch (genericPageData.getType()) {
            case IMAGE_TEXT_ATOP: {
                ImageTextAtopPage model = ImageTextAtopPage.from(genericPageData);
                return new PageItem<>(model);
            }
            case COLOR_AS_BACKGROUND: {
                ColorAsBackgroundPage model = ColorAsBackgroundPage.from(genericPageData);
                return new PageItem<>(model);
            }
            case IMAGE_AS_BACKGROUND: {
                ImageAsBackgroundPage model = ImageAsBackgroundPage.from(genericPageData);
                return new PageItem<>(model);
            }
            case IMAGE_TEXT_BELOW: {
                ImageTextBelowPage model = ImageTextBelowPage.from(genericPageData);
                return new PageItem<>(model);
            }
            default: {
                SdkLogger.error("Unknown page type: " + genericPageData.getRawType());
                return null;
            }
        }
    }
}
