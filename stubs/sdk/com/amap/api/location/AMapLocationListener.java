// Stand-in for the AMap location SDK (not served here in the shape the code calls): told each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
