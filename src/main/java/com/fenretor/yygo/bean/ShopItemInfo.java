/*
 * Describes one shop as a Serializable bean: id, coordinates, name, phone, address, distance,
 * consult and comment counts, score, charger flags, introduction and visiting service. Every field
 * has a plain getter and setter with no checks. Coordinates are kept as strings and distance as a
 * double, while TShopItemInfo in the same package keeps distance as a string and travels by Parcel
 * instead.
 */
package com.fenretor.yygo.bean;

import java.io.Serializable;

/**
 * 店面信息
 */
public class ShopItemInfo  implements Serializable{

	/**
	 * Fixed at 1L. Java serialization refuses to read a stream written by a class that declares a
	 * different value, so changing it breaks data that was already saved or sent.
	 */
	private static final long serialVersionUID = 1L;

	private String shopId;// 店面ID

	private String mShopLong;// 店面经度

	private String mShopLat;// 店面纬度

	private String mShopName;// 店名

	private String mShopTele;// 联系电话

	private String mShopAddress;// 店面地址

	/**
	 * Unlike the other location fields, this one is numeric, so callers can sort or compare it
	 * without parsing. An unset value reads 0.0.
	 */
	private double mShopDistance;// 距离

	private int mConsult_count;// 咨询

	private String mShopkeeper;// 店长

	private String mShopimgname;// 店面图片

	private int mCommentNum;// 评论条数

	private float mScore;// 店面评分
	/**
	 * This flag and is_charger are stored as raw ints, not booleans. The getters return them
	 * unchanged, and an unset field reads 0.
	 */
	private int have_charger;//是否有充电桩
	private int is_charger;//是否收费
	private String introduction;//店家介绍
	/**
	 * Free text with no translation comment. It stays null until setVisiting_service is called.
	 */
	private String visiting_service;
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

	public double getmShopDistance() {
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

	public void setmShopDistance(double mShopDistance) {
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

	
}
