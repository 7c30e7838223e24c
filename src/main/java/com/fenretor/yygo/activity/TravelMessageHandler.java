/*
 * Acts on messages posted to the TravelActivity by their what code, reading any payload from a
 * Bundle in msg.obj. Depending on the code it restarts location, sets the two header texts, or
 * moves the map to given coordinates at zoom 14. Codes not listed fall to default and are ignored.
 */
package com.fenretor.yygo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.fenretor.yygo.chargermap.LocationManager;

final class TravelMessageHandler extends Handler {

	private TravelActivity activity;

	TravelMessageHandler(TravelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The cast runs before the switch, so any message whose obj is not a Bundle or null throws
		// here, even for 401 and 415, which never read it.
		Bundle data = (Bundle) msg.obj;
		switch (msg.what) {
		default:
			break;
		case 401:
			activity.recenterOnFix = true;
			LocationManager.getInstance().restartLocation();
			activity.locationEnabled = false;
			Log.d("appdev", "网络更新重新定位");
			break;
		case 405:

			String district = data.getString("geo_citydistrict");
			String city = data.getString("geo_city");
			activity.navigateText.setText(city);
			activity.cameraText.setText(district);
			break;
		case 408: {
			String pinloc = data.getString("pinloc");
			String pincity = data.getString("pincity");
			double lat = data.getDouble("pinlat");
			double lng = data.getDouble("pinlng");
			// Bundle.getDouble returns 0.0 for a missing key, so the coordinates are always read;
			// this null check on both strings is the only thing that keeps the map from moving to
			// 0,0.
			if (pinloc != null && pincity != null) {
				LatLng pinLatLng = new LatLng(lat, lng);
				activity.moveMapTo(pinLatLng, 14, true);
			}
			break;
		}

		case 409:
			// Unlike 408 there is no presence check here, so missing keys read as 0.0.
			double lat = data.getDouble("ctiychange_lat");
			double lng = data.getDouble("ctiychange_lng");
			LatLng newLatLng = new LatLng(lat, lng);
			activity.moveMapTo(newLatLng, 14, true);

			break;

		case 415:
			activity.cameraText.setText("");
			break;

		}

	}
}
