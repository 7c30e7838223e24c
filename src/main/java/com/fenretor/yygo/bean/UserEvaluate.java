/*
 * Carries one user review (name, text, date and score) and can be passed between Android
 * components as a Parcelable. Fields start as empty strings and 0, not null, when built with the
 * no-argument constructor.
 */
package com.fenretor.yygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserEvaluate implements Parcelable {
	
	private String username ="";
	private String evaluatedetail ="";
	private String add_date ="";
	private float score =0;
	public String getAdd_date() {
		return add_date;
	}
	public String getEvaluatedetail() {
		return evaluatedetail;
	}
	public float getScore() {
		return score;
	}
	public String getUsername() {
		return username;
	}
	public void setAdd_date(String add_date) {
		this.add_date = add_date;
	}
	public void setEvaluatedetail(String evaluatedetail) {
		this.evaluatedetail = evaluatedetail;
	}
	public void setScore(float score) {
		this.score = score;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Writes three strings and then the float; the Parcel constructor must read them in this same
	 * order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(username);
		dest.writeString(evaluatedetail);
		dest.writeString(add_date);
		dest.writeFloat(score);
	}
	public UserEvaluate() {
		
	}
	/**
	 * Reads fields in the exact order writeToParcel writes them; reordering either side would put
	 * values into the wrong fields.
	 */
	public UserEvaluate(Parcel in) {
		username = in.readString();
		evaluatedetail = in.readString();
		add_date = in.readString();
		score = in.readFloat();
	}
	/**
	 * Android finds this static CREATOR field to rebuild instances from a Parcel and to make typed
	 * arrays.
	 */
	public static final Parcelable.Creator<UserEvaluate> CREATOR = new Creator<UserEvaluate>() {
		
		@Override
		public UserEvaluate[] newArray(int size) {
			return new UserEvaluate[size];
		}
		
		@Override
		public UserEvaluate createFromParcel(Parcel source) {
			return new UserEvaluate(source);
		}
	};

	
}
