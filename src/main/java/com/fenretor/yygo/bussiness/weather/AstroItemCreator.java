/*
 * Creator for AstroItem: builds each item through its Parcel constructor, which reads the label
 * and then both lists, and makes sized arrays.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

final class AstroItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new AstroItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AstroItem[size];
        }
    }
