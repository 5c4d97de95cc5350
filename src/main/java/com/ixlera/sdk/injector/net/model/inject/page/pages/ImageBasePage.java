/*
 * Common base for walkthrough pages that show an image, adding that image to the fields BasePage
 * holds. Subclasses extend validate and writeToParcel by calling these first, so the image always
 * sits right after the base fields in a parcel and is checked before any subclass text.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import android.os.Parcel;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.inject.model.Background;
import com.ixlera.sdk.injector.net.model.inject.model.Button;
import com.ixlera.sdk.injector.net.model.inject.model.CloseButton;
import com.ixlera.sdk.injector.net.model.inject.model.Image;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;
import com.ixlera.sdk.injector.net.model.inject.page.PageType;

public abstract class ImageBasePage extends BasePage {

    private final Image image;

    protected ImageBasePage(PageType pageType, int index, Action action, Background background, Button button, CloseButton closeButton, Image image) {
        super(pageType, index, action, background, button, closeButton);
        this.image = image;
    }

    protected ImageBasePage(Parcel in) {
        super(in);
        // Read right after the base fields, mirroring writeToParcel.
        image = (Image) in.readSerializable();
    }

    public Image getImage() {
        return image;
    }

    @Override
    public void validate() throws ValidationException {
        super.validate();
        // The image's own validation runs only after the base checks pass.
        image.validate();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeSerializable(image);
    }
}
