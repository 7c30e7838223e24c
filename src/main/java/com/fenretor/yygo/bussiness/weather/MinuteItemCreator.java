package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for MinuteItem: it builds each item through the Parcel constructor, which reads three
 * strings and then the value list, and makes sized arrays.
 */
final class MinuteItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new MinuteItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new MinuteItem[size];
        }
    }
