package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for PMItem: createFromParcel hands the Parcel to PMItem's Parcel constructor, and
 * newArray returns a PMItem array of the given length.
 */
final class PMItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new PMItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PMItem[size];
        }
    }
