/*
 * Holds the content URI of the wi_inspection table, built once by Provider_Base.getUri.
 */
package com.tormevel.flexlibrary.content.provider.data.workplaceinspections;

import android.net.Uri;

import com.tormevel.flexlibrary.content.provider.Provider_Base;

public class Provider_WIInspection {

	public static final Uri CONTENT_URI = Provider_Base.getUri("wi_inspection");
}
