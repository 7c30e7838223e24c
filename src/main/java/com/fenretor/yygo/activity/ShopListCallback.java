/*
 * Takes a loaded list of shop items, stores it on the TravelActivity as the normal or the charger
 * list according to forNormal, then has the activity refresh its shop display.
 */
package com.fenretor.yygo.activity;

import com.fenretor.yygo.bean.ShopItemInfo;
import com.fenretor.yygo.callback.ShopItemsCallback;

import java.util.List;

final class ShopListCallback implements ShopItemsCallback {

	private TravelActivity activity;

	ShopListCallback(TravelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemsLoaded(List<ShopItemInfo> shopItems, boolean forNormal) {
		if (forNormal) {
			activity.normalShops = shopItems;
		} else {
			activity.chargerShops = shopItems;
		}

		activity.refreshShopItems();
	}
}
