// Stand-in for the AMap search SDK (AMap's servers can't be reached from here): one walking path.
package com.amap.api.services.route;

import java.util.List;

public class WalkPath {
    private final float distance;
    private final List<WalkStep> steps;

    WalkPath(float distance, List<WalkStep> steps) {
        this.distance = distance;
        this.steps = steps;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
