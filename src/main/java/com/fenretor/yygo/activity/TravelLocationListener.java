/*
 * Handles each position fix for TravelActivity. It updates the activity's stored coordinates and
 * map centre. On the first fix only, it zooms the map and searches nearby shops.
 */
package com.fenretor.yygo.activity;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.fenretor.yygo.bean.PositionEntity;
import com.fenretor.yygo.callback.PositionCallback;

final class TravelLocationListener implements PositionCallback {
	private TravelActivity activity;
	TravelLocationListener(TravelActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onPositionLoaded(PositionEntity returnPosition) {
		// LatLng takes the latitude first and searchShops the longitude first.
		activity.positionLat = returnPosition.getmLatitude();
		activity.positionLng = returnPosition.getmLongitude();
		
		activity.centerLatLng = new LatLng(activity.positionLat, activity.positionLng);
		// A null currentLocation marks the first fix, so the camera zoom to level 15 and the shop
		// search happen once.
		if (activity.currentLocation == null) {
			activity.currentLocation = returnPosition.getMlocation();
			if (activity.locationListener != null) {
				activity.locationListener.onLocationChanged(activity.currentLocation);
			}
			
			activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(activity.centerLatLng, 15));
			activity.searchShops(activity.positionLng, activity.positionLat);
		}
		if (activity.resetReportedLat) {
			activity.reportedLat = activity.positionLat;
			activity.resetReportedLat = false;
		}

		activity.currentLocation = returnPosition.getMlocation();
		if (activity.locationListener != null && activity.currentLocation != null) {
			
			// Only latitude is compared, scaled so 5 means 0.00005 degrees; for example 30.00000
			// to 30.00006 gives 6, which is reported, while a longitude-only move is ignored.
			if (Math.abs((activity.positionLat - activity.reportedLat)*100000) > 5.0) {
				activity.locationListener.onLocationChanged(activity.currentLocation);
				activity.reportedLat = activity.positionLat;
				activity.resetReportedLat = true;
			}
			// A one-shot flag: the map is re-centred on the next fix, then the flag is cleared
			// until something sets it again.
			if (activity.recenterOnFix) {
				activity.moveMapTo(activity.centerLatLng, 15, false);
				activity.recenterOnFix = false;
			}
		}
	}
}
