/*
 * Wires WeatherActivity's top bar: the left button finishes the activity, and the right button has
 * no action.
 */
package com.fenretor.yygo.activity;

import com.fenretor.yygo.view.TopBarListener;

final class WeatherTitleBarListener implements TopBarListener {
	private WeatherActivity activity;

	WeatherTitleBarListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftClick() {
		activity.finish();
	}

	@Override
	public final void rightClick() {
	}
}
