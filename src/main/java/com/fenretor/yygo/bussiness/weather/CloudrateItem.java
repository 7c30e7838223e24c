package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Daily cloud rate for one date: max, min and avg. All fields start as empty strings.
 */
public class CloudrateItem implements Parcelable {

    private String date = "", max = "", min = "", avg = "";

    public CloudrateItem() {

    }

    /**
     * Reads date, max, min then avg, the same order writeToParcel writes them, so both must change
     * together.
     */
    public CloudrateItem(Parcel dest) {
        date = dest.readString();
        max = dest.readString();
        min = dest.readString();
        avg = dest.readString();
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setMax(String max) {
        this.max = max;
    }

    public final void setMin(String min) {
        this.min = min;
    }

    public final void setAvg(String avg) {
        this.avg = avg;
    }

    public static final Creator<CloudrateItem> CREATOR = new CloudrateItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(max);
        dest.writeString(min);
        dest.writeString(avg);
    }
}
