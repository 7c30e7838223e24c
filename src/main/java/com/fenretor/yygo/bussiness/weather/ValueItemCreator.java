package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for ValueItem: it passes the Parcel to ValueItem's Parcel constructor and makes
 * ValueItem arrays of the requested length.
 */
final class ValueItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new ValueItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ValueItem[size];
        }
    }
