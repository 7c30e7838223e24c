/*
 * Fetches the user's garage list by sending request type 0 with no body to the getEbike endpoint,
 * with the username as a path segment; the reply is handled by activity.dataListener.
 */
package com.fenretor.yygo.activity;

import android.util.Log;

import com.fenretor.yygo.chargermap.NetRequestUtil;

final class MyGarageInfoRequest implements Runnable {

    private MyGarageActivity activity;

    MyGarageInfoRequest(final MyGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("MyGarage", "************getusergarageinfo()************");
        StringBuffer url = new StringBuffer("http://service.example/ourebike/index.php/Api/getEbike");
        // The username is appended without URL encoding, so it goes into the path exactly as
        // stored.
        url.append("/username/" + activity.username);
        int requesttype = 0;
        NetRequestUtil.getInstance().sendRequest(url.toString(), requesttype, null, activity.dataListener, 0);
        Log.d("MyGarage", ("requesttype = " + requesttype));
        Log.d("MyGarage", "URL = " + url);
        Log.d("MyGarage", "************getusergarageinfo()************");
    }

}
