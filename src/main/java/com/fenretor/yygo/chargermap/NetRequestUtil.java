/*
 * Wraps HttpTask so callers can fire a request with one static call. The singleton holds no state,
 * so getInstance only creates it and logs.
 */
package com.fenretor.yygo.chargermap;

import android.util.Log;

import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

public class NetRequestUtil {

    private static String TAG = "RequestNetUtil";
    private static NetRequestUtil instance = null;

    private NetRequestUtil() {
    }

    /**
     * The log line runs only on calls that found no instance, which is normally just the first.
     */
    public static NetRequestUtil getInstance() {
        if (instance == null) {
            synchronized (NetRequestUtil.class) {
                if (instance == null) {
                    instance = new NetRequestUtil();
                }
            }
            Log.d(TAG, "RequestNetUtil为空的时候执行");
        }
        return instance;
    }

    /**
     * Callers here pass 1 with form data and 0 with a null body. The tag handed to executeWithTag
     * is always 0, whatever the last argument is.
     */
    public static void sendRequest(String url, int method,
                                   String postData, HttpCallback callback,
                                   int ignoredTag) {
        HttpTask task = new HttpTask(url, postData);
        task.setMethod(method);
        task.executeWithTag(callback, 0);
    }
}
