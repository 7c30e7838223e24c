/*
 * Keeps one instance per process, made with the first context passed to getInstance. start runs
 * the weather task and then starts WeatherService on that context.
 */
package com.fenretor.yygo.app;

import android.content.Context;
import android.content.Intent;

import com.fenretor.yygo.bussiness.weather.service.WeatherService;

/**
 * Runs the process's start-up work once, before the first screen: the weather caches that every
 * screen's transitions read, and the service that refreshes the weather in the background.
 */
public final class StartupManager {

	/**
	 * Later getInstance calls return this instance and ignore their context argument.
	 */
	private static StartupManager instance;

	Context context;

	private StartupManager(Context context) {
		this.context = context;
	}

	public static StartupManager getInstance(Context context) {
		if (instance == null) {
			instance = new StartupManager(context);
		}
		return instance;
	}

	public void start() {
		new WeatherTask(this).run();
		context.startService(new Intent(context, WeatherService.class));
	}
}
