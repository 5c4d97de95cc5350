/*
 * Holds a banner's campaign, optional trigger, notification, auto-disappear settings and raw page
 * data, decoded from JSON by Gson and passed between Android components as a Parcelable. fromJson
 * parses and validates in one step. The parcel constructor and writeToParcel must keep the same
 * field order. getPage converts the raw page data into a PageItem through the inherited factory on
 * each call.
 */
package com.ixlera.sdk.injector.net.model.push.banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.PageItemFactory;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.net.model.inject.page.PageType;
import com.ixlera.sdk.injector.net.model.push.model.banner.AutoDisappear;
import com.ixlera.sdk.injector.net.model.push.notification.SimpleNotification;

public class TemplateBanner extends PageItemFactory implements Parcelable, Validable {
    @SerializedName("campaign")
    private Campaign campaign;

    @SerializedName("trigger")
    private String trigger;

    @SerializedName("notification")
    private SimpleNotification notification;

    @SerializedName("auto_disappear")
    private AutoDisappear autoDisappear;

    @SerializedName("page")
    private NetGenericPageData page;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * breaks unparcelling.
     */
    protected TemplateBanner(Parcel in) {
        campaign = (Campaign) in.readSerializable();
        trigger = in.readString();
        notification = (SimpleNotification) in.readSerializable();
        autoDisappear = (AutoDisappear) in.readSerializable();
        page = in.readParcelable(NetGenericPageData.class.getClassLoader());
    }

    public static final Creator<TemplateBanner> CREATOR = new Creator<TemplateBanner>() {
        @Override
        public TemplateBanner createFromParcel(Parcel in) {
            return new TemplateBanner(in);
        }

        @Override
        public TemplateBanner[] newArray(int size) {
            return new TemplateBanner[size];
        }
    };

    /**
     * Returns null if parsing fails. It still returns the parsed object when only validate()
     * throws, because the assignment happens before validation. All exceptions are printed and
     * swallowed.
     */
    public static TemplateBanner fromJson(String content, Gson gson) {
        TemplateBanner templateBanner = null;
        try {
            templateBanner = gson.fromJson(content, TemplateBanner.class);
            templateBanner.validate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateBanner;
    }

    public AutoDisappear getAutoDisappear() {
        return autoDisappear;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public SimpleNotification getNotification() {
        return notification;
    }

    /**
     * Builds a new PageItem on every call and returns null when the factory reports a
     * ValidationException.
     */
    public PageItem getPage() {
        PageItem pageItem = null;
        try {
            pageItem = createPageItem(page);
        } catch (ValidationException e) {
            e.printStackTrace();
        }
        return pageItem;
    }

    public String getTrigger() {
        return trigger;
    }

    /**
     * Only null means there is no trigger, so an empty string still counts as one.
     */
    public boolean hasTrigger() {
        return trigger != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeSerializable(campaign);
        parcel.writeString(trigger);
        parcel.writeSerializable(notification);
        parcel.writeSerializable(autoDisappear);
        parcel.writeParcelable(page, i);

    }

    @Override
    public void validate() throws ValidationException {
        // A missing page passes validation. Only a page whose type decoded as UNKNOWN is rejected,
        // and that type's API name is used in the exception.
        if(page != null && page.getType() == PageType.UNKNOWN){
            throw ValidationException.createInvalidValueException(PageType.UNKNOWN.getApiName());
        }
    }
}
