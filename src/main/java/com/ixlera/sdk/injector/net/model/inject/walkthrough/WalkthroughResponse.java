/*
 * Holds a walkthrough campaign as parsed by Gson: its id, looping and indicator flags, the
 * campaign and the raw page data. Raw pages stay untyped until getPages turns each into a PageItem
 * through the inherited createPageItem, so a bad page is dropped and logged rather than failing
 * the whole walkthrough. The object can be passed between components as a Parcelable, writing and
 * reading its fields in one fixed order.
 */
package com.ixlera.sdk.injector.net.model.inject.walkthrough;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.PageItemFactory;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;

import java.util.ArrayList;
import java.util.List;

public class WalkthroughResponse extends PageItemFactory implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("is_loop_enabled")
    private boolean loopEnabled;

    @SerializedName("are_indicators_visible")
    private boolean indicatorsVisible;

    @SerializedName("campaign")
    private Campaign campaign;

    @SerializedName("pages")
    private List<NetGenericPageData> pages;

    /**
     * Reads in the exact order writeToParcel writes: id, the two flags as bytes, campaign, pages.
     */
    protected WalkthroughResponse(Parcel in) {
        id = in.readString();
        // Booleans travel as one byte each; any non-zero byte reads as true.
        loopEnabled = in.readByte() != 0;
        indicatorsVisible = in.readByte() != 0;
        campaign = (Campaign) in.readSerializable();
        pages = in.createTypedArrayList(NetGenericPageData.CREATOR);
    }

    public static final Creator<WalkthroughResponse> CREATOR = new Creator<WalkthroughResponse>() {
        @Override
        public WalkthroughResponse createFromParcel(Parcel in) {
            return new WalkthroughResponse(in);
        }

        @Override
        public WalkthroughResponse[] newArray(int size) {
            return new WalkthroughResponse[size];
        }
    };

    public String getId() {
        return id;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public boolean isLoopEnabled() {
        return loopEnabled;
    }

    public boolean areIndicatorsVisible() {
        return indicatorsVisible;
    }

    /**
     * Builds a new list on each call; pages of an unknown type or that fail validation are left
     * out.
     */
    public List<PageItem> getPages() {
        List<PageItem> items = new ArrayList<>();
        // Null raw pages give an empty list rather than null.
        if (pages != null) {
            for (NetGenericPageData page : pages) {
                try {
                    PageItem item = createPageItem(page);
                    if (item != null) {
                        items.add(item);
                    }
                } catch (ValidationException e) {
                    // Only ValidationException is caught; the loop goes on with the next page.
                    SdkLogger.error("Invalid walkthrough page: " + e.getMessage());
                }
            }
        }
        return items;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeByte((byte) (loopEnabled ? 1 : 0));
        out.writeByte((byte) (indicatorsVisible ? 1 : 0));
        out.writeSerializable(campaign);
        out.writeTypedList(pages);
    }
}
