/*
 * Listens to the top bar of the shop detail screen. The left button closes the screen and the
 * right button does nothing.
 */
package com.fenretor.yygo.activity;

import com.fenretor.yygo.view.TopBarListener;

final class ShopInfoDetailBarListener implements TopBarListener {
	
	private ShopInfoDetail shopDetail;
	
	ShopInfoDetailBarListener(ShopInfoDetail shopDetail) {
		this.shopDetail = shopDetail;
	}
	
	@Override
	public final void rightClick() {
	}
	
	@Override
	public final void leftClick() {
		this.shopDetail.finish();
	}
}
