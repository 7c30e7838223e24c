/*
 * Parcelable precipitation entry; all four per-date strings and their parcel order come from
 * RangeItem.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;

/**
 * Daily precipitation for one date.
 */
public class PrecipitaItem extends RangeItem {

    public PrecipitaItem() {

    }

    public PrecipitaItem(Parcel dest) {
        super(dest);
    }

    public static final Creator<PrecipitaItem> CREATOR = new PrecipitaItemCreator();
}
