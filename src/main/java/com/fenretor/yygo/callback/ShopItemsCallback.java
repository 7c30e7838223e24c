package com.fenretor.yygo.callback;

import com.fenretor.yygo.bean.ShopItemInfo;

import java.util.List;

public interface ShopItemsCallback {

    /**
     * Receives a list of items together with the hasMore flag for that batch.
     */
    public void onItemsLoaded(List<ShopItemInfo> items, boolean hasMore);
}
