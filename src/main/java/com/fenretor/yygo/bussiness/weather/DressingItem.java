/*
 * Parcelable dressing-advice entry; its fields and parcel layout are inherited whole from
 * IndexItem, so this class adds only constructors.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;

/**
 * Dressing advice for one day.
 */
public class DressingItem extends IndexItem {

    public DressingItem() {

    }

    public DressingItem(Parcel dest) {
        super(dest);
    }

    public static final Creator<DressingItem> CREATOR = new DressingItemCreator();
}
