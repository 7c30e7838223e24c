/*
 * Builds a form-encoded body from the stored username and the three typed vehicle fields and posts
 * it to the add-vehicle endpoint, leaving the reply to addInfo.addCallback. The typed fields have
 * to be set before run is called, and AddInfoTitleListener sets them only after checking that none
 * is empty.
 */
package com.fenretor.yygo.activity;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.fenretor.yygo.chargermap.NetRequestUtil;
import com.fenretor.yygo.common.PreferenceUtil;

/**
 * Posts a new vehicle with the values that AddInfoTitleListener copied into typedBrand, typedDate
 * and typedDescription.
 */
final class AddEbikeRequest implements Runnable {

    private MyGarageAddInfo addInfo;

    AddEbikeRequest(final MyGarageAddInfo info) {
        this.addInfo = info;
    }

    @Override
    public void run() {
        // A username missing from preferences falls back to the empty default and is still sent as
        // an empty value.
        String username = (String) PreferenceUtil.getValue(addInfo, "username", "");
        Log.d("MyGarage", "username" + " = " + username);
        final StringBuffer url = new StringBuffer("http://service.example/ourebike/index.php/Api/addEbike");
        final String params = "username=" + encode(username) + "&ebikebrand=" + encode(addInfo.typedBrand) + "&addtime=" + encode(addInfo.typedDate) + "&description=" + encode(addInfo.typedDescription);
        Log.d("MyGarage", "URL" + " = " + url);
        // Request type 1 sends params as the body.
        NetRequestUtil.getInstance().sendRequest(url.toString(), 1, params, addInfo.addCallback, 0);
        Log.d("MyGarage", ("requesttype" + "1"));

    }

    /**
     * Java requires every platform to support UTF-8, so the checked exception is rethrown
     * unchecked. Encoding keeps a value such as "a&b" from splitting the body, since "&" becomes
     * "%26" and a space becomes "+".
     */
    private static String encode(final String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
