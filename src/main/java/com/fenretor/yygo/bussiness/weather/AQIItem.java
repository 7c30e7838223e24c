/*
 * Adds no fields to RangeItem; the Parcel constructor and CREATOR let it be read back from a
 * Parcel as this type.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;

/**
 * Daily AQI for one date.
 */
public class AQIItem extends RangeItem {

    public AQIItem() {

    }

    public AQIItem(Parcel dest) {
        super(dest);
    }

    public static final Creator<AQIItem> CREATOR = new AQIItemCreator();
}
