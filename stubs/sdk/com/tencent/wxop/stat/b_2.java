// Stand-in for the Tencent MTA statistics SDK entry (not served). Statistics are an outside
// service that is not rebuilt: each call is only logged.
package com.tencent.wxop.stat;

import android.content.Context;
import android.util.Log;

public class b_2 {
    public static void a(Context context, Object config) {
        Log.d("MTA", "init");
    }

    public static void b(Context context, Object config) {
        Log.d("MTA", "tracking");
    }
}
