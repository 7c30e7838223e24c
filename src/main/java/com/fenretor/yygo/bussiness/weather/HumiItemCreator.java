package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for HumiItem, implemented without a type argument: it builds items with HumiItem's
 * Parcel constructor and sized HumiItem arrays.
 */
final class HumiItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new HumiItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new HumiItem[size];
        }
    }
