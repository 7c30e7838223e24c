// Stand-in for the AMap search SDK (AMap's servers can't be reached from here): one step of a walking path.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep {
    private final String instruction, road;
    private final List<LatLonPoint> polyline;

    WalkStep(String instruction, String road, List<LatLonPoint> polyline) {
        this.instruction = instruction;
        this.road = road;
        this.polyline = polyline;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getRoad() {
        return road;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
