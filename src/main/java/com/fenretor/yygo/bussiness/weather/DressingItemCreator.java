package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for DressingItem: createFromParcel passes the Parcel to DressingItem's Parcel
 * constructor, and newArray returns a DressingItem array of that size.
 */
final class DressingItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new DressingItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new DressingItem[size];
        }
    }
