/*
 * Animates a map marker between two positions: each run turns the time elapsed since startTime
 * into a fraction through the interpolator, moves the marker to the blended point and posts itself
 * again until the fraction reaches 1. startTime must come from SystemClock.uptimeMillis, the clock
 * read here.
 */
package com.fenretor.yygo.activity;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

final class MarkerMoveRunnable implements Runnable {

    private final long startTime;
    private final Interpolator interpolator;
    private final LatLng startPosition;
    private final LatLng endPosition;
    private final Marker marker;
    private final Handler handler;

    MarkerMoveRunnable(TravelActivity activity,long startTime,Interpolator interpolator,LatLng startPosition,LatLng endPosition,Marker marker,Handler handler){
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.marker = marker;
        this.handler = handler;
    }

    // Moves the marker step by step over 1.5 seconds, re-posting itself every 16 ms
    @Override
    public final void run() {
        float t = interpolator.getInterpolation((float) (SystemClock.uptimeMillis() - startTime)
                / 1500);
        // The weights are t on the start and 1 - t on the end, so t = 0 puts the marker at
        // endPosition and t = 1 at startPosition; a linear interpolator at 750 ms gives the
        // midpoint.
        double lng = t * startPosition.longitude + (1 - t)
                * endPosition.longitude;
        double lat = t * startPosition.latitude + (1 - t)
                * endPosition.latitude;
        marker.setPosition(new LatLng(lat, lng));
        if (t < 1.0) {
            handler.postDelayed(this, 16);
        }
    }
}
