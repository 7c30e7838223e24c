// Stand-in for the AMap location SDK's internal error logger (not served): writes to the log.
package com.loc;

import android.util.Log;

public class h {
    public static void a(Throwable error, String className, String method) {
        Log.e("AMapLocation", className + "." + method, error);
    }
}
