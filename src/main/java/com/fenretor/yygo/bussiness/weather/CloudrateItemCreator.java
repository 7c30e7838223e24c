/*
 * Creator for CloudrateItem: passes the Parcel to CloudrateItem's Parcel constructor, and newArray
 * returns a CloudrateItem array of the given size.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

final class CloudrateItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new CloudrateItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new CloudrateItem[size];
        }
    }
