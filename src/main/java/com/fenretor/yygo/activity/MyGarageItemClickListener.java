/*
 * Opens MyGarageAddInfo for the tapped garage entry. It passes the entity and a garageflag of 0 in
 * the extras, waits for a result under request code 3000, and slides the new screen in from the
 * right.
 */
package com.fenretor.yygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fenretor.yygo.bean.UserGarageEntity;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;

final class MyGarageItemClickListener implements OnItemClickListener {
    private MyGarageActivity activity;

    MyGarageItemClickListener(final MyGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Intent intent = new Intent(activity, MyGarageAddInfo.class);
        // The add screen's listeners finish it with 3001 after an add, 3003 after a delete and
        // 3005 on back.
        activity.infoRequestCode = 3000;
        final Bundle bundle = new Bundle();
        // position indexes garages directly, so garages has to be in the same order as the list
        // rows.
        final UserGarageEntity entity = activity.garages.get(position);
        bundle.putSerializable("userGarageEntity", entity);
        bundle.putInt("garageflag", 0);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, activity.infoRequestCode);
        activity.overridePendingTransition(UiCache.peekInstance().getInFromRightAnim(), UiCache.peekInstance().getOutToLeftAnim());
    }

}
