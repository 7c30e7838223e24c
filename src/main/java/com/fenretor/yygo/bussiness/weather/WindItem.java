/*
 * Holds a label and three DDValueItem lists for maximum, average and minimum values, and carries
 * them through an Android Parcel. Only avgList has a getter; the max and min lists are filled only
 * through their setters or when read from a parcel. The no-argument constructor starts each list
 * empty, so a fresh item writes three empty lists.
 */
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
    private List<DDValueItem> maxList;

    private List<DDValueItem> avgList;

    private List<DDValueItem> minList;

    public WindItem() {
        maxList = new ArrayList<>();
        avgList = new ArrayList<>();
        minList = new ArrayList<>();
    }

    /**
     * Reads label, maxList, avgList, then minList, the exact order writeToParcel writes. All
     * three lists must stay in that sequence.
     */
    public WindItem(Parcel dest) {
        label = dest.readString();

        maxList = new ArrayList<>();
        // DDValueItem's class loader lets readList rebuild the list elements, which it appends to
        // the new list.
        dest.readList(maxList, DDValueItem.class.getClassLoader());

        avgList = new ArrayList<>();
        dest.readList(avgList, DDValueItem.class.getClassLoader());

        minList = new ArrayList<>();
        dest.readList(minList, DDValueItem.class.getClassLoader());
    }

    public final List<DDValueItem> getAvgList() {
        return avgList;
    }

    /**
     * Despite its name, this sets label, the string written first to the parcel.
     */
    public final void setDate(String label) {
        this.label = label;
    }

    public final void setMaxList(List<DDValueItem> maxList) {
        this.maxList = maxList;
    }

    public final void setAvgList(List<DDValueItem> avgList) {
        this.avgList = avgList;
    }

    public final void setMinList(List<DDValueItem> minList) {
        this.minList = minList;
    }

    /**
     * Android finds this static field by name when unmarshalling, and WindItemCreator then calls
     * the Parcel constructor above.
     */
    public static final Creator<WindItem> CREATOR = new WindItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);

        dest.writeList(maxList);

        dest.writeList(avgList);

        dest.writeList(minList);
    }
}
