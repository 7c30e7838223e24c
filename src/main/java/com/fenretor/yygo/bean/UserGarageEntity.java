/*
 * Holder for one garage entry: its added date, description, bike brand and bike id, all strings
 * that start as null. Serializable with a fixed serialVersionUID, so saved forms stay readable
 * while the fields remain compatible.
 */
package com.fenretor.yygo.bean;

import java.io.Serializable;

public class UserGarageEntity implements Serializable{
	private String add_date;
	private String description;
	private String ebike_brand;
	private String ebikid;
	private static final long serialVersionUID = 1L;
	
	public String getAdd_date() {
		return add_date;
	}
	public String getDescription() {
		return description;
	}
	public String getEbike_brand() {
		return ebike_brand;
	}
	public String getEbikid() {
		return ebikid;
	}
	public void setAdd_date(String add_date) {
		this.add_date = add_date;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEbike_brand(String ebike_brand) {
		this.ebike_brand = ebike_brand;
	}
	public void setEbikid(String ebikid) {
		this.ebikid = ebikid;
	}
}
