/*
 * Abstract base for a parsed campaign page. It keeps the parts that every page has, validates them
 * together, picks the matching Fragment for the concrete subclass and flattens those shared parts
 * into a Parcel. Subclasses pass everything in through one of the two constructors, and the fields
 * cannot change after that.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.inject.model.Background;
import com.ixlera.sdk.injector.net.model.inject.model.Button;
import com.ixlera.sdk.injector.net.model.inject.model.CloseButton;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ColorAsBackgroundPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageAsBackgroundPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextAtopPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextBelowPage;
import com.ixlera.sdk.injector.ui.pages.ColorAsBackgroundFragment;
import com.ixlera.sdk.injector.ui.pages.ImageAsBackgroundFragment;
import com.ixlera.sdk.injector.ui.pages.ImageTextAtopFragment;
import com.ixlera.sdk.injector.ui.pages.ImageTextBelowFragment;

@SuppressWarnings("unused")
public abstract class BasePage implements Parcelable, Validable {

    private final int index;
    private final PageType pageType;
    private final Action action;
    private final Background background;
    private final Button button;
    private final CloseButton closeButton;

    public BasePage(PageType pageType, int index, Action action, Background background, Button button, CloseButton closeButton) {
        this.pageType = pageType;
        this.index = index;
        this.action = action;
        this.closeButton = closeButton;
        this.background = background;
        this.button = button;
    }

    public Action getAction() {
        return action;
    }

    public Background getBackground() {
        return background;
    }

    public Button getButton() {
        return button;
    }

    public CloseButton getCloseButton() {
        return closeButton;
    }

    /**
     * Dispatches on the runtime subclass to that page's Fragment factory. Any subclass not listed
     * here yields null, so callers must handle a null result.
     */
    public Fragment getFragment() {
        if (this instanceof ImageAsBackgroundPage) {
            return ImageAsBackgroundFragment.newInstance((ImageAsBackgroundPage) this);
        } else if (this instanceof ImageTextAtopPage) {
            return ImageTextAtopFragment.newInstance((ImageTextAtopPage) this);
        } else if (this instanceof ColorAsBackgroundPage) {
            return ColorAsBackgroundFragment.newInstance((ColorAsBackgroundPage) this);
        } else if (this instanceof ImageTextBelowPage) {
            return ImageTextBelowFragment.newInstance((ImageTextBelowPage) this);
        }
        return null;
    }

    public int getIndex() {
        return index;
    }

    public PageType getPageType() {
        return pageType;
    }

    @Override
    public void validate() throws ValidationException  {
        // Each part validates in this order, and the first ValidationException propagates, leaving
        // later parts unchecked. CloseButton's validate may also rewrite its alignment.
        action.validate();
        background.validate();
        button.validate();
        closeButton.validate();
    }

    // Parcelable
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order must match the read order in BasePage(Parcel) exactly, because Parcel
        // values carry no field names.
        out.writeInt(index);
        out.writeSerializable(action);
        out.writeSerializable(background);
        // The enum is stored by its ordinal, with -1 standing for null, and the reader maps it
        // back by position in PageType.values().
        out.writeInt(pageType == null ? -1 : pageType.ordinal());
        out.writeSerializable(button);
        out.writeSerializable(closeButton);
    }

    /**
     * Restores the shared fields in the same order that writeToParcel wrote them, and the
     * serializable parts come back as new objects deserialized from the parcel.
     */
    protected BasePage(Parcel in) {
        index = in.readInt();
        action = (Action) in.readSerializable();
        background = (Background) in.readSerializable();
        int tmpPageType = in.readInt();
        pageType = tmpPageType == -1 ? null : PageType.values()[tmpPageType];
        button = (Button) in.readSerializable();
        closeButton = (CloseButton) in.readSerializable();
    }

}
