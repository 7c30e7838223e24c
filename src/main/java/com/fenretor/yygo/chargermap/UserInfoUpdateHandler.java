/*
 * Handles the reply to the profile upload sent by UserInfoUpdater. A code of "201" clears the
 * isupdate preference, so later checkUpdate calls stop resending. Any other code, a network error
 * or bad JSON leaves the flag set, and the next check retries.
 */
package com.fenretor.yygo.chargermap;

import android.widget.Toast;

import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoUpdateHandler implements HttpCallback {


    /**
     * The updater is not kept; the toasts and preferences use the application instance instead.
     */
    UserInfoUpdateHandler(UserInfoUpdater updater) {
    }

    @Override
    public final void onError(int errorCode, int requestTag) {
        Toast.makeText(TravelApplication.getInstance(), "网络原因,更新失败",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(HttpTask task, int requestTag) {
        String response = task.getResult();
        try {
            if (new JSONObject(response).getString("code").equals("201")) {
                PreferenceUtil.putValue(TravelApplication.getInstance(),
                        "isupdate", Boolean.valueOf(false));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
