/*
 * Receives each location fix from the AMap client and copies the coordinates and the fix object
 * onto the shared LocationManager. It then hands a PositionEntity carrying the same data to the
 * manager's PositionCallback. Fixes with a nonzero error code are dropped entirely. Address
 * details are read only from fixes whose provider is "lbs", so GPS fixes reach the callback with
 * coordinates alone and leave the manager's earlier address fields unchanged.
 */
package com.fenretor.yygo.chargermap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.fenretor.yygo.bean.PositionEntity;

final class LocationChangeListener implements AMapLocationListener {

    private LocationManager manager;

    LocationChangeListener(LocationManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onLocationChanged(AMapLocation location) {
        if ((location != null)
                && (location.getErrorCode() == 0)) {
            manager.latitude = location.getLatitude();
            manager.longitude = location.getLongitude();
            manager.location = location;
            PositionEntity entity = new PositionEntity();
            entity.setmLatitude(manager.latitude);
            entity.setmLongitude(manager.longitude);
            entity.setMlocation(manager.location);
            if ((!"gps".equals(location.getProvider()))
                    && ("lbs".equals(location.getProvider()))) {
                manager.address = location.getAddress();
                manager.district = location.getDistrict();
                manager.street = location.getStreet();
                manager.streetNum = location.getStreetNum();
                manager.province = location.getProvince();
                // The detail text is plain concatenation: district "A", street "B" and number "3"
                // give "AB3".
                manager.detailLocation = (this.manager.district
                        + manager.street + manager.streetNum);
                entity.setMyLocation(manager.address);
                entity.setmDetailLocation(this.manager.detailLocation);
                // take the text between the first and last "市" as the city
                if (com.jeremyfeinstein.slidingmenu.lib.CommonUtils.countOccurrences(manager.address, "市") == 2) {
                    manager.city = (manager.address.substring(manager.address.indexOf("市") + 1,
                            manager.address.lastIndexOf("市")));
                } else {
                    manager.city = location
                            .getCity();
                }
                entity.setmCity(manager.city);
            }
            // A fix can come before the map screen has set its callback.
            if (manager.callback != null) {
                manager.callback.onPositionLoaded(entity);
            }
        }
    }
}
