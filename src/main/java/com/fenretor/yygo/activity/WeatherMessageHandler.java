/*
 * Drives the weather screen from handler messages. Code 1000 copies the cached hour and daily
 * results from WeatherCache into WeatherActivity's views and a new adapter, then posts 1012. Code
 * 1013 moves the loading image one random step, and 1012 cancels the activity's timer and drops
 * queued 1013 messages, which ends that loop. Codes 1001 to 1004 and 1011 are only logged. The
 * handler writes straight into the activity's fields, so those views and the cache must be ready
 * before any message arrives.
 */
package com.fenretor.yygo.activity;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.animation.TranslateAnimation;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.bussiness.weather.cache.WeatherCache;
import com.fenretor.yygo.bussiness.weather.recognize.DailyFilterResult;
import com.fenretor.yygo.bussiness.weather.recognize.HourFilterResult;
import com.fenretor.yygo.bussiness.weather.recognize.MinuteFilterResult;
import com.fenretor.yygo.chargermap.LocationManager;
import com.fenretor.yygo.view.ValueItemAdapter;

final class WeatherMessageHandler extends Handler {
	private WeatherActivity weatherActivity;

	WeatherMessageHandler(WeatherActivity weatherActivity) {
		this.weatherActivity = weatherActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Any code not listed falls to default and is ignored.
		switch (msg.what) {
		case 1000: {
			MinuteFilterResult min = WeatherCache.getInstance().minuteResult;
			// The cache must already hold the hour and daily results; a null one fails the first
			// time it is used below.
			HourFilterResult hour = WeatherCache.getInstance().hourResult;
			DailyFilterResult day = WeatherCache.getInstance().dailyResult;
			// The first hourly temperature is cut at its last '.', so "23.6" shows "23". The value
			// must contain a '.', since lastIndexOf returns -1 otherwise and substring(0, -1)
			// throws.
			weatherActivity.currentTempText.setText(hour.getTemperatures().get(0).getValue().substring(0, hour.getTemperatures().get(0).getValue().lastIndexOf(".")));
			String city = LocationManager.getInstance().getDetailLocation();
			// A null detail location leaves the label's previous text in place.
			if (city != null) {
				weatherActivity.locationText.setText(city);
			}

			// The first hourly sky code picks the background. Some codes share a drawable:
			// PARTLY_CLOUDY_DAY with CLOUDY, and SLEET, SNOW, FOG and HAZE together. A code not
			// listed here keeps the current background.
			String sky = hour.getSkycons().get(0).getValue();
			if (sky.equals("CLEAR_DAY")) {
				weatherActivity.container.setBackgroundResource(2130837509);
			} else if (sky.equals("CLEAR_NIGHT")) {
				weatherActivity.container.setBackgroundResource(2130837510);
			} else if (sky.equals("PARTLY_CLOUDY_DAY")) {
				weatherActivity.container.setBackgroundResource(2130837511);
			} else if (sky.equals("PARTLY_CLOUDY_NIGHT")) {
				weatherActivity.container.setBackgroundResource(2130837513);
			} else if (sky.equals("CLOUDY")) {
				weatherActivity.container.setBackgroundResource(2130837511);
			} else if (sky.equals("RAIN")) {
				weatherActivity.container.setBackgroundResource(2130837514);
			} else if (sky.equals("SLEET")) {
				weatherActivity.container.setBackgroundResource(2130837512);
			} else if (sky.equals("SNOW")) {
				weatherActivity.container.setBackgroundResource(2130837512);
			} else if (sky.equals("WIND")) {
				weatherActivity.container.setBackgroundResource(2130837515);
			} else if (sky.equals("FOG")) {
				weatherActivity.container.setBackgroundResource(2130837512);
			} else if (sky.equals("HAZE")) {
				weatherActivity.container.setBackgroundResource(2130837512);
			}

			// The first column gets a fixed label rather than a computed weekday, so weekdays use
			// only daily entries 1 to 4, while the dates below use entries 0 to 4. The daily
			// temperature list therefore needs at least five entries.
			weatherActivity.weekdayText1.setText("今天");
			weatherActivity.weekdayText2.setText(CommonUtils.getWeekDay(day.getTemperatures().get(1)
					.getDate()));
			weatherActivity.weekdayText3.setText(CommonUtils.getWeekDay(day.getTemperatures().get(2).getDate()));
			weatherActivity.weekdayText4.setText(CommonUtils.getWeekDay(day.getTemperatures().get(3)
					.getDate()));
			weatherActivity.weekdayText5.setText(CommonUtils.getWeekDay(day.getTemperatures().get(4)
					.getDate()));

			weatherActivity.dateText1.setText(CommonUtils.dropPrefix(day.getTemperatures().get(0)
					.getDate()));
			weatherActivity.dateText2.setText(CommonUtils.dropPrefix(day.getTemperatures().get(1)
					.getDate()));
			weatherActivity.dateText3.setText(CommonUtils.dropPrefix(day.getTemperatures().get(2)
					.getDate()));
			weatherActivity.dateText4.setText(CommonUtils.dropPrefix(day.getTemperatures().get(3)
					.getDate()));
			weatherActivity.dateText5.setText(CommonUtils.dropPrefix(day.getTemperatures().get(4)
					.getDate()));

			day.getSkycons().get(0).getDescription();
			day.getSkycons().get(1).getDescription();
			day.getSkycons().get(2).getDescription();
			day.getSkycons().get(3).getDescription();
			day.getSkycons().get(4).getDescription();
			
			// Each range reads "<min>℃~<max>℃", with both ends passed through
			// CommonUtils.removeDecimalPart.
			weatherActivity.tempRangeText1.setText(CommonUtils.removeDecimalPart(
					day.getTemperatures().get(0).getMin())
					+ "℃~"
					+ CommonUtils.removeDecimalPart(day.getTemperatures().get(0).getMax())
					+ "℃");
			weatherActivity.tempRangeText2.setText(CommonUtils.removeDecimalPart(
					day.getTemperatures().get(1).getMin())
					+ "℃~"
					+ CommonUtils.removeDecimalPart(day.getTemperatures().get(1).getMax())
					+ "℃");
			weatherActivity.tempRangeText3.setText(CommonUtils.removeDecimalPart(
					day.getTemperatures().get(2).getMin())
					+ "℃~"
					+ CommonUtils.removeDecimalPart(day.getTemperatures().get(2).getMax())
					+ "℃");
			weatherActivity.tempRangeText4.setText(CommonUtils.removeDecimalPart(
					day.getTemperatures().get(3).getMin())
					+ "℃~"
					+ CommonUtils.removeDecimalPart(day.getTemperatures().get(3).getMax())
					+ "℃");
			weatherActivity.tempRangeText5.setText(CommonUtils.removeDecimalPart(
					day.getTemperatures().get(4).getMin())
					+ "℃~"
					+ CommonUtils.removeDecimalPart(day.getTemperatures().get(4).getMax())
					+ "℃");

			// Wind entry i is read at average-list index i, so the i-th WindItem needs at least i+1
			// average entries.
			weatherActivity.windLevelText1.setText(CommonUtils.getWindLevel(day.getWinds().get(0)
					.getAvgList().get(0).getSpeed()));
			weatherActivity.windLevelText2.setText(CommonUtils.getWindLevel(day.getWinds().get(1)
					.getAvgList().get(1).getSpeed()));
			weatherActivity.windLevelText3.setText(CommonUtils.getWindLevel(day.getWinds().get(2)
					.getAvgList().get(2).getSpeed()));
			weatherActivity.windLevelText4.setText(CommonUtils.getWindLevel(day.getWinds().get(3)
					.getAvgList().get(3).getSpeed()));
			weatherActivity.windLevelText5.setText(CommonUtils.getWindLevel(day.getWinds().get(4)
					.getAvgList().get(4).getSpeed()));

			// The summary comes from the hourly result. Dressing, UV, sunrise and sunset each use
			// only the first item of their daily list, so every one of those lists must be
			// non-empty.
			weatherActivity.summaryText.setText(hour.getDescription());
			weatherActivity.dressingText.setText(day.getDressings().get(0)
					.getDescription());
			weatherActivity.uvText.setText(day.getUltraviolets().get(0)
					.getDescription());
			weatherActivity.sunriseText.setText("日出："
					+ day.getAstros().get(0).getSunriseItems().get(0).getTime());
			weatherActivity.sunsetText.setText("日落："
					+ day.getAstros().get(0).getSunsetItems().get(0).getTime());

			// Every 1000 message builds a new adapter from the hourly sky and temperature lists,
			// which replaces the one on the forecast view.
			weatherActivity.hourlyAdapter = new ValueItemAdapter(weatherActivity,
					hour.getSkycons(), hour.getTemperatures());
			weatherActivity.forecastScroll.setAdapter(weatherActivity.hourlyAdapter);
			// Posting 1012 once the views are filled stops the loading animation as soon as the
			// data is shown.
			sendEmptyMessage(1012);
			
			break;
		}
		case 1001:
			Log.d("WeatherActivity", "WEATHER_INTERNECT_FAIL");
			break;
		case 1002:
			Log.d("WeatherActivity", "WEATHER_ACCESS_LOCATION_FAIL");
			break;
		case 1003:
			Log.d("WeatherActivity", "WEATHER_ANALYSIS_FAIL");
			break;
		case 1004:
			Log.d("WeatherActivity", "WEATHER_TIME");
			break;
		case 1011:
			Log.d("WeatherActivity", "WEATHER_NO_INTERNECT_NO_CACHE");
			break;
		case 1012:
			Log.d("WeatherActivity", "WEATHER_STOP_ANIMATION");
			// A cancelled java.util.Timer can never schedule again, so restarting the animation
			// needs a new Timer. removeMessages(1013) throws away steps that are queued but not
			// yet handled.
			weatherActivity.timer.cancel();
			removeMessages(1013);
			break;
		case 1013:
			Log.d("WeatherActivity", "START_ANIMATION");
			// The screen width is read on every step, so the wrap check follows the current
			// display.
			DisplayMetrics displayMetrics = new DisplayMetrics();
			weatherActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			int screenWidth = displayMetrics.widthPixels;
			// wrap back to the left edge once the image has left the screen
			if (weatherActivity.startX > screenWidth) {
				// A wrap restarts the image at x = -25, just off the left edge.
				weatherActivity.startX = weatherActivity.endX = -25.0f;
			} else {
				weatherActivity.endX += 20.0f;
			}
			// Y is pinned to refreshIcon's pivot Y for both ends, so the image only moves
			// sideways.
			weatherActivity.startY = weatherActivity.endY = weatherActivity.refreshIcon.getPivotY();
			// The new end is startX plus a random offset in [-4, 12), about +4 px per step on
			// average. For example, startX 100 gives an endX between 96 and 112, and that end
			// becomes the next startX.
			weatherActivity.endX = weatherActivity.startX + (float) (Math.random() * 16.0 - 4.0);
			weatherActivity.slideAnimation = new TranslateAnimation(weatherActivity.startX, weatherActivity.endX, weatherActivity.startY, weatherActivity.endY);
			weatherActivity.startX = weatherActivity.endX;
			weatherActivity.startY = weatherActivity.endY;
			// Each step animates for 466 ms from the old position to the new one.
			weatherActivity.slideAnimation.setDuration(466L);
			weatherActivity.loadingImage.startAnimation(weatherActivity.slideAnimation);
			break;
		default:
			break;
		}
	}

}
