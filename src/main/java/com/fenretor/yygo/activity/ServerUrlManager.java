/*
 * Holds one constant; the private constructor below keeps the class from being instantiated.
 */
package com.fenretor.yygo.activity;

/**
 * Server addresses shared by the shop screens.
 */
final class ServerUrlManager {

	/** Base of the shop photos; the photo's file name follows it. */
	static final String QUERY_SHOPINFO_PHOTO_URL = "http://server.example/ourebike/Uploads/";

	private ServerUrlManager() {
	}
}
