package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for SkyItem: it rebuilds each item through its Parcel constructor, which reads icon then
 * description, and makes sized SkyItem arrays.
 */
final class SkyItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new SkyItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SkyItem[size];
        }
    }
