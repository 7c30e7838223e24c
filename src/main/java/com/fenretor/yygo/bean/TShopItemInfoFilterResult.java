/*
 * Wraps a result code and a list of TShopItemInfo, so a filtered shop list can travel as one
 * Parcelable. writeToParcel sends the code and then the list. The Parcel constructor reads them in
 * the same order and rebuilds the list with TShopItemInfo's class loader.
 */
package com.fenretor.yygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TShopItemInfoFilterResult implements Parcelable {
	private int code = 0;
	/**
	 * Starts as an empty list, so getmTShopItemInfo returns non-null until the setter stores null.
	 */
	private List<TShopItemInfo> mTShopItemInfo = new ArrayList<TShopItemInfo>();

	public int getCode() {
		return code;
	}

	public List<TShopItemInfo> getmTShopItemInfo() {
		return mTShopItemInfo;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setmTShopItemInfo(List<TShopItemInfo> mTShopItemInfo) {
		this.mTShopItemInfo = mTShopItemInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(code);
		dest.writeList(mTShopItemInfo);
	}

	public TShopItemInfoFilterResult() {
	}

	public TShopItemInfoFilterResult(Parcel in) {
		code = in.readInt();
		mTShopItemInfo = new ArrayList<TShopItemInfo>();
		// The TShopItemInfo class loader lets readList locate that class's CREATOR for each
		// element. The list is new here, so read entries are not mixed with any earlier contents.
		in.readList(mTShopItemInfo,
				TShopItemInfo.class.getClassLoader());
	}

	public static final Parcelable.Creator<TShopItemInfoFilterResult> CREATOR = new Parcelable.Creator<TShopItemInfoFilterResult>() {
		public TShopItemInfoFilterResult createFromParcel(Parcel in) {
			return new TShopItemInfoFilterResult(in);
		}

		public TShopItemInfoFilterResult[] newArray(int size) {
			return new TShopItemInfoFilterResult[size];
		}
	};

}
