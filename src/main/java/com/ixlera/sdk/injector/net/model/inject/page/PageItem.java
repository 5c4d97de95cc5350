/*
 * Wraps a BasePage subclass so that it can be written to a Parcel and rebuilt without the reader
 * knowing the concrete page class in advance.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class PageItem<T extends BasePage> implements Parcelable {

    private T item;

    public PageItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name goes first so the reader can load that class and use its ClassLoader to
        // find the page's CREATOR in readParcelable.
        dest.writeString(item.getClass().getName());
        dest.writeParcelable(item, 0);
    }

    protected PageItem(Parcel in) {
        String itemClass = in.readString();
        try {
            item = in.readParcelable(Class.forName(itemClass).getClassLoader());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Declared with the raw type, so the item type of a rebuilt PageItem is known only at runtime.
     */
    public static final Creator<PageItem> CREATOR = new Creator<PageItem>() {
        @Override
        public PageItem createFromParcel(Parcel source) {
            return new PageItem<>(source);
        }

        @Override
        public PageItem[] newArray(int size) {
            return new PageItem[size];
        }
    };
}
