/*
 * Answers connectivity questions from the system ConnectivityManager and WifiManager.
 * getNetworkType reduces the active network to none, mobile or Wi-Fi, and isConnected turns that
 * into a boolean. isAnyNetworkConnected instead scans every network for the CONNECTED state.
 * getWifiSignalLevel buckets the Wi-Fi RSSI into four levels plus none. Only isConnected needs the
 * instance from getInstance; the other methods are static.
 */
package com.fenretor.yygo.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class NetworkUtil {
	private static final int NETWORK_NONE = 0;
	private static final int NETWORK_MOBILE = 1;
	private static final int NETWORK_WIFI = 2;

	private static final int SIGNAL_EXCELLENT = 1;
	private static final int SIGNAL_GOOD = 2;
	private static final int SIGNAL_FAIR = 3;
	private static final int SIGNAL_POOR = 4;
	private static final int SIGNAL_NONE = 0;

	private static NetworkUtil instance;

	public static int getNetworkType(Context context) {
		ConnectivityManager  connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo  networkInfo = connectivityManager.getActiveNetworkInfo();
		// An active network that is neither Wi-Fi nor mobile, or that is not both available and
		// connected, also yields NETWORK_NONE.
		if (networkInfo == null) {
			return NETWORK_NONE;
		} else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
				&& networkInfo.isAvailable() && networkInfo.isConnected()) {
			return NETWORK_WIFI;
		} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
				&& networkInfo.isAvailable() && networkInfo.isConnected()) {
			return NETWORK_MOBILE;
		} else {
			return NETWORK_NONE;
		}
	}

	public static synchronized NetworkUtil getInstance() {
		if (instance == null)
			instance = new NetworkUtil();
		return instance;
	}

	public static boolean isAnyNetworkConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			// Unlike getNetworkType, a CONNECTED network counts here even when it is not the
			// active one.
			NetworkInfo[] networks = connectivityManager
					.getAllNetworkInfo();
			if (networks != null) {
				// Returns on the first CONNECTED entry. An empty array or no match gives false.
				for (int i = 0;; i++) {
					if (i >= networks.length)
						break;
					if (networks[i].getState() == NetworkInfo.State.CONNECTED)
						return true;
				}
			}
		}
		return false;
	}

	public static int getWifiSignalLevel(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int level = wifiInfo.getRssi();
		// RSSI is in dBm. For example, -65 falls in [-70, -50) and gives SIGNAL_GOOD, while
		// anything above 0 or below -100 gives SIGNAL_NONE.
		if (level >= -50 && level <= 0) {
			return SIGNAL_EXCELLENT;
		} else if (level >= -70 && level < -50) {
			return SIGNAL_GOOD;
		} else if (level >= -80 && level < -70) {
			return SIGNAL_FAIR;
		} else if (level >= -100 && level < -80) {
			return SIGNAL_POOR;
		}
		return SIGNAL_NONE;
	}

	public final boolean isConnected(Context context) {
		boolean isConnected = false;
		switch (getNetworkType(context)) {
		// The default case shares the NETWORK_NONE branch, so any other value reads as
		// disconnected.
		default:
		case NETWORK_NONE:
			isConnected = false;
			break;
		case NETWORK_MOBILE:
		case NETWORK_WIFI:
			isConnected = true;
			break;
		}
		return isConnected;
	}
}
