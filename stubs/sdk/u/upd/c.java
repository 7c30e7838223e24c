// Stand-in for the Umeng update SDK's resource helper (not served): looks an id up by name.
package u.upd;

import android.content.Context;

public class c {
    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    public int a(String idName) {
        return context.getResources().getIdentifier(idName, "id", context.getPackageName());
    }
}
