/*
 * Uploads the user's saved profile to the server when a preference marks it as changed.
 * checkUpdate sends only when isupdate is true and the network is connected, posting every profile
 * field as URI-encoded form data. UserInfoUpdateHandler clears the flag once the server accepts
 * the upload. The instance lives for the process and holds only that handler.
 */
package com.fenretor.yygo.chargermap;

import android.content.Context;
import android.net.Uri;

import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.common.NetworkUtil;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

public final class UserInfoUpdater {

    private static UserInfoUpdater instance = null;
    private HttpCallback callback;

    /**
     * The context argument is unused; preferences are read through the application instance.
     */
    private UserInfoUpdater(Context context) {
        this.callback = new UserInfoUpdateHandler(this);
    }

    public static UserInfoUpdater getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoUpdater(context);
        }
        return instance;
    }

    public final void checkUpdate() {
        // isupdate defaults to false, so nothing is sent until other code sets it.
        if ((((Boolean) PreferenceUtil.getValue(
                TravelApplication.getInstance(), "isupdate", false))
                .booleanValue())
                && (NetworkUtil.getInstance().isConnected(
                TravelApplication.getInstance()))) {
            String url = new StringBuffer(
                    "http://api.service.example/ourebike/index.php/Api/useredit").toString();
            // Two preference keys differ from their form names: signature is sent as usermotto and
            // business as userbusiness. Missing values go as empty strings, for example
            // "&age=&sex=" when neither is saved.
            String params = "username="
                    + Uri.encode((String) PreferenceUtil.getValue(
                    TravelApplication.getInstance(), "username", ""))
                    + "&nickname="
                    + Uri.encode((String) PreferenceUtil.getValue(
                    TravelApplication.getInstance(), "nickname", ""))
                    + "&age="
                    + Uri.encode((String) PreferenceUtil.getValue(
                    TravelApplication.getInstance(), "age", "")) + "&sex="
                    + Uri.encode((String) PreferenceUtil.getValue(
                    TravelApplication.getInstance(), "sex", ""))
                    + "&usermotto="
                    + Uri.encode((String) PreferenceUtil.getValue(
                    TravelApplication.getInstance(), "signature", ""))
                    + "&userbusiness="
                    + Uri.encode((String) PreferenceUtil.getValue(
                    TravelApplication.getInstance(), "business", ""))
                    + "&usercompany="
                    + Uri.encode((String) PreferenceUtil.getValue(
                    TravelApplication.getInstance(), "usercompany", ""));
            HttpTask task = new HttpTask(url, params);
            // Method 1 matches the other form posts in this package; this path calls execute
            // directly instead of going through NetRequestUtil.
            task.setMethod(1);
            task.execute(this.callback);
        }
    }
}
