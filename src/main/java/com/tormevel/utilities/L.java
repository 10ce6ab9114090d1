package com.tormevel.utilities;

import android.util.Log;

/**
 * The app's log wrapper.
 */
public class L {

	/**
	 * Same as Log.i. A null message is logged as "null" rather than refused by the platform log.
	 */
	public static void i(String pTag, String pMessage) {
		Log.i(pTag, String.valueOf(pMessage));
	}
}
