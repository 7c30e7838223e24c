/*
 * Holds an icon, a description and a date string, all empty by default. writeToParcel writes the
 * icon and then the description, and the Parcel constructor reads those two back in the same
 * order. The date is set only through setDate.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

public class SkyItem implements Parcelable {

    private String icon = "", description = "", date = "";

    public SkyItem() {

    }

    public SkyItem(Parcel dest) {
        icon = dest.readString();
        description = dest.readString();
    }

    public final String getDescription() {
        return description;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public static final Creator<SkyItem> CREATOR = new SkyItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(description);
    }
}
