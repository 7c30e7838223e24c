/*
 * Holds minute-level precipitation data: updateTime, inherited from BaseFilterResult, plus time,
 * description2 and a list of strings, all carried through a Parcel. The default constructor sets
 * every field to an empty string or an empty list. writeToParcel writes updateTime, time,
 * description2 and then the list, the order the Parcel constructor reads them back.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenretor.yygo.bussiness.weather.recognize.BaseFilterResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 分钟级降水
 */
public class MinuteItem extends BaseFilterResult implements Parcelable {

    private String time;

    private String description2;

    private List<String> values;

    public MinuteItem() {
        updateTime = "";
        time = "";
        description2 = "";
        values = new ArrayList<>();
    }

    public MinuteItem(Parcel dest) {
        updateTime = dest.readString();
        time = dest.readString();
        description2 = dest.readString();

        values = new ArrayList<>();
        dest.readList(values, String.class.getClassLoader());
    }

    public static final Creator<MinuteItem> CREATOR = new MinuteItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(updateTime);
        dest.writeString(time);
        dest.writeString(description2);

        dest.writeList(values);
    }
}
