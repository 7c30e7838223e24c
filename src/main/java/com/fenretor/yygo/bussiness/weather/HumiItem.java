/*
 * Parcelable humidity entry whose date, max, min and avg fields and parcel layout all come from
 * RangeItem.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;

/**
 * Daily humidity for one date.
 */
public class HumiItem extends RangeItem {

    public HumiItem() {

    }

    public HumiItem(Parcel dest) {
        super(dest);
    }

    public static final Creator<HumiItem> CREATOR = new HumiItemCreator();
}
