/*
 * Shared base for the daily advice entries. It holds three strings and parcels them, and
 * subclasses add only constructors and a CREATOR. The constructors are package-private, so only
 * classes in this package can extend it.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A daily index with its advice: datetime, index and desc. All fields start as empty strings.
 */
public abstract class IndexItem implements Parcelable {

    private String datetime = "", index = "", desc = "";

    IndexItem() {

    }

    /**
     * Reads datetime, index then desc, the same order writeToParcel writes them, so both must
     * change together.
     */
    IndexItem(Parcel dest) {
        datetime = dest.readString();
        index = dest.readString();
        desc = dest.readString();
    }

    public final void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public final void setIndex(String index) {
        this.index = index;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getDescription() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format that every subclass's Parcel constructor relies on
        // through super(dest), so reordering here changes all of them at once.
        dest.writeString(datetime);
        dest.writeString(index);
        dest.writeString(desc);
    }
}
