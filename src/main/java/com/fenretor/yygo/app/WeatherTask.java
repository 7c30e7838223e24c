package com.fenretor.yygo.app;

import com.fenretor.yygo.bussiness.weather.cache.WeatherCache;
import com.fenretor.yygo.bussiness.weather.cache.WeatherCache2;

/**
 * Runnable that prepares both weather caches with the manager's context.
 */
final class WeatherTask implements Runnable {

	private StartupManager manager = null;

	WeatherTask(StartupManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public final void run() {
		WeatherCache2.getInstance(manager.context);
		WeatherCache.init(manager.context);
	}

}
