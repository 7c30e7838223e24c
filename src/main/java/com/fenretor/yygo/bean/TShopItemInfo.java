/*
 * Parcelable form of the shop bean, so a shop can be passed between Android components. The
 * no-argument constructor fills every String with "" and every number with zero. The Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them, and CREATOR
 * links the two for the framework. Distance is a String here, unlike the double in ShopItemInfo.
 */
package com.fenretor.yygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TShopItemInfo implements Parcelable {
	/**
	 * Defaults are empty strings rather than null, so getters on a fresh instance return "" until
	 * a setter stores something else, including null.
	 */
	public TShopItemInfo() {
		shopId = "";
		mShopLong = "";
		mShopLat = "";
		mShopName = "";
		mShopTele = "";
		mShopAddress = "";
		mShopDistance = "";
		mConsult_count = 0;
		mShopkeeper = "";
		mShopimgname = "";
		mCommentNum = 0;
		mScore = 0.0f;
		have_charger = 0;
		is_charger = 0;
		introduction = "";
		visiting_service = "";
	}

	private String shopId;// 店面ID

	private String mShopLong;// 店面经度

	private String mShopLat;// 店面纬度

	private String mShopName;// 店名

	private String mShopTele;// 联系电话

	private String mShopAddress;// 店面地址

	/**
	 * Kept as text, so any parsing or formatting happens in callers. writeString carries it
	 * unchanged.
	 */
	private String mShopDistance;// 距离

	private int mConsult_count;// 咨询

	private String mShopkeeper;// 店长

	private String mShopimgname;// 店面图片

	private int mCommentNum;// 评论条数

	private float mScore;// 店面评分

	private int have_charger;// 是否有充电桩
	private int is_charger;// 是否收费
	private String introduction;// 店家介绍
	private String visiting_service;

	/**
	 * Reads sixteen values by position, since a Parcel stores no field names. This order must
	 * match writeToParcel line for line. For example, swapping the mConsult_count and mShopkeeper
	 * reads would make readInt consume string data and shift every later field.
	 */
	public TShopItemInfo(Parcel in) {
		shopId = in.readString();
		mShopLong = in.readString();
		mShopLat = in.readString();
		mShopName = in.readString();
		mShopTele = in.readString();
		mShopAddress = in.readString();
		mShopDistance = in.readString();
		mConsult_count = in.readInt();
		mShopkeeper = in.readString();
		mShopimgname = in.readString();
		mCommentNum = in.readInt();
		mScore = in.readFloat();
		have_charger = in.readInt();
		is_charger = in.readInt();
		introduction = in.readString();
		visiting_service = in.readString();

	}

	public int getHave_charger() {
		return have_charger;
	}

	public String getIntroduction() {
		return introduction;
	}

	public int getIs_charger() {
		return is_charger;
	}

	public String getShopId() {
		return shopId;
	}

	public String getVisiting_service() {
		return visiting_service;
	}

	public int getmCommentNum() {
		return mCommentNum;
	}

	public int getmConsult_count() {
		return mConsult_count;
	}

	public float getmScore() {
		return mScore;
	}

	public String getmShopAddress() {
		return mShopAddress;
	}

	public String getmShopDistance() {
		return mShopDistance;
	}

	public String getmShopLat() {
		return mShopLat;
	}

	public String getmShopLong() {
		return mShopLong;
	}

	public String getmShopName() {
		return mShopName;
	}

	public String getmShopTele() {
		return mShopTele;
	}

	public String getmShopimgname() {
		return mShopimgname;
	}

	public String getmShopkeeper() {
		return mShopkeeper;
	}

	public void setHave_charger(int have_charger) {
		this.have_charger = have_charger;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setIs_charger(int is_charger) {
		this.is_charger = is_charger;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setVisiting_service(String visiting_service) {
		this.visiting_service = visiting_service;
	}

	public void setmCommentNum(int mCommentNum) {
		this.mCommentNum = mCommentNum;
	}

	public void setmConsult_count(int mConsult_count) {
		this.mConsult_count = mConsult_count;
	}

	public void setmScore(float mScore) {
		this.mScore = mScore;
	}

	public void setmShopAddress(String mShopAddress) {
		this.mShopAddress = mShopAddress;
	}

	public void setmShopDistance(String mShopDistance) {
		this.mShopDistance = mShopDistance;
	}

	public void setmShopLat(String mShopLat) {
		this.mShopLat = mShopLat;
	}

	public void setmShopLong(String mShopLong) {
		this.mShopLong = mShopLong;
	}

	public void setmShopName(String mShopName) {
		this.mShopName = mShopName;
	}

	public void setmShopTele(String mShopTele) {
		this.mShopTele = mShopTele;
	}

	public void setmShopimgname(String mShopimgname) {
		this.mShopimgname = mShopimgname;
	}

	public void setmShopkeeper(String mShopkeeper) {
		this.mShopkeeper = mShopkeeper;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the wire format shared with the Parcel constructor. A field added to
		// the class needs a write here and a read at the same position there.
		dest.writeString(shopId);
		dest.writeString(mShopLong);
		dest.writeString(mShopLat);
		dest.writeString(mShopName);
		dest.writeString(mShopTele);
		dest.writeString(mShopAddress);
		dest.writeString(mShopDistance);
		dest.writeInt(mConsult_count);
		dest.writeString(mShopkeeper);
		dest.writeString(mShopimgname);
		dest.writeInt(mCommentNum);
		dest.writeFloat(mScore);
		dest.writeInt(have_charger);
		dest.writeInt(is_charger);
		dest.writeString(introduction);
		dest.writeString(visiting_service);
	}

	/**
	 * The framework finds this public static field by its exact name CREATOR when it rebuilds a
	 * TShopItemInfo from a Parcel, so it must keep this name.
	 */
	public static final Parcelable.Creator<TShopItemInfo> CREATOR = new Parcelable.Creator<TShopItemInfo>() {
		public TShopItemInfo createFromParcel(Parcel in) {
			return new TShopItemInfo(in);
		}

		// Returns an array of nulls of the requested size for the framework to fill.
		public TShopItemInfo[] newArray(int size) {
			return new TShopItemInfo[size];
		}
	};

}
