package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 风
 */
public class WindItem implements Parcelable {

    private String label = "";

    /**
     * The setters store the passed list itself, and getAvgList returns the live list.
     */
    private List<DDValueItem> speeds;

    private List<DDValueItem> directions;

    private List<DDValueItem> levels;

    public WindItem() {
        speeds = new ArrayList<>();
        directions = new ArrayList<>();
        levels = new ArrayList<>();
    }

    /**
     * Reads label, speeds, directions, then levels, the exact order writeToParcel writes. All
     * three lists must stay in that sequence.
     */
    public WindItem(Parcel dest) {
        label = dest.readString();

        speeds = new ArrayList<>();
        dest.readList(speeds, DDValueItem.class.getClassLoader());

        directions = new ArrayList<>();
        dest.readList(directions, DDValueItem.class.getClassLoader());

        levels = new ArrayList<>();
        dest.readList(levels, DDValueItem.class.getClassLoader());
    }

    public final List<DDValueItem> getAvgList() {
        return directions;
    }

    public final void setDate(String label) {
        this.label = label;
    }

    public final void setMaxList(List<DDValueItem> speeds) {
        this.speeds = speeds;
    }

    public final void setAvgList(List<DDValueItem> directions) {
        this.directions = directions;
    }

    public final void setMinList(List<DDValueItem> levels) {
        this.levels = levels;
    }

    public static final Creator<WindItem> CREATOR = new WindItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);

        dest.writeList(speeds);

        dest.writeList(directions);

        dest.writeList(levels);
    }
}
