/*
 * Holds a name and a value string, both empty by default, and parcels them as name then value. The
 * Parcel constructor reads them back in that same order.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

public class DValueItem implements Parcelable {

    private String name = "", value = "";

    public DValueItem() {

    }

    public DValueItem(Parcel dest) {
        name = dest.readString();
        value = dest.readString();
    }

    public static final Creator<DValueItem> CREATOR = new DValueItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
