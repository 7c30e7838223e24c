// Stand-in for the AMap search SDK (AMap's servers can't be reached from here): answers a reverse
// geocode with the address of the nearest place in the location stand-in's table, on the main
// looper, with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.Places;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        if (target == null) {
            return;
        }
        // Any point, however far from every table place, still gets the nearest one's address,
        // whereas AMap answers for the point itself.
        Places.Place place = Places.nearest(query.getPoint().getLatitude(), query.getPoint().getLongitude());
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(place));
        handler.post(new Runnable() {
            public void run() {
                target.onRegeocodeSearched(result, 1000);
            }
        });
    }
}
