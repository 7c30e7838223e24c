/*
 * Parcelable cold-risk index entry; its three strings and their parcel order all come from
 * IndexItem, so this class adds only constructors and CREATOR.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;

/**
 * Cold-risk index for one day.
 */
public class ColdRiskItem extends IndexItem {

    public ColdRiskItem() {

    }

    public ColdRiskItem(Parcel dest) {
        super(dest);
    }

    public static final Creator<ColdRiskItem> CREATOR = new ColdRiskItemCreator();
}
