package com.fenretor.yygo.callback;

import com.fenretor.yygo.bean.ShopItemInfo;

import java.util.List;

public interface ShopItemsCallback {

    /**
     * Receives a list of items together with the useCharger flag of the request that loaded it.
     */
    public void onItemsLoaded(List<ShopItemInfo> items, boolean useCharger);
}
