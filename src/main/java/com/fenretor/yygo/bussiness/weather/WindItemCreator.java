/*
 * Creator for WindItem: it builds each item through the Parcel constructor, which reads the label
 * and then three lists, and makes sized arrays.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

final class WindItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new WindItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new WindItem[size];
        }
    }
