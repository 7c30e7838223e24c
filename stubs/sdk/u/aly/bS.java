// Stand-in for the Umeng analytics SDK's log helper (not served): writes to the Android log.
package u.aly;

import android.util.Log;

public class bS {
    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }
}
