/*
 * A walkthrough page with a colour background plus header and description text, built from the
 * generic page data and checked before it is handed out. Outside parceling the only way to build
 * one is from, which constructs and then validates, so a page that fails its checks is never
 * returned. Parceling writes the base fields first and then header and description, and the Parcel
 * constructor reads them back in that same order.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import android.os.Parcel;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.model.Text;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;

public class ColorAsBackgroundPage extends BasePage {

    private final Text header;
    private final Text description;

    private ColorAsBackgroundPage(NetGenericPageData data) {
        super(data.getType(), data.getIndex(), data.getAction(), data.getBackground(), data.getButton(), data.getCloseButton());
        header = data.getHeader();
        description = data.getDescription();
    }

    /**
     * Reads in the order writeToParcel writes; any change to one must be mirrored in the other.
     */
    private ColorAsBackgroundPage(Parcel in) {
        super(in);
        header = (Text) in.readSerializable();
        description = (Text) in.readSerializable();
    }

    public static ColorAsBackgroundPage from(NetGenericPageData data) throws ValidationException {
        ColorAsBackgroundPage page = new ColorAsBackgroundPage(data);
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

    public static final Creator<ColorAsBackgroundPage> CREATOR = new Creator<ColorAsBackgroundPage>() {
        @Override
        public ColorAsBackgroundPage createFromParcel(Parcel in) {
            return new ColorAsBackgroundPage(in);
        }

        @Override
        public ColorAsBackgroundPage[] newArray(int size) {
            return new ColorAsBackgroundPage[size];
        }
    };
}
