/*
 * A walkthrough page with an image plus header and description text, built from the generic page
 * data. from constructs and then validates, so callers only ever get a page whose base fields,
 * image, header and description have all passed their checks. In a parcel the order is base
 * fields, image, header, description; the Parcel constructor and writeToParcel must keep that
 * order in step.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import android.os.Parcel;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.model.Text;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;

public class ImageTextAtopPage extends ImageBasePage {

    private final Text header;
    private final Text description;

    private ImageTextAtopPage(NetGenericPageData data) {
        super(data.getType(), data.getIndex(), data.getAction(), data.getBackground(), data.getButton(), data.getCloseButton(), data.getImage());
        header = data.getHeader();
        description = data.getDescription();
    }

    private ImageTextAtopPage(Parcel in) {
        super(in);
        header = (Text) in.readSerializable();
        description = (Text) in.readSerializable();
    }

    public static ImageTextAtopPage from(NetGenericPageData data) throws ValidationException {
        ImageTextAtopPage page = new ImageTextAtopPage(data);
        page.validate();
        return page;
    }

    public Text getHeader() {
        return header;
    }

    public Text getDescription() {
        return description;
    }

    @Override
    public void validate() throws ValidationException {
        // Checks run base and image first, then header, then description; the first failure is the
        // exception thrown.
        super.validate();
        header.validate();
        description.validate();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeSerializable(header);
        out.writeSerializable(description);
    }

    public static final Creator<ImageTextAtopPage> CREATOR = new Creator<ImageTextAtopPage>() {
        @Override
        public ImageTextAtopPage createFromParcel(Parcel in) {
            return new ImageTextAtopPage(in);
        }

        @Override
        public ImageTextAtopPage[] newArray(int size) {
            return new ImageTextAtopPage[size];
        }
    };
}
