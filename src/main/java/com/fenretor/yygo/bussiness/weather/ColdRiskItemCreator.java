/*
 * Creator for ColdRiskItem, implemented without a type argument, so both methods return Object;
 * each item comes from the Parcel constructor.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

final class ColdRiskItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new ColdRiskItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ColdRiskItem[size];
        }
    }
