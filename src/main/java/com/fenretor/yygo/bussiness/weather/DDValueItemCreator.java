/*
 * Creator for DDValueItem: createFromParcel calls DDValueItem's Parcel constructor, and newArray
 * allocates a DDValueItem array of the requested length.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

final class DDValueItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new DDValueItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new DDValueItem[size];
        }
    }
