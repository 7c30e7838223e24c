// Stand-in for the Umeng update SDK (its service is not served here): checks a stand-in update
// server on a background thread and answers on the main looper.
package com.umeng.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UmengUpdateAgent {
    private static final String ADDRESS = "http://update.example/update/latest";

    private static volatile boolean autoPopup = true;
    // Umeng checks only on Wi-Fi unless told otherwise.
    private static volatile boolean onlyWifi = true;
    private static volatile UmengUpdateListener listener;

    private UmengUpdateAgent() {
    }

    public static void setUpdateAutoPopup(boolean value) {
        autoPopup = value;
    }

    public static void setUpdateOnlyWifi(boolean value) {
        onlyWifi = value;
    }

    /** The listener is read when the answer arrives. */
    public static void setUpdateListener(UmengUpdateListener value) {
        listener = value;
    }

    /** The real agent may skip a check made recently; this one always checks. */
    public static void update(Context context) {
        forceUpdate(context);
    }

    public static void forceUpdate(final Context context) {
        final boolean wifiOnly = onlyWifi;
        new Thread(new Runnable() {
            public void run() {
                UpdateResponse response = null;
                int status;
                if (wifiOnly && !onWifi(context)) {
                    status = 2;
                } else {
                    try {
                        response = fetch();
                        status = response.versionCode > versionCode(context) ? 0 : 1;
                    } catch (Exception e) {
                        // Any failure gives 3 here, a bad answer or bad JSON as well as a
                        // time-out; in the SDK, status 3 is the time-out code.
                        status = 3;
                    }
                }
                deliver(context, status, response);
            }
        }, "UmengUpdateCheck").start();
    }

    /** Opens UpdateDialogActivity, so any context will do. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
        context.startActivity(new Intent(context, UpdateDialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(UpdateDialogActivity.VERSION, response.version)
                .putExtra(UpdateDialogActivity.UPDATE_LOG, response.updateLog));
    }

    private static void deliver(final Context context, final int status, final UpdateResponse response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                UmengUpdateListener target = listener;
                if (target != null) {
                    target.onUpdateReturned(status, response);
                } else if (autoPopup && status == 0) {
                    showUpdateDialog(context, response);
                }
            }
        });
    }

    private static boolean onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static int versionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    private static UpdateResponse fetch() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ADDRESS).openConnection();
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        try {
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(line);
            }
            JSONObject json = new JSONObject(body.toString());
            return new UpdateResponse(json.getInt("version_code"), json.getString("version_name"),
                    json.optString("update_log"));
        } finally {
            connection.disconnect();
        }
    }
}
