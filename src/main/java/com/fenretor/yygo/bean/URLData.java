/*
 * Holds a URL with a key, an expiry time and a network type.
 */
package com.fenretor.yygo.bean;

public class URLData {

	private String url;

	private String key;

	private long expires;

	private String netType;

}
