/*
 * Keeps one process-wide AMap location client running in continuous high-accuracy mode. It stores
 * the latest fix, written by LocationChangeListener, for other screens to read through its
 * getters. getInstance(Context) must be the first call, because it builds the manager, and the
 * constructor configures and starts the client at once. Screens register a PositionCallback with
 * setCallback to hear of each fix. Until the first fix arrives, the coordinates read 0.0 and the
 * address strings read null.
 */
package com.fenretor.yygo.chargermap;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fenretor.yygo.callback.PositionCallback;

public final class LocationManager {

    public static LocationManager instance;
    private Context context;
    public static AMapLocationClient client = null;
    AMapLocation location;
    double latitude;
    double longitude;
    public String city = null;
    public String address = null;
    String district;
    String detailLocation;
    String street;
    String streetNum;
    public String province;
    private AMapLocationClientOption locationOption = null;
    private boolean started = false;
    private AMapLocationListener locationListener = new LocationChangeListener(
            this);
    PositionCallback callback;

    private LocationManager(Context context) {
        this.context = context;
        initLocation();
    }

    /**
     * Returns null until getInstance(Context) has run once.
     */
    public static LocationManager getInstance() {
        return instance;
    }

    /**
     * The first caller's context is kept for the life of the process; contexts passed on later
     * calls are ignored.
     */
    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManager(context);
        }
        return instance;
    }

    public final void setCallback(PositionCallback callback) {
        this.callback = callback;
    }

    /**
     * Turns on address lookup, active Wi-Fi scanning and mock locations, and asks for a fix every
     * 2000 ms. None of this takes effect until restartLocation passes the options to the client,
     * which is why that call comes last.
     */
    public final void initLocation() {
        client = new AMapLocationClient(this.context);
        this.locationOption = new AMapLocationClientOption();
        this.locationOption
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationListener(this.locationListener);
        this.locationOption.setNeedAddress(true);
        this.locationOption.setWifiActiveScan(true);
        this.locationOption.setMockEnable(true);
        this.locationOption.setInterval(2000L);
        restartLocation();
    }

    /**
     * Forces continuous mode before starting. If the client is null, initLocation rebuilds it and
     * calls back here, so the client is still started.
     */
    public final void restartLocation() {
        if (client != null) {
            Log.d("jdoe", new StringBuilder("isOnceLocation:")
                    .append(false).toString());
            this.locationOption.setOnceLocation(false);
            client.setLocationOption(this.locationOption);
            client.startLocation();
        } else {
            initLocation();
        }
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final String getCity() {
        return this.city;
    }

    public final AMapLocation getLocation() {
        return location;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getDetailLocation() {
        return this.detailLocation;
    }

    public final String getProvince() {
        return this.province;
    }
}
