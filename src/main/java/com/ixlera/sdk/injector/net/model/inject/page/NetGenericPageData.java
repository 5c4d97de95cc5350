/*
 * Carries one page exactly as the JSON describes it, with every part that any page type can use,
 * so it can be parsed before the page's type is known. The type stays a raw string, and getType
 * resolves it through PageType on each call. The object can move between Android components
 * through a Parcel, which writes and reads its fields in one fixed order.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.inject.model.Background;
import com.ixlera.sdk.injector.net.model.inject.model.Button;
import com.ixlera.sdk.injector.net.model.inject.model.CloseButton;
import com.ixlera.sdk.injector.net.model.inject.model.Image;
import com.ixlera.sdk.injector.net.model.inject.model.Text;

@SuppressWarnings("unused")
public class NetGenericPageData implements Parcelable {

    /**
     * Gson fills each field from the JSON key named in its annotation, and a key missing from the
     * JSON leaves the field at null or 0.
     */
    @SerializedName("index")
    private int index;

    @SerializedName("type")
    private String rawType;

    @SerializedName("image")
    private Image image;

    @SerializedName("header")
    private Text header;

    @SerializedName("description")
    private Text description;

    @SerializedName("background")
    private Background background;

    @SerializedName("button")
    private Button button;

    @SerializedName("close_button")
    private CloseButton closeButton;

    @SerializedName("action")
    private Action action;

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

    public Text getDescription() {
        return description;
    }

    public Text getHeader() {
        return header;
    }

    public Image getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public String getRawType() {
        return rawType;
    }

    /**
     * Parses rawType on every call rather than caching the result.
     */
    public PageType getType() {
        return PageType.getPageType(rawType);
    }

    // Parcelable
    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and NetGenericPageData(Parcel) reads them back in the
        // same order, so adding a field means changing both.
        dest.writeInt(this.index);
        dest.writeString(this.rawType);
        dest.writeSerializable(this.image);
        dest.writeSerializable(this.header);
        dest.writeSerializable(this.description);
        dest.writeSerializable(this.background);
        dest.writeSerializable(this.button);
        dest.writeSerializable(this.closeButton);
        dest.writeSerializable(this.action);
    }

    protected NetGenericPageData(Parcel in) {
        this.index = in.readInt();
        this.rawType = in.readString();
        this.image = (Image) in.readSerializable();
        this.header = (Text) in.readSerializable();
        this.description = (Text) in.readSerializable();
        this.background = (Background) in.readSerializable();
        this.button = (Button) in.readSerializable();
        this.closeButton = (CloseButton) in.readSerializable();
        this.action = (Action) in.readSerializable();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the object from a Parcel, and
     * newArray supports typed arrays.
     */
    public static final Creator<NetGenericPageData> CREATOR = new Creator<NetGenericPageData>() {
        @Override
        public NetGenericPageData createFromParcel(Parcel source) {
            return new NetGenericPageData(source);
        }

        @Override
        public NetGenericPageData[] newArray(int size) {
            return new NetGenericPageData[size];
        }
    };
}
