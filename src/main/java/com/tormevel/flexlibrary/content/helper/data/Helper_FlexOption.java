package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads FlexConnect's options (flexoptions: name, value).
 */
public class Helper_FlexOption {

	public static String TAG = Helper_FlexOption.class.getSimpleName();

	private static final Uri CONTENT_URI = Provider_Base.getUri("flexoptions");

	/**
	 * The value of the option with this name, or null when there is no such option.
	 */
	public static String getID(Context pContext, String pName){

		String value = null;
		Cursor cursor = pContext.getContentResolver().query(CONTENT_URI, new String[]{"value"}, "name=?", new String[]{pName}, null);
		if ( cursor != null ){
			if (cursor.moveToFirst()) {
				value = cursor.getString(0);
			}
			cursor.close();
		}
		return value;
	}
}
