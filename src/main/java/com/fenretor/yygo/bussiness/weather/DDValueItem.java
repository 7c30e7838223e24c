/*
 * Parcelable holder of three strings for one slot: a time, a speed and a direction. Setters fill
 * it, and writeToParcel and the Parcel constructor carry the three strings in one fixed order, so
 * instances can pass between Android components.
 */
package com.fenretor.yygo.bussiness.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A time, or a wind speed and direction. There is no separate value field: getSpeed returns the
 * speed. All fields start as empty strings.
 */
public class DDValueItem implements Parcelable {

    private String time = "", speed = "", direction = "";

    public DDValueItem() {

    }

    /**
     * Reads time, speed then direction, the same order writeToParcel writes them, so both must
     * change together.
     */
    public DDValueItem(Parcel dest) {
        time = dest.readString();
        speed = dest.readString();
        direction = dest.readString();
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setSpeed(String speed) {
        this.speed = speed;
    }

    public final void setDirection(String direction) {
        this.direction = direction;
    }

    public final String getSpeed() {
        return speed;
    }

    /**
     * Android rebuilds objects from a Parcel through the public static field named CREATOR, so the
     * field must keep this name.
     */
    public static final Creator<DDValueItem> CREATOR = new DDValueItemCreator();

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(speed);
        dest.writeString(direction);
    }
}
