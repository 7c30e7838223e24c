/*
 * Rebuilds a WeatherFilterResult from a Parcel through its Parcel constructor and sizes typed
 * arrays of it for Android's unparceling code.
 */
package com.fenretor.yygo.bussiness.weather.recognize;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherFilterResultCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel in) {
        return new WeatherFilterResult(in);
    }

    public final Object[] newArray(int size) {
        return new WeatherFilterResult[size];
    }
}
