package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for UltravioletItem: createFromParcel calls UltravioletItem's Parcel constructor, and
 * newArray returns an UltravioletItem array of the given size.
 */
final class UltravioletItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new UltravioletItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new UltravioletItem[size];
        }
    }
