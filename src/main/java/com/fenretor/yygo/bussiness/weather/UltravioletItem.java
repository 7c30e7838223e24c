/*
 * Parcelable ultraviolet-advice entry; its three strings and parcel layout are inherited from
 * IndexItem, so it adds only constructors.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;

/**
 * Ultraviolet advice for one day.
 */
public class UltravioletItem extends IndexItem {

    public UltravioletItem() {

    }

    public UltravioletItem(Parcel dest) {
        super(dest);
    }

    public static final Creator<UltravioletItem> CREATOR = new UltravioletItemCreator();
}
