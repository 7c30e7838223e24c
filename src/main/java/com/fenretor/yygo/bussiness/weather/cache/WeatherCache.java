/*
 * Single shared slot for the latest daily, hourly and minute weather results. getInstance is
 * synchronized, so threads calling it get the same instance. The result fields are volatile, so a
 * result written on the fetch thread is seen by the reading thread without further locking.
 */
package com.fenretor.yygo.bussiness.weather.cache;

import android.content.Context;

import com.fenretor.yygo.bussiness.weather.recognize.DailyFilterResult;
import com.fenretor.yygo.bussiness.weather.recognize.HourFilterResult;
import com.fenretor.yygo.bussiness.weather.recognize.MinuteFilterResult;

/**
 * Holds the last parsed weather: written by the fetch thread, read by the weather screen after the
 * fetch's broadcast.
 */
public final class WeatherCache {

	private static WeatherCache instance;

	public volatile DailyFilterResult dailyResult;
	public volatile HourFilterResult hourResult;
	public volatile MinuteFilterResult minuteResult;

	private WeatherCache() {
	}

	/**
	 * Creates the instance ahead of time, so later peekInstance calls return it rather than null.
	 */
	public static void init(Context context) {
		getInstance();
	}

	public static synchronized WeatherCache getInstance() {
		if (instance == null) {
			instance = new WeatherCache();
		}
		return instance;
	}

	public static WeatherCache peekInstance() {
		return instance;
	}
}
