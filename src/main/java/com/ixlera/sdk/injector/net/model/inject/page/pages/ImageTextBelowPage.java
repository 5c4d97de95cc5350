/*
 * A walkthrough page carrying an image along with a header and a description, created from the
 * generic page data. Its structure matches ImageTextAtopPage field for field; only the class, and
 * so the Parcelable creator used, differs. from validates right after construction and throws
 * ValidationException instead of returning a page that fails.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import android.os.Parcel;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.model.Text;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;

public class ImageTextBelowPage extends ImageBasePage {

    private final Text header;
    private final Text description;

    private ImageTextBelowPage(NetGenericPageData data) {
        super(data.getType(), data.getIndex(), data.getAction(), data.getBackground(), data.getButton(), data.getCloseButton(), data.getImage());
        header = data.getHeader();
        description = data.getDescription();
    }

    /**
     * Reads base fields and image through ImageBasePage, then header and description, matching the
     * order writeToParcel uses.
     */
    private ImageTextBelowPage(Parcel in) {
        super(in);
        header = (Text) in.readSerializable();
        description = (Text) in.readSerializable();
    }

    public static ImageTextBelowPage from(NetGenericPageData data) throws ValidationException {
        ImageTextBelowPage page = new ImageTextBelowPage(data);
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
        // Base and image checks come first; a failure there stops before the text is checked.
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

    public static final Creator<ImageTextBelowPage> CREATOR = new Creator<ImageTextBelowPage>() {
        @Override
        public ImageTextBelowPage createFromParcel(Parcel in) {
            return new ImageTextBelowPage(in);
        }

        @Override
        public ImageTextBelowPage[] newArray(int size) {
            return new ImageTextBelowPage[size];
        }
    };
}
