/*
 * Plain bean with no logic: each field is read and written only through its getter and setter, and
 * starts as null or 0.0 until it is set.
 */
package com.fenretor.yygo.bean;

/**
 * One city of the city list: its name, position and the letter it is sorted under.
 */
public class SortModel {

	private String name;
	private double lat;
	private double lng;
	private String sortLetters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
