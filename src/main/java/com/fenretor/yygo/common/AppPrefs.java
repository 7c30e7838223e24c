/*
 * Stores app flags and a state code in the private "data" preferences file through one shared
 * instance. Each setter writes through a single Editor kept for the instance's lifetime and calls
 * commit, which writes synchronously. Each getter reads the file directly. When a key was never
 * written, every flag getter returns true and getStateCode returns 0.
 */
package com.fenretor.yygo.common;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {
	private static AppPrefs instance;
	private SharedPreferences.Editor sp_edit;
	private SharedPreferences sp;

	private AppPrefs(Context context) {
		this.sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
		this.sp_edit = this.sp.edit();
	}

	/**
	 * The first caller's Context builds the instance, and later calls ignore their argument.
	 */
	public static AppPrefs getInstance(Context context) {
		if (instance == null) {
			instance = new AppPrefs(context);
		}
		return instance;
	}

	public final void setStateCode(int code) {
		this.sp_edit.putInt("stateCode", code);
		this.sp_edit.commit();
	}

	public final void setNewUser(Boolean newUser) {
		this.sp_edit.putBoolean("isNewUser", newUser);
		this.sp_edit.commit();
	}

	public final void setFirstLaunch(boolean isFirst) {
		// The key is spelled "isFrist" here and in isFirstLaunch, so the two must change together
		// or stored values stop being found.
		this.sp_edit.putBoolean("isFrist", isFirst);
		this.sp_edit.commit();
	}

	public final boolean isFirstLaunch() {
		return this.sp.getBoolean("isFrist", true);
	}

	public final int getStateCode() {
		return this.sp.getInt("stateCode", 0);
	}

	public final void setSuccess(Boolean success) {
		this.sp_edit.putBoolean("isSuccess", success);
		this.sp_edit.commit();
	}

	public final Boolean isNewUser() {
		return this.sp.getBoolean("isNewUser", true);
	}

	public final void setSigned(Boolean signed) {
		// The key "isSgin" is shared with isSigned. "isCouldSgin" and "isResgistered" pair the
		// same way with their getters.
		this.sp_edit.putBoolean("isSgin", signed);
		this.sp_edit.commit();
	}

	public final Boolean isSuccess() {
		return this.sp.getBoolean("isSuccess", true);
	}

	public final void setCouldSign(Boolean couldSign) {
		this.sp_edit.putBoolean("isCouldSgin", couldSign);
		this.sp_edit.commit();
	}

	public final Boolean isSigned() {
		return this.sp.getBoolean("isSgin", true);
	}

	public final void setRegistered(Boolean registered) {
		this.sp_edit.putBoolean("isResgistered", registered);
		this.sp_edit.commit();
	}

	public final Boolean isCouldSign() {
		return this.sp.getBoolean("isCouldSgin", true);
	}

	public final Boolean isRegistered() {
		return this.sp.getBoolean("isResgistered", true);
	}
}
