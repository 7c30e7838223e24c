/*
 * Callback contract that receives a single loaded PositionEntity.
 */
package com.fenretor.yygo.callback;

import com.fenretor.yygo.bean.PositionEntity;

public interface PositionCallback {

    public void onPositionLoaded(PositionEntity item);
}
