/*
 * Parcelable top-level weather result. Callers set tzshift, the server time and the location list
 * through setters, and the status string inherited from BaseFilterResult travels with them.
 * writeToParcel and the Parcel constructor share one order, with the list last.
 */
package com.fenretor.yygo.bussiness.weather.recognize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top level of the weather document: status (in BaseFilterResult), tzshift, server_time and the
 * location list.
 */
public class WeatherFilterResult extends BaseFilterResult implements Parcelable {

    private String tzshift = "", serverTime = "";

    /**
     * Starts as an empty list so the Parcel constructor can fill it in place. setLocationList
     * stores the caller's list itself, not a copy.
     */
    private List<String> locationList = new ArrayList<String>();

    public WeatherFilterResult() {
    }

    /**
     * Reads status, tzshift, serverTime then the location list, the order writeToParcel writes.
     */
    public WeatherFilterResult(Parcel in) {
        status = in.readString();
        tzshift = in.readString();
        serverTime = in.readString();
        // readList appends into the existing list, which is why the field must already be
        // initialised when this line runs.
        in.readList(locationList, String.class.getClassLoader());
    }

    public final void setTzshift(String tzshift) {
        this.tzshift = tzshift;
    }

    public final void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public final void setLocationList(List<String> locationList) {
        this.locationList = locationList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<WeatherFilterResult> CREATOR = new WeatherFilterResultCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(tzshift);
        dest.writeString(serverTime);
        // writeList tags each element with its type, which readList in the constructor decodes
        // back into Strings.
        dest.writeList(locationList);
    }
}
