/*
 * Shared base for the per-date measurements: four strings set by callers, read back through
 * getters and parcelled in one fixed order. Subclasses only supply constructors and a CREATOR, so
 * changing the order here changes the format for all of them.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A daily value for one date: max, min and avg. All fields start as empty strings.
 */
public abstract class RangeItem implements Parcelable {

    private String date = "", max = "", min = "", avg = "";

    RangeItem() {

    }

    /**
     * Reads date, max, min then avg, the same order writeToParcel writes them, so both must change
     * together.
     */
    RangeItem(Parcel dest) {
        date = dest.readString();
        max = dest.readString();
        min = dest.readString();
        avg = dest.readString();
    }

    public final String getDate() {
        return date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getMax() {
        return max;
    }

    public final void setMax(String max) {
        this.max = max;
    }

    public final String getMin() {
        return min;
    }

    public final void setMin(String min) {
        this.min = min;
    }

    public final void setAvg(String avg) {
        this.avg = avg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are kept as strings, so callers that need numbers must parse getMax and getMin
        // themselves, and an empty string means the value was never set.
        dest.writeString(date);
        dest.writeString(max);
        dest.writeString(min);
        dest.writeString(avg);
    }
}
