/*
 * Listens to the top bar of the charger detail screen. The left button closes the screen and the
 * right button does nothing.
 */
package com.fenretor.yygo.activity;

import com.fenretor.yygo.view.TopBarListener;

final class ChargerBarListener implements TopBarListener {
	
	private ShopInfoDetailCharger charger;
	
	ChargerBarListener(ShopInfoDetailCharger charger) {
		this.charger = charger;
	}
	
	@Override
	public final void rightClick() {
	}
	
	@Override
	public final void leftClick() {
		this.charger.finish();
	}
}
