/*
 * Fetches a JSON response from a URL and turns it into a list of shops. startInterView must run
 * first: it loads the body through the inherited getJsonContent and keeps it in jsonString, which
 * tShopItemInfoRecognizeFilter later parses. Parsing reads the code field and, only for code 201,
 * walks the map array. It keeps shops whose is_charger string matches the flag given at
 * construction and wraps them in a TShopItemInfoFilterResult. The other RecognizeFilter hooks
 * return null and run is empty, so all work goes through these two direct calls.
 */
package com.fenretor.yygo.bean;

import android.util.Log;

import com.fenretor.yygo.bussiness.weather.recognize.DailyFilterResult;
import com.fenretor.yygo.bussiness.weather.recognize.HourFilterResult;
import com.fenretor.yygo.bussiness.weather.recognize.MinuteFilterResult;
import com.fenretor.yygo.bussiness.weather.recognize.WeatherFilterResult;
import com.fenretor.yygo.bussiness.weather.recognize.RecognizeFilter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TShopItemInfoRecogizeFilter extends RecognizeFilter implements Runnable {

	private JSONObject jsonObject = null;
	/**
	 * Raw response body from startInterView; null until that call, or when the fetch gave null.
	 */
	private String jsonString = null;
	private String mUrl = null;
	private static final String TAG = "TTShopItemInfoRecogizeFilter";
	/**
	 * Chooses which is_charger value is kept, 0 or 1; any other value gives an empty list for a
	 * 201 response.
	 */
	private int flag = 0;

	public TShopItemInfoRecogizeFilter(String url, int flag) {
		this.mUrl = url;
		this.flag = flag;
	}

	@Override
	public void run() {

	}

	/**
	 * Returns the fetched body, or the string "fail" when the fetch returned null; callers test
	 * for "fail".
	 */
	public String startInterView() {
		jsonString = getJsonContent(mUrl);
		Log.d(TAG, "startInterView()");
		Log.d(TAG, "url = " + mUrl);
		Log.d(TAG, "jsonString = " + jsonString);
		if (jsonString == null)
			return "fail";
		else
			return jsonString;
	}

	/**
	 * Not used by this filter; returns null, as do the hour, minute and weather hooks below.
	 */
	@Override
	public DailyFilterResult dailyRecognizeFilter() {
		return null;
	}

	@Override
	public HourFilterResult hourRecognizeFilter() {
		return null;
	}

	@Override
	public MinuteFilterResult minuteRecognizeFilter() {
		return null;
	}

	/**
	 * Needs jsonString from startInterView. Returns null for any code other than 201, and throws
	 * JSONException when code, map or any listed key is missing.
	 */
	@Override
	public TShopItemInfoFilterResult tShopItemInfoRecognizeFilter() throws JSONException {
		jsonObject = new JSONObject(jsonString);
		TShopItemInfoFilterResult mFilterResult = new TShopItemInfoFilterResult();
		int code = jsonObject.getInt("code");
		mFilterResult.setCode(code);
		// Example: a map of three shops with is_charger "0", "1", "0" gives two items for flag 0
		// and one item for flag 1.
		if (201 == code) {
			JSONArray jsonShopItemInfo = jsonObject.getJSONArray("map");
			List<TShopItemInfo> mlist = new ArrayList<TShopItemInfo>();
			// These locals are overwritten on each pass, so each item gets only the current
			// element's values.
			String id = "";
			String shopname = "";
			String shopkeeper = "";
			String introduction = "";
			String tel = "";
			String address = "";
			String lat = "";
			String lng = "";
			String have_charger = "";
			String shopphoto = "";
			String visiting_service = "";
			String consult_count = "";
			String evaluation_num = "";
			String score = "";
			String distance = "";
			String is_charger = "";
			for (int i = 0; i < jsonShopItemInfo.length(); i++) {
				JSONObject shopItemInfo = jsonShopItemInfo.getJSONObject(i);
				// getString throws for a missing key, so one incomplete element stops the whole
				// parse.
				id = shopItemInfo.getString("id");
				shopname = shopItemInfo.getString("shopname");
				is_charger = shopItemInfo.getString("is_charger");
				shopkeeper = shopItemInfo.getString("shopkeeper");
				introduction = shopItemInfo.getString("introduction");
				tel = shopItemInfo.getString("tel");
				address = shopItemInfo.getString("address");
				lat = shopItemInfo.getString("lat");
				lng = shopItemInfo.getString("lng");
				have_charger = shopItemInfo.getString("have_charger");
				shopphoto = shopItemInfo.getString("shopphoto");
				visiting_service = shopItemInfo.getString("visiting_service");
				consult_count = shopItemInfo.getString("consult_count");
				evaluation_num = shopItemInfo.getString("evaluation_num");
				score = shopItemInfo.getString("score");
				distance = shopItemInfo.getString("distance");
				Log.d(TAG, "id = " + id);
				Log.d(TAG, "shopname = " + shopname);
				Log.d(TAG, "is_charger = " + is_charger);
				Log.d(TAG, "shopkeeper = " + shopkeeper);
				Log.d(TAG, "introduction = " + introduction);
				Log.d(TAG, "tel = " + tel);
				Log.d(TAG, "address = " + address);
				Log.d(TAG, "consult_count = " + consult_count);
				Log.d(TAG, "distance = " + distance);
				// flag 0 keeps shops with is_charger "0", flag 1 keeps those with "1"
				if (0 == flag) {
					if (is_charger.equals("0")) {
						TShopItemInfo item = new TShopItemInfo();
						item.setShopId(id);
						item.setmShopName(shopname);
						item.setmShopkeeper(shopkeeper);
						item.setIntroduction(introduction);
						item.setmShopTele(tel);
						item.setmShopAddress(address);
						item.setmShopLat(lat);
						item.setmShopLong(lng);
						// parseInt and parseFloat throw NumberFormatException, not JSONException,
						// for non-numeric text such as an empty string.
						item.setHave_charger(Integer.parseInt(have_charger));
						item.setmShopimgname(shopphoto);
						item.setVisiting_service(visiting_service);
						item.setmConsult_count(Integer.parseInt(consult_count));
						item.setmCommentNum(Integer.parseInt(evaluation_num));
						item.setmScore(Float.parseFloat(score));
						item.setmShopDistance(distance);
						mlist.add(item);
					}
				} else if (1 == flag) {
					if (is_charger.equals("1")) {
						TShopItemInfo item = new TShopItemInfo();
						item.setShopId(id);
						item.setmShopName(shopname);
						item.setmShopkeeper(shopkeeper);
						item.setIntroduction(introduction);
						item.setmShopTele(tel);
						item.setmShopAddress(address);
						item.setmShopLat(lat);
						item.setmShopLong(lng);
						item.setHave_charger(Integer.parseInt(have_charger));
						item.setmShopimgname(shopphoto);
						item.setVisiting_service(visiting_service);
						item.setmConsult_count(Integer.parseInt(consult_count));
						item.setmCommentNum(Integer.parseInt(evaluation_num));
						item.setmScore(Float.parseFloat(score));
						item.setmShopDistance(distance);
						mlist.add(item);
					}
				}
			}
			// A result holding an empty list is still returned when no shop matches or map is
			// empty.
			mFilterResult.setmTShopItemInfo(mlist);
			return mFilterResult;
		} else {
			// Callers get null here, not the code that was set on mFilterResult.
			return null;
		}
	}

	@Override
	public WeatherFilterResult weatherRecognizeFilter() {
		return null;
	}

}
