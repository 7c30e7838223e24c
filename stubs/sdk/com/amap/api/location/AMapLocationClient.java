// Stand-in for the AMap location SDK (the positioning service is a device and a server that are
// not here). It takes its fixes from the platform's android.location.LocationManager (a run sets
// the position there), adds the address of the nearest place in its own table, and reports them
// to the listener on the main thread with provider "lbs", once or at the option's interval.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager platform;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation last;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            locate();
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
        platform = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        return last;
    }

    private void locate() {
        Location fix = null;
        for (String provider : platform.getAllProviders()) {
            Location known = platform.getLastKnownLocation(provider);
            if (known != null && (fix == null || known.getTime() > fix.getTime())) {
                fix = known;
            }
        }
        // When no provider has a fix, the listener is not called at all, whereas AMap still
        // reports a location with a non-zero error code. So every location handed out here has
        // error code 0.
        if (fix == null || listener == null) {
            return;
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        location.setTime(fix.getTime());
        if (option.needAddress) {
            location.setPlace(Places.nearest(fix.getLatitude(), fix.getLongitude()));
        }
        last = location;
        listener.onLocationChanged(location);
    }
}
