/*
 * Adds no fields to RangeItem; its own Parcel constructor and CREATOR let a Parcel rebuild it as a
 * CloudrateItem.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;

/**
 * Daily cloud rate for one date.
 */
public class CloudrateItem extends RangeItem {

    public CloudrateItem() {

    }

    public CloudrateItem(Parcel dest) {
        super(dest);
    }

    public static final Creator<CloudrateItem> CREATOR = new CloudrateItemCreator();
}
