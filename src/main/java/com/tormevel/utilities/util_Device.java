package com.tormevel.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the device.
 */
public class util_Device {

	/**
	 * True when the package pPackage is installed.
	 */
	public static boolean appInstalled(String pPackage, Context pContext) {
		try {
			pContext.getPackageManager().getPackageInfo(pPackage, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
