package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for TempItem, implemented without a type argument, so it returns Object; items come from
 * TempItem's Parcel constructor.
 */
final class TempItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new TempItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TempItem[size];
        }
    }
