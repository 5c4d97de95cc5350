/*
 * A walkthrough page whose only content beyond the shared page fields is its image. It adds no
 * fields, so validation and parceling come entirely from ImageBasePage; from constructs and
 * validates, throwing ValidationException instead of returning an invalid page.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import android.os.Parcel;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;

public class ImageAsBackgroundPage extends ImageBasePage {

    private ImageAsBackgroundPage(NetGenericPageData data) {
        super(data.getType(), data.getIndex(), data.getAction(), data.getBackground(), data.getButton(), data.getCloseButton(), data.getImage());
    }

    private ImageAsBackgroundPage(Parcel in) {
        super(in);
    }

    public static ImageAsBackgroundPage from(NetGenericPageData data) throws ValidationException {
        ImageAsBackgroundPage page = new ImageAsBackgroundPage(data);
        page.validate();
        return page;
    }

    /**
     * Parcelable creator that rebuilds the page through the Parcel constructor.
     */
    public static final Creator<ImageAsBackgroundPage> CREATOR = new Creator<ImageAsBackgroundPage>() {
        @Override
        public ImageAsBackgroundPage createFromParcel(Parcel in) {
            return new ImageAsBackgroundPage(in);
        }

        @Override
        public ImageAsBackgroundPage[] newArray(int size) {
            return new ImageAsBackgroundPage[size];
        }
    };
}
