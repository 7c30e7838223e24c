/*
 * Typed read and write helpers over the private "spelectromobile" preferences file, with writes
 * finished by PrefsEditorCompat. putValue chooses the SharedPreferences putter from the value's
 * runtime class. getValue chooses the getter from the default's runtime class, so the default must
 * match the type that was stored.
 */
package com.fenretor.yygo.common;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtil {
	public static void clearPrefs(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("spelectromobile", Context.MODE_PRIVATE).edit();
		editor.clear();
		PrefsEditorCompat.applyEditor(editor);
	}

	public static void putValue(Context context, String key,
			Object value) {
		SharedPreferences.Editor editor = context.getSharedPreferences("spelectromobile", Context.MODE_PRIVATE).edit();
		// Any type other than String, Integer, Boolean, Float or Long is saved as its toString
		// text. A null value throws NullPointerException in that last branch.
		if ((value instanceof String))
			editor.putString(key, (String) value);
		else if ((value instanceof Integer))
			editor.putInt(key, (Integer) value);
		else if ((value instanceof Boolean))
			editor.putBoolean(key, (Boolean) value);
		else if ((value instanceof Float))
			editor.putFloat(key, (Float) value);
		else if ((value instanceof Long))
			editor.putLong(key, (Long) value);
		else
			editor.putString(key, value.toString());
		PrefsEditorCompat.applyEditor(editor);
	}

	public static Object getValue(Context context, String key,
			Object defaultValue) {
		// A null default, or a default of any other type, returns null without reading. A stored
		// value of a different type than the default makes SharedPreferences throw
		// ClassCastException.
		Object object = null;
		SharedPreferences prefs = context.getSharedPreferences("spelectromobile", Context.MODE_PRIVATE);
		if ((defaultValue instanceof String))
			object = prefs.getString(key, (String) defaultValue);
		else if ((defaultValue instanceof Integer))
			object = Integer.valueOf(prefs.getInt(key, (Integer) defaultValue));
		else if ((defaultValue instanceof Boolean))
			object = Boolean.valueOf(prefs.getBoolean(key, (Boolean) defaultValue));
		else if ((defaultValue instanceof Float))
			object = Float.valueOf(prefs.getFloat(key, (Float) defaultValue));
		else if ((defaultValue instanceof Long))
			object = Long.valueOf(prefs.getLong(key, (Long) defaultValue));
		return object;
	}
}
