package com.fenretor.yygo.common;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Saves an editor's changes with apply when SharedPreferences.Editor exposes it, and with commit
 * otherwise. apply is looked up once by reflection when the class loads.
 */
final class PrefsEditorCompat {
	/**
	 * Null when apply is absent, which sends every call straight to commit.
	 */
	private static final Method applyMethod = findApplyMethod();

	private static Method findApplyMethod() {
		Method method = null;
		try {
			method = SharedPreferences.Editor.class.getMethod("apply");
		} catch (NoSuchMethodException e) {
			method = null;
		}
		return method;
	}

	/**
	 * SharedPreferences 写入快速类
	 */
	public static void applyEditor(
			SharedPreferences.Editor preferencesEditor) {
		// Any reflection failure falls through to commit, so the edits are still written.
		try {
			if (applyMethod != null) {
				applyMethod.invoke(preferencesEditor);
				return;
			}
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}

		preferencesEditor.commit();
	}
}
