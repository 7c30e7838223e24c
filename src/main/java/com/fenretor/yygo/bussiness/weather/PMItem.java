/*
 * Parcelable PM2.5 entry; the per-date fields and parcel layout are inherited from RangeItem.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;

/**
 * Daily PM2.5 for one date.
 */
public class PMItem extends RangeItem {

    public PMItem() {

    }

    public PMItem(Parcel dest) {
        super(dest);
    }

    public static final Creator<PMItem> CREATOR = new PMItemCreator();
}
