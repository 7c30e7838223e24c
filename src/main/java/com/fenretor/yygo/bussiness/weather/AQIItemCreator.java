/*
 * Creator for AQIItem: createFromParcel hands the Parcel to AQIItem's Parcel constructor, and
 * newArray returns a sized AQIItem array.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

final class AQIItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new AQIItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AQIItem[size];
        }
    }
