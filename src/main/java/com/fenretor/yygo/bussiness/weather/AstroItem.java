package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 日月数据
 */
public class AstroItem implements Parcelable {

    private String label = "";

    /**
     * The setters keep the passed list itself, not a copy, and the getters return the live list.
     */
    private List<DDValueItem> sunItems;

    private List<DDValueItem> moonItems;

    public AstroItem() {
        sunItems = new ArrayList<>();
        moonItems = new ArrayList<>();
    }

    /**
     * Reads in the same order as writeToParcel: label, sun list, moon list. Changing one order
     * breaks the other.
     */
    public AstroItem(Parcel dest) {
        label = dest.readString();

        sunItems = new ArrayList<>();
        dest.readList(sunItems, DDValueItem.class.getClassLoader());

        moonItems = new ArrayList<>();
        dest.readList(moonItems, DDValueItem.class.getClassLoader());
    }

    public final List<DDValueItem> getSunriseItems() {
        return sunItems;
    }

    public final void setDate(String label) {
        this.label = label;
    }

    public final void setSunriseList(List<DDValueItem> sunItems) {
        this.sunItems = sunItems;
    }

    public final List<DDValueItem> getSunsetItems() {
        return moonItems;
    }

    public final void setSunsetList(List<DDValueItem> moonItems) {
        this.moonItems = moonItems;
    }

    public static final Creator<AstroItem> CREATOR = new AstroItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);

        dest.writeList(sunItems);

        dest.writeList(moonItems);
    }
}
