package com.fenretor.yygo.chargermap;

import android.util.Log;

import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

public class NetRequestUtil {

    private static String TAG = "RequestNetUtil";
    private static NetRequestUtil instance = null;

    private NetRequestUtil() {
    }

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

    public static void sendRequest(String paramString1, int paramInt1,
                                   String paramString2, HttpCallback paramHttpCallback,
                                   int paramInt2) {
        HttpTask task = new HttpTask(paramString1, paramString2);
        task.setMethod(paramInt1);
        task.executeWithTag(paramHttpCallback, 0);
    }
}
