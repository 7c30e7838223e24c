package com.fenretor.yygo.app;

import com.fenretor.yygo.bussiness.weather.cache.WeatherCache;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;

/**
 * Runnable that prepares the UI cache and the weather cache with the manager's context.
 */
final class WeatherTask implements Runnable {

	private StartupManager manager = null;

	WeatherTask(StartupManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public final void run() {
		UiCache.getInstance(manager.context);
		WeatherCache.init(manager.context);
	}

}
