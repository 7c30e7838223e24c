// Stand-in for the AMap search SDK (AMap's servers can't be reached from here): a reverse geocode
// request; the radius and coordinate type are kept but do not change the answer.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
