package com.tormevel.flexlibrary.content.provider;

import android.net.Uri;

/**
 * FlexConnect serves every synced table under this one authority; the path of a URI is the
 * table's name.
 */
public class Provider_Base {

	public static final String AUTHORITY = "com.tormevel.flexconnector.provider";

	public static Uri getUri(String table) {
		return Uri.parse("content://" + AUTHORITY + "/" + table);
	}
}
