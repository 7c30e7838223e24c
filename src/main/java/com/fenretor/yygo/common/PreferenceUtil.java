package com.fenretor.yygo.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in the "spelectromobile" file opened in private mode (0).
 */
public final class PreferenceUtil {
	public static void clearPrefs(Context paramContext) {
		SharedPreferences.Editor sharededitor = paramContext.getSharedPreferences("spelectromobile", 0).edit();
		sharededitor.clear();
		PrefsEditorCompat.applyEditor(sharededitor);
	}

	public static void putValue(Context paramContext, String paramString,
			Object paramObject) {
		SharedPreferences.Editor sharededitor = paramContext.getSharedPreferences("spelectromobile", 0).edit();
		// Types other than the five listed are stored as their toString(); a null value throws.
		if ((paramObject instanceof String))
			sharededitor.putString(paramString, (String) paramObject);
		else if ((paramObject instanceof Integer))
			sharededitor.putInt(paramString, (Integer) paramObject);
		else if ((paramObject instanceof Boolean))
			sharededitor.putBoolean(paramString, (Boolean) paramObject);
		else if ((paramObject instanceof Float))
			sharededitor.putFloat(paramString, (Float) paramObject);
		else if ((paramObject instanceof Long))
			sharededitor.putLong(paramString, (Long) paramObject);
		else
			sharededitor.putString(paramString, paramObject.toString());
		PrefsEditorCompat.applyEditor(sharededitor);
	}

	public static Object getValue(Context paramContext, String paramString,
			Object paramObject) {
		Object object = null;
		SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("spelectromobile", 0);
		// The type of the default picks the getter, so callers cast to that type. A default of
		// another type, or null, returns null, and a stored value of a different type throws
		// ClassCastException.
		if ((paramObject instanceof String))
			object = localSharedPreferences.getString(paramString, (String) paramObject);
		else if ((paramObject instanceof Integer))
			object = Integer.valueOf(localSharedPreferences.getInt(paramString, (Integer) paramObject));
		else if ((paramObject instanceof Boolean))
			object = Boolean.valueOf(localSharedPreferences.getBoolean(paramString, (Boolean) paramObject));
		else if ((paramObject instanceof Float))
			object = Float.valueOf(localSharedPreferences.getFloat(paramString, (Float) paramObject));
		else if ((paramObject instanceof Long))
			object = Long.valueOf(localSharedPreferences.getLong(paramString, (Long) paramObject));
		return object;
	}
}
