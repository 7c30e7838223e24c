/*
 * Parcelable temperature entry; the date, max, min and avg strings and their parcel order come
 * from RangeItem.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;

/**
 * Daily temperature for one date ("yyyy-MM-dd").
 */
public class TempItem extends RangeItem {

    public TempItem() {

    }

    public TempItem(Parcel dest) {
        super(dest);
    }

    public static final Creator<TempItem> CREATOR = new TempItemCreator();
}
