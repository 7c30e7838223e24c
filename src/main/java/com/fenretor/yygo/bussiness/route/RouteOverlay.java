/*
 * Builds the list of map points once in the constructor and touches the map only through addToMap,
 * removeFromMap and zoomToSpan. The line and the two markers made by addToMap are kept so that
 * removeFromMap can take them off again.
 */
package com.fenretor.yygo.bussiness.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * A walking route on the map: one line through every step's points, with a start and an end
 * marker.
 */
public class RouteOverlay {

	/**
	 * Pixels left between the route's bounds and the map's edges when zoomToSpan moves the camera.
	 */
	private static final int ROUTE_PADDING = 100;

	private final AMap map;
	private final List<LatLng> points = new ArrayList<LatLng>();
	private final LatLng start;
	private final LatLng end;
	private Polyline line;
	private Marker startMarker;
	private Marker endMarker;

	public RouteOverlay(Context context, AMap map, WalkPath path, LatLonPoint start, LatLonPoint end) {
		this.map = map;
		this.start = toLatLng(start);
		this.end = toLatLng(end);
		// Start first, every step's points in order, end last, so the line also joins the given
		// endpoints to the path's first and last points.
		points.add(this.start);
		for (WalkStep step : path.getSteps()) {
			for (LatLonPoint point : step.getPolyline()) {
				points.add(toLatLng(point));
			}
		}
		points.add(this.end);
	}

	private static LatLng toLatLng(LatLonPoint point) {
		return new LatLng(point.getLatitude(), point.getLongitude());
	}

	public void addToMap() {
		line = map.addPolyline(new PolylineOptions().addAll(points).color(Color.rgb(46, 158, 79)).width(12f));
		startMarker = map.addMarker(new MarkerOptions().position(start).title("起点")
				.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
		endMarker = map.addMarker(new MarkerOptions().position(end).title("终点")
				.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
	}

	public void removeFromMap() {
		// line doubles as the on-map flag: it is null before addToMap and after removal, and the
		// markers are always added together with it.
		if (line != null) {
			line.remove();
			startMarker.remove();
			endMarker.remove();
			line = null;
		}
	}

	public void zoomToSpan() {
		LatLngBounds.Builder bounds = new LatLngBounds.Builder();
		// points always holds at least start and end, so the bounds are never empty.
		for (LatLng point : points) {
			bounds.include(point);
		}
		map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), ROUTE_PADDING));
	}
}
