package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for PrecipitaItem: passes the Parcel to PrecipitaItem's Parcel constructor, and newArray
 * allocates a PrecipitaItem array of the requested size.
 */
final class PrecipitaItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new PrecipitaItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PrecipitaItem[size];
        }
    }
