/*
 * Turns the active network into one of three status strings: Wi-Fi, mobile data, or not connected.
 */
package com.tormevel.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Describes the device's current connection.
 */
public class NetworkUtil {

	public static String getConnectivityStatusString(Context pContext) {
		ConnectivityManager cm = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo active = cm.getActiveNetworkInfo();
		if (active != null && active.isConnected()) {
			if (active.getType() == ConnectivityManager.TYPE_WIFI) {
				return "Wifi enabled";
			}
			if (active.getType() == ConnectivityManager.TYPE_MOBILE) {
				return "Mobile data enabled";
			}
		}
		// Also reached for a connected network of any other type, such as Ethernet, and when no
		// network is active.
		return "Not connected to Internet";
	}
}
