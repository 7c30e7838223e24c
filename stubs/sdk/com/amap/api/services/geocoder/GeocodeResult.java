// Stand-in for the AMap search SDK (AMap's servers can't be reached from here): a forward geocode
// answer, named by the listener; the stand-in never makes one.
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> addresses = new ArrayList<GeocodeAddress>();

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
