/*
 * Static configuration: fixed paths under the external storage root used by the avatar code, plus
 * getCities, which parses the bundled city list into SortModel objects.
 */
package com.fenretor.yygo.todo;

import android.os.Environment;

import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.bean.SortModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide constants: the WeChat app id and the folders on external storage.
 */
public final class AppConfig {

	public static final String wxAppId = "wx_app_id";

	private static final String relativeRoot = "/oneTravel";

	/**
	 * Resolved once when the class loads, so a storage root that changes later is not picked up.
	 */
	private static final String root = Environment.getExternalStorageDirectory().getPath() + relativeRoot;

	public static final String logDir = root + "/log";

	public static final String headIconDir = root + "/headIcon";

	public static final String userPhotoPath = headIconDir + "/userPhoto.jpg";

	/**
	 * Relative forms start below the storage root and leave out its path, e.g.
	 * /oneTravel/headIcon/userPhoto.jpg.
	 */
	public static final String userPhotoRelativePath = relativeRoot + "/headIcon/userPhoto.jpg";

	public static final String userPhotoCachePath = relativeRoot + "/headIcon/cache";

	private AppConfig() {
	}

	/**
	 * The cities of the city picker, from assets/cities.csv (name,latitude,longitude a line).
	 */
	public static List<SortModel> getCities() {
		List<SortModel> cities = new ArrayList<SortModel>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					TravelApplication.getInstance().getAssets().open("cities.csv"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// A line "name,lat,lng" gives three fields. A line with fewer throws
				// ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException;
				// neither is caught here.
				String[] fields = line.split(",");
				SortModel city = new SortModel();
				city.setName(fields[0]);
				city.setLat(Double.parseDouble(fields[1]));
				city.setLng(Double.parseDouble(fields[2]));
				cities.add(city);
			}
			reader.close();
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked exception, so an I/O failure
			// never hands callers a partial list.
			throw new IllegalStateException("assets/cities.csv", e);
		}
		return cities;
	}
}
