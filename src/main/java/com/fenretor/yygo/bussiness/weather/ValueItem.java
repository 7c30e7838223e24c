/*
 * Parcelable entry for one hourly point. Setters fill datetime and value, and for wind entries
 * also speed and direction, while getters expose only datetime and value. All four strings go into
 * a Parcel in one fixed order.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One hourly entry: datetime and value, plus speed and direction for wind entries. All fields start
 * as empty strings.
 */
public class ValueItem implements Parcelable {

    private String datetime = "", value = "", speed = "", direction = "";

    public ValueItem() {

    }

    /**
     * Reads datetime, value, speed then direction, the same order writeToParcel writes them, so
     * both must change together.
     */
    public ValueItem(Parcel dest) {
        datetime = dest.readString();
        value = dest.readString();
        speed = dest.readString();
        direction = dest.readString();
    }

    public final String getDatetime() {
        return datetime;
    }

    public final void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setSpeed(String speed) {
        this.speed = speed;
    }

    public final void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a ValueItem from
     * a Parcel.
     */
    public static final Creator<ValueItem> CREATOR = new ValueItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Entries that are not wind still write speed and direction, as empty strings unless set,
        // so every entry has the same four-string layout.
        dest.writeString(datetime);
        dest.writeString(value);
        dest.writeString(speed);
        dest.writeString(direction);
    }
}
