/*
 * Holds a label and two lists of DDValueItem, one for sunrise and one for sunset, and carries them
 * through an Android Parcel. The no-argument constructor starts both lists empty. The setters keep
 * the caller's list objects, and the getters return the live lists.
 */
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

    private List<DDValueItem> sunriseItems;

    private List<DDValueItem> sunsetItems;

    public AstroItem() {
        sunriseItems = new ArrayList<>();
        sunsetItems = new ArrayList<>();
    }

    /**
     * Reads in the same order as writeToParcel: label, sunrise list, sunset list. Changing one
     * order breaks the other.
     */
    public AstroItem(Parcel dest) {
        label = dest.readString();

        sunriseItems = new ArrayList<>();
        // DDValueItem's class loader lets readList rebuild the elements, which it adds to the list
        // created just above.
        dest.readList(sunriseItems, DDValueItem.class.getClassLoader());

        sunsetItems = new ArrayList<>();
        dest.readList(sunsetItems, DDValueItem.class.getClassLoader());
    }

    public final List<DDValueItem> getSunriseItems() {
        return sunriseItems;
    }

    /**
     * Despite its name, this sets label, the first string written to the parcel.
     */
    public final void setDate(String label) {
        this.label = label;
    }

    public final void setSunriseList(List<DDValueItem> sunriseItems) {
        this.sunriseItems = sunriseItems;
    }

    public final List<DDValueItem> getSunsetItems() {
        return sunsetItems;
    }

    public final void setSunsetList(List<DDValueItem> sunsetItems) {
        this.sunsetItems = sunsetItems;
    }

    /**
     * Android finds this static field by name when unmarshalling, and the creator calls the Parcel
     * constructor above.
     */
    public static final Creator<AstroItem> CREATOR = new AstroItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);

        dest.writeList(sunriseItems);

        dest.writeList(sunsetItems);
    }
}
