package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for DValueItem: it rebuilds each item through the Parcel constructor, which reads name
 * then value, and makes sized arrays.
 */
final class DValueItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new DValueItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new DValueItem[size];
        }
    }
