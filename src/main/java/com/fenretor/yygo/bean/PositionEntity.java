/*
 * Holds one location fix as plain fields. The coordinates and the fix can be read back, while the
 * address, detail and city fields have setters only.
 */
package com.fenretor.yygo.bean;

import com.amap.api.location.AMapLocation;

/**
 * One location fix as the location manager reports it: coordinates, the fix itself and, for
 * network fixes, the address and city.
 */
public class PositionEntity {

	/**
	 * Latitude and longitude in degrees, as AMapLocation reports them.
	 */
	private double mLatitude;
	private double mLongitude;
	/**
	 * The whole fix, kept beside the copied coordinates.
	 */
	private AMapLocation mlocation;
	private String myLocation;
	private String mDetailLocation;
	private String mCity;

	public double getmLatitude() {
		return mLatitude;
	}

	public void setmLatitude(double latitude) {
		this.mLatitude = latitude;
	}

	public double getmLongitude() {
		return mLongitude;
	}

	public void setmLongitude(double longitude) {
		this.mLongitude = longitude;
	}

	public AMapLocation getMlocation() {
		return mlocation;
	}

	public void setMlocation(AMapLocation location) {
		this.mlocation = location;
	}

	public void setMyLocation(String address) {
		this.myLocation = address;
	}

	public void setmDetailLocation(String detailLocation) {
		this.mDetailLocation = detailLocation;
	}

	public void setmCity(String city) {
		this.mCity = city;
	}
}
