/*
 * Deletes the vehicle shown on the info screen by calling the delete endpoint with addInfo.ebikId
 * appended as a path segment, so an id of 42 gives ".../delEbike/ebikeid/42". The reply goes to
 * addInfo.deleteCallback, and ebikId must already be set when the button is clicked.
 */
package com.fenretor.yygo.activity;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenretor.yygo.chargermap.NetRequestUtil;

final class MyGarageDeleteClickListener implements OnClickListener {

    private MyGarageAddInfo addInfo;

    MyGarageDeleteClickListener(final MyGarageAddInfo info) {
        this.addInfo = info;
    }

    @Override
    public void onClick(final View view) {
        //数据已经传输过来存入，点击事件发生了，请求间接接口，请求后台删除数据该条数据
        final StringBuffer url = new StringBuffer("http://service.example/ourebike/index.php/Api/delEbike");
        url.append("/ebikeid/" + addInfo.ebikId);
        final int requesttype = 0;
        Log.d("MyGarage", "URL = " + url);
        Log.d("MyGarage", ("requesttype = " + requesttype));
        // Request type 0 is used with no body. The outcome is handled by addInfo.deleteCallback.
        NetRequestUtil.getInstance().sendRequest(url.toString(), requesttype, null, addInfo.deleteCallback, 0);
    }
}
