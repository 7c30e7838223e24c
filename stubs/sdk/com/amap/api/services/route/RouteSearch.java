// Stand-in for the AMap search SDK (AMap's servers can't be reached from here): plans a walk as an
// L-shaped path, first north or south to the target's latitude, then east or west to the target,
// and answers on the main looper with code 1000 (1901 when a point is missing).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.Places;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final OnRouteSearchListener target = listener;
        if (target == null) {
            return;
        }
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        final WalkRouteResult result = from == null || to == null ? null : walk(from, to);
        handler.post(new Runnable() {
            public void run() {
                target.onWalkRouteSearched(result, result == null ? 1901 : 1000);
            }
        });
    }

    private static WalkRouteResult walk(LatLonPoint from, LatLonPoint to) {
        LatLonPoint corner = new LatLonPoint(to.getLatitude(), from.getLongitude());
        List<WalkStep> steps = new ArrayList<WalkStep>();
        float total = 0;
        total += addStep(steps, from, corner, to.getLatitude() >= from.getLatitude() ? "北" : "南");
        total += addStep(steps, corner, to, to.getLongitude() >= from.getLongitude() ? "东" : "西");
        if (steps.isEmpty()) {
            List<LatLonPoint> line = new ArrayList<LatLonPoint>();
            line.add(from);
            line.add(to);
            steps.add(new WalkStep("到达目的地", road(to), line));
        }
        WalkPath path = new WalkPath(total, steps);
        return new WalkRouteResult(Collections.singletonList(path), from, to);
    }

    /** Adds a straight step with a point every 100 m or less, unless it is under a metre; returns its length. */
    private static float addStep(List<WalkStep> steps, LatLonPoint a, LatLonPoint b, String direction) {
        double length = metres(a, b);
        if (length < 1) {
            return 0;
        }
        int parts = (int) Math.ceil(length / 100);
        List<LatLonPoint> line = new ArrayList<LatLonPoint>();
        for (int i = 0; i <= parts; i++) {
            double f = (double) i / parts;
            line.add(new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                    a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f));
        }
        float sum = 0;
        for (int i = 1; i < line.size(); i++) {
            sum += metres(line.get(i - 1), line.get(i));
        }
        steps.add(new WalkStep("向" + direction + "步行" + Math.round(sum) + "米", road(b), line));
        return sum;
    }

    private static String road(LatLonPoint p) {
        // A step's road is the street of the table place nearest its end point, which may be far
        // away, whereas AMap names the road actually walked.
        return Places.nearest(p.getLatitude(), p.getLongitude()).street;
    }

    /** Haversine distance in metres. */
    private static double metres(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
